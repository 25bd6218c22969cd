#!/bin/bash
# Brings up the smart home behind the NAS (sourced by .ci/run and tools/start.sh, after stubs/box/up.sh):
# Debian's redis-server (127.0.0.1:6379, keyspace events on, nothing saved) seeded with a home
# (home.redis), Debian's webdis before it (127.0.0.1:7379), the NAS tunnel stand-in (stubs/nas,
# 127.0.0.1:8600, where the NAS client stand-in reports the NAS's tunnel: NAS_TUNNEL_PORT) and the engine
# stand-in (EngineStub.java). Adds their pids to STUB_PIDS (the caller ends them); logs go to target/.
ENGINE_DIR="$(dirname "${BASH_SOURCE[0]}")"
export NAS_TUNNEL_PORT="${NAS_TUNNEL_PORT:-8600}"
mkdir -p target
: > target/nas-tunnel.log; : > target/engine-stub.log # emptied first: the last run's logs would pass the checks below
redis-server --port 6379 --bind 127.0.0.1 --save "" --appendonly no --notify-keyspace-events 'K$gx' > target/redis.log 2>&1 &
STUB_PIDS="${STUB_PIDS:-} $!"
for i in $(seq 50); do redis-cli -p 6379 ping > /dev/null 2>&1 && break; sleep 0.1; done
redis-cli -p 6379 < "$ENGINE_DIR/home.redis" > /dev/null || { cat target/redis.log; exit 1; }
cat > target/webdis.json <<JSON
{"redis_host": "127.0.0.1", "redis_port": 6379, "http_host": "127.0.0.1", "http_port": 7379, "threads": 2,
 "daemonize": false, "database": 0, "acl": [{"disabled": ["DEBUG"]}], "verbosity": 3, "logfile": "$PWD/target/webdis.log"}
JSON
webdis target/webdis.json &
STUB_PIDS="$STUB_PIDS $!"
java "$ENGINE_DIR/../nas/NasTunnelStub.java" "$NAS_TUNNEL_PORT" > target/nas-tunnel.log 2>&1 &
STUB_PIDS="$STUB_PIDS $!"
java "$ENGINE_DIR/EngineStub.java" > target/engine-stub.log 2>&1 &
STUB_PIDS="$STUB_PIDS $!"
for i in $(seq 100); do
  grep -q 'stand-in on' target/nas-tunnel.log && grep -q 'listening' target/engine-stub.log && break
  sleep 0.2
done
grep -q 'listening' target/engine-stub.log || { cat target/nas-tunnel.log target/engine-stub.log; exit 1; }
