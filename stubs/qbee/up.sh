#!/bin/bash
# Starts the QBee camera server stand-in (QBeeStub.java, 127.0.0.1:8620, the app's qbee_server_values) with
# the camera account the user holds: QBEE_USERNAME and a fresh QBEE_PASSWORD unless given, said on start.
# Sourced by .ci/run and tools/start.sh after stubs/engine/up.sh: the server reads the home's cameras from
# its Redis. The home's entrance camera has seen motion twice (QBEE_MOTION_SEEN). Adds its pid to STUB_PIDS.
export QBEE_USERNAME="${QBEE_USERNAME:-camera-user}"
export QBEE_PASSWORD="${QBEE_PASSWORD:-$(head -c 4 /dev/urandom | od -An -tx1 | tr -d ' \n')}"
mkdir -p target
: > target/qbee-stub.log # emptied first: the last run's log would pass the check below
QBEE_MOTION_SEEN="${QBEE_MOTION_SEEN-0012FB0A0B05 0012FB0A0B05}" java "$(dirname "${BASH_SOURCE[0]}")/QBeeStub.java" 8620 > target/qbee-stub.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
for i in $(seq 300); do grep -q 'stand-in on' target/qbee-stub.log && break; sleep 0.2; done
grep -q 'stand-in on' target/qbee-stub.log || { cat target/qbee-stub.log; exit 1; }
echo "The QBee camera account (the camera user's): $QBEE_USERNAME / $QBEE_PASSWORD"
