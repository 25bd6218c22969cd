#!/bin/bash
# Starts the speed-test stand-in (sourced by .ci/run and tools/start.sh, after stubs/box/up.sh, whose hosts
# entry sends the box's names internetbox-nas.home and internetbox.home to 127.0.0.1): the box's speed-test
# service on 127.0.0.1:57337 and the WLAN test's transfer server on 127.0.0.1:7000, the app's default ports.
# Adds its process to STUB_PIDS (the caller ends them all).
mkdir -p target
: > target/speedtest-stub.log # emptied first: the last run's log would pass the check below
java "$(dirname "${BASH_SOURCE[0]}")/SpeedTestStub.java" 57337 7000 > target/speedtest-stub.log 2>&1 &
SPEEDTEST_STUB_PID=$!
STUB_PIDS="${STUB_PIDS:-} $SPEEDTEST_STUB_PID"
for i in $(seq 50); do
  grep -q 'stand-in on' target/speedtest-stub.log && break
  kill -0 $SPEEDTEST_STUB_PID 2>/dev/null || { cat target/speedtest-stub.log; exit 1; }
  sleep 0.2
done
