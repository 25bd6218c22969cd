#!/bin/bash
# Links the app's res and assets with the res of every unpacked AAR (Debian's aapt v1, framework-res API 29):
# writes R.java for the app's package, copies it into every other package that has an R, and the
# resources apk that Robolectric reads. Called by pom.xml:
#   aapt.sh BASEDIR AAR_DIR R_DIR RESOURCE_APK PACKAGE EXTRA_PACKAGES FRAMEWORK_RES
set -eu
BASE=$1; AAR=$2; RDIR=$3; APK=$4; PKG=$5; OWN=$6; FW=$7
WORK=$(dirname "$APK")/aapt-res
rm -rf "$WORK" "$RDIR"; mkdir -p "$WORK" "$RDIR"
SARGS=(); PKGS=(${OWN//:/ })
for d in "$AAR"/*/; do
  id=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    cp -a "$d/res" "$WORK/$id"
    SARGS+=(-S "$WORK/$id")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# three rewrites that make AGP-era res readable for aapt v1:
# <id name="x"/> -> <item type="id" name="x"/>; no format on a framework attr in a declare-styleable;
# forward references @id/x -> @+id/x outside values
find "$WORK"/*/values* -name '*.xml' -print0 | xargs -0 -r grep -lZ '<id name=' | xargs -0 -r perl -pi -e 's/<id name=/<item type="id" name=/g'
find "$WORK"/*/values* -name '*.xml' -print0 | xargs -0 -r grep -lZ '<declare-styleable' | xargs -0 -r perl -pi -e \
  's/<attr (format="[^"]*" )?name="(android:[^"]*)" format="[^"]*"|<attr format="[^"]*" name="(android:[^"]*)"/"<attr name=\"".($2\/\/$3)."\""/ge'
find "$WORK"/*/ -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r grep -lZ '="@id/' | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g'
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" -A "$BASE/src/main/assets" "${SARGS[@]}" \
  -I "$FW" -J "$RDIR" --custom-package "$PKG" -F "$APK"
# aapt v1 writes the same R in every package but for the package line: write the app's once, without
# its javadoc, and copy it into the others
appR="$RDIR/${PKG//.//}/R.java"
perl -0777 -pi -e 's{/\*\*[^*]*\*+(?:[^/*][^*]*\*+)*/}{}g; s/\n\s*\n/\n/g' "$appR"
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG"); do
  mkdir -p "$RDIR/${p//.//}"; sed "s/^package .*;/package $p;/" "$appR" > "$RDIR/${p//.//}/R.java"
done
