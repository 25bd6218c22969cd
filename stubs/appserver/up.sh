#!/bin/bash
# Starts the app's servers' stand-ins on this machine (sourced by .ci/run and tools/start.sh, after
# stubs/box/up.sh, whose box they read): the app's own server on 8610 (AppServerStub: update check,
# what's new, suggestions, registrations, the voice assistant's account), the voice-assistant server
# on 8611 (VoiceAssistantStub) and Spotify's token endpoint on 8612 (SpotifyStub), as res/values names
# them. APP_SERVER_VERSION is the release the app server offers (default: the manifest's versionName,
# the app being built, so no update; give a newer one to be offered an update). The app server and the
# voice-assistant server share a fresh APP_SERVER_TOKEN_SECRET. Their pids go to STUB_PIDS.
export APP_SERVER_VERSION="${APP_SERVER_VERSION:-$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)}"
export APP_SERVER_TOKEN_SECRET="${APP_SERVER_TOKEN_SECRET:-$(head -c 16 /dev/urandom | od -An -tx1 | tr -d ' \n')}"
mkdir -p target
for stub in AppServerStub:8610 VoiceAssistantStub:8611 SpotifyStub:8612; do
  : > "target/${stub%:*}.log" # emptied first: the last run's log would pass the check below
  java "$(dirname "${BASH_SOURCE[0]}")/${stub%:*}.java" "${stub#*:}" > "target/${stub%:*}.log" 2>&1 &
  STUB_PIDS="${STUB_PIDS:-} $!"
  for i in $(seq 50); do
    grep -q 'stand-in on' "target/${stub%:*}.log" && break
    kill -0 $! 2>/dev/null || { cat "target/${stub%:*}.log"; exit 1; }
    sleep 0.2
  done
done
