#!/bin/bash
# Starts the Logitech cloud stand-in (LogitechStub.java, 127.0.0.1:8621, the app's logitech_auth_uri and
# logitech_api_uri) with the account's camera LC0A0C07 (the Circle camera the home's engine has found), which
# has seen motion twice, and the engine's Logitech driver stand-in (LogitechGatewayStub.java), registered with
# that cloud as its client under a fresh secret and API key. Sourced by .ci/run and tools/start.sh after
# stubs/engine/up.sh (the driver works through its Redis). Adds their pids to STUB_PIDS.
LOGITECH_DIR="$(dirname "${BASH_SOURCE[0]}")"
export LOGITECH_CLIENT_ID="${LOGITECH_CLIENT_ID:-internet-box-gateway}"
export LOGITECH_CLIENT_SECRET="${LOGITECH_CLIENT_SECRET:-$(head -c 8 /dev/urandom | od -An -tx1 | tr -d ' \n')}"
export LOGITECH_API_KEY="${LOGITECH_API_KEY:-$(head -c 8 /dev/urandom | od -An -tx1 | tr -d ' \n')}"
mkdir -p target
: > target/logitech-stub.log; : > target/logitech-gateway.log # emptied first: the last run's logs would pass the checks below
LOGITECH_ACCESSORIES="${LOGITECH_ACCESSORIES-LC0A0C07}" LOGITECH_MOTION_SEEN="${LOGITECH_MOTION_SEEN-LC0A0C07 LC0A0C07}" \
  java "$LOGITECH_DIR/LogitechStub.java" 8621 > target/logitech-stub.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
java "$LOGITECH_DIR/LogitechGatewayStub.java" > target/logitech-gateway.log 2>&1 &
STUB_PIDS="$STUB_PIDS $!"
for i in $(seq 300); do
  grep -q 'stand-in on' target/logitech-stub.log && grep -q 'listening' target/logitech-gateway.log && break
  sleep 0.2
done
grep -q 'listening' target/logitech-gateway.log || { cat target/logitech-stub.log target/logitech-gateway.log; exit 1; }
