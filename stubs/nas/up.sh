#!/bin/bash
# Brings up the NAS's file service stand-in (NasFilesStub.java, 127.0.0.1:8609, behind the NAS tunnel
# stand-in) over a folder seeded afresh: NAS_FILES_DIR (target/nas-files), whose top-level folders are the
# NAS's disks, with a picture (a wallpaper of Debian's Android framework resources), a song and a video
# written here (a WAV of silence tagged with its artist and album; an MP4 holding only its headers),
# and a text. DEVICE_MEDIA_DIR (target/device-media) holds a picture and a video for the phone's own
# gallery (the start tool copies them to the device's storage). Sourced by .ci/run and tools/start.sh;
# adds its pid to STUB_PIDS (the caller ends it); its log goes to target/nas-files.log.
NAS_DIR="$(dirname "${BASH_SOURCE[0]}")"
export NAS_FILES_DIR="${NAS_FILES_DIR:-$PWD/target/nas-files}" NAS_FILES_PORT="${NAS_FILES_PORT:-8609}"
export DEVICE_MEDIA_DIR="${DEVICE_MEDIA_DIR:-$PWD/target/device-media}"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
le32() { printf "\\x$(printf %02x $(($1 & 255)))\\x$(printf %02x $(($1 >> 8 & 255)))\\x$(printf %02x $(($1 >> 16 & 255)))\\x$(printf %02x $(($1 >> 24 & 255)))"; }
be32() { printf "\\x$(printf %02x $(($1 >> 24 & 255)))\\x$(printf %02x $(($1 >> 16 & 255)))\\x$(printf %02x $(($1 >> 8 & 255)))\\x$(printf %02x $(($1 & 255)))"; }
# wav FILE SECONDS ARTIST ALBUM: 8 kHz, 8-bit mono silence, with a LIST INFO chunk (IART, IPRD)
wav() {
  local data=$((8000 * $2)) art=$((${#3} + 1)) prd=$((${#4} + 1))
  local info=$((4 + 8 + art + art % 2 + 8 + prd + prd % 2))
  { printf 'RIFF'; le32 $((4 + 24 + 8 + info + 8 + data)); printf 'WAVEfmt '; le32 16
    printf '\x01\x00\x01\x00'; le32 8000; le32 8000; printf '\x01\x00\x08\x00'
    printf 'LIST'; le32 $info; printf 'INFOIART'; le32 $art; printf '%s\0' "$3"; head -c $((art % 2)) /dev/zero
    printf 'IPRD'; le32 $prd; printf '%s\0' "$4"; head -c $((prd % 2)) /dev/zero
    printf 'data'; le32 $data; head -c $data /dev/zero | tr '\0' '\200'; } > "$1"
}
# mp4 FILE SECONDS WIDTH HEIGHT: an ISO media file's ftyp and moov boxes: the movie header (mvhd: its duration,
# timescale 1000) and one video track's header (tkhd: its size); no frames
mp4() {
  local matrix="be32 65536; be32 0; be32 0; be32 0; be32 65536; be32 0; be32 0; be32 0; be32 1073741824"
  { be32 20; printf 'ftypisom'; be32 512; printf 'isom'; be32 216; printf 'moov'; be32 108; printf 'mvhd'
    be32 0; be32 0; be32 0; be32 1000; be32 $(($2 * 1000)); be32 65536; printf '\x01\x00'; head -c 10 /dev/zero
    eval "$matrix"; head -c 24 /dev/zero; be32 2
    be32 100; printf 'trak'; be32 92; printf 'tkhd'; be32 3; be32 0; be32 0; be32 1; be32 0; be32 $(($2 * 1000))
    head -c 16 /dev/zero; eval "$matrix"; be32 $(($3 << 16)); be32 $(($4 << 16)); } > "$1"
}
rm -rf "$NAS_FILES_DIR" "$DEVICE_MEDIA_DIR"
mkdir -p "$NAS_FILES_DIR"/usb1/{Pictures,Music,Videos,Documents} "$NAS_FILES_DIR"/usb2/Backup "$DEVICE_MEDIA_DIR"
# a picture of the framework's resources: jar (the JDK's) takes it out of the apk
picture() { mkdir -p target/apk && (cd target/apk && jar xf "$FRAMEWORK_RES" "$1") && mv "target/apk/$1" "$2" && rm -rf target/apk; }
picture res/drawable-nodpi-v4/default_wallpaper.png "$NAS_FILES_DIR/usb1/Pictures/wallpaper.png"
wav "$NAS_FILES_DIR/usb1/Music/silence.wav" 30 "The Stand-ins" "Quiet Hours"
mp4 "$NAS_FILES_DIR/usb1/Videos/clip.mp4" 12 320 240
echo "A text on the NAS's first disk." > "$NAS_FILES_DIR/usb1/Documents/notes.txt"
echo "A text on the NAS's second disk." > "$NAS_FILES_DIR/usb2/Backup/old-notes.txt"
picture res/drawable-hdpi-v4/btn_plus_default.png "$DEVICE_MEDIA_DIR/plus.png"
mp4 "$DEVICE_MEDIA_DIR/holiday.mp4" 7 640 480
: > target/nas-files.log # emptied first: the last run's log would pass the check below
java "$NAS_DIR/NasFilesStub.java" > target/nas-files.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
for i in $(seq 100); do grep -q 'stand-in on' target/nas-files.log && break; sleep 0.2; done
grep -q 'stand-in on' target/nas-files.log || { cat target/nas-files.log; exit 1; }
