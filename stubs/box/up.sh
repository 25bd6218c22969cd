#!/bin/bash
# Points the app at the box stand-in on this machine and starts it (sourced by .ci/run and tools/start.sh).
# The app reaches the box by name, http://internetbox.home/ (HttpConnectionData) and the home-network
# module by http://gateway.example/ (NetworkDomainProvider), both on port 80: a hosts entry sends both
# names to 127.0.0.1, where BoxStub listens on port 80. Needs root (hosts file, port 80).
# Sets BOX_ADMIN_PASSWORD (a fresh one unless given) and BOX_STUB_PID, and adds it to STUB_PIDS (each
# stand-in's up.sh adds its processes there; the caller ends them all).
grep -q '[[:space:]]internetbox\.home' /etc/hosts || echo '127.0.0.1 internetbox.home gateway.example' >> /etc/hosts
# the box's AP (NAS side) by its name, internetbox-nas.home (HttpConnectionData), where the NAS client stand-in finds it
grep -q '[[:space:]]internetbox-nas\.home' /etc/hosts || echo '127.0.0.1 internetbox-nas.home' >> /etc/hosts
# the phone the app runs on is this machine, on the box's WLAN, where the stand-in lists it with this machine's
# address: a machine with no IPv4 address but loopback (a network namespace of its own) gets one, as a phone its lease
ip -4 -o addr show scope global | grep -q . || ip addr add 198.51.100.2/32 dev lo
export BOX_ADMIN_PASSWORD="${BOX_ADMIN_PASSWORD:-$(head -c 6 /dev/urandom | od -An -tx1 | tr -d ' \n')}"
mkdir -p target
: > target/box-stub.log # emptied first: the last run's log would pass the check below
java "$(dirname "${BASH_SOURCE[0]}")/BoxStub.java" 80 > target/box-stub.log 2>&1 &
BOX_STUB_PID=$!
STUB_PIDS="${STUB_PIDS:-} $BOX_STUB_PID"
for i in $(seq 50); do
  grep -q 'stand-in on' target/box-stub.log && break
  kill -0 $BOX_STUB_PID 2>/dev/null || { cat target/box-stub.log; exit 1; }
  sleep 0.2
done
