#!/bin/bash
# The start command: builds the app, starts the box stand-in (stubs/box/up.sh: needs root), the smart
# home behind the NAS (stubs/engine/up.sh: Redis, Webdis, the NAS tunnel and engine stand-ins) and walks
# the app from its launcher activity under Robolectric (tools/start/StartApp.java), on this terminal.
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m}"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:$(cat target/start-classpath.txt)"
mkdir -p target/start-classes
javac -nowarn -d target/start-classes -cp "$CP" tools/start/StartApp.java
# the stand-ins up so far end on every exit, a failed up.sh's too (each adds its processes to STUB_PIDS), their ports free once it returns
trap '[ -z "${STUB_PIDS:-}" ] || { kill $STUB_PIDS 2>/dev/null; wait; }' EXIT
source stubs/box/up.sh
source stubs/appserver/up.sh
source stubs/speedtest/up.sh
source stubs/engine/up.sh
source stubs/qbee/up.sh
source stubs/logitech/up.sh
source stubs/netatmo/up.sh
source stubs/irobot/up.sh
source stubs/nas/up.sh
echo "The box stand-in is up; its admin password (on the box's label) is: $BOX_ADMIN_PASSWORD"
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.text=ALL-UNNAMED -cp "target/start-classes:$CP" StartApp 2> target/start-app.log
