#!/bin/bash
# Starts the iRobot cloud stand-in (IRobotStub.java, 127.0.0.1:8631, the API address the engine gives the app,
# gateway:irobot:api_url, and the engine's iRobot driver's cloud), with its account's robot. Sourced by
# .ci/run and tools/start.sh. Adds its pid to STUB_PIDS.
mkdir -p target
: > target/irobot-stub.log # emptied first: the last run's log would pass the check below
java "$(dirname "${BASH_SOURCE[0]}")/IRobotStub.java" 8631 > target/irobot-stub.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
for i in $(seq 300); do grep -q 'stand-in on' target/irobot-stub.log && break; sleep 0.2; done
grep -q 'stand-in on' target/irobot-stub.log || { cat target/irobot-stub.log; exit 1; }
