#!/bin/bash
# Starts the Netatmo cloud stand-in (NetatmoStub.java, 127.0.0.1:8630, the app's netatmo_api_uri and the
# engine's Netatmo driver's cloud), with its account's weather station. Sourced by .ci/run and tools/start.sh.
# Adds its pid to STUB_PIDS.
mkdir -p target
: > target/netatmo-stub.log # emptied first: the last run's log would pass the check below
java "$(dirname "${BASH_SOURCE[0]}")/NetatmoStub.java" 8630 > target/netatmo-stub.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
for i in $(seq 300); do grep -q 'stand-in on' target/netatmo-stub.log && break; sleep 0.2; done
grep -q 'stand-in on' target/netatmo-stub.log || { cat target/netatmo-stub.log; exit 1; }
