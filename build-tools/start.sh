#!/usr/bin/env bash
# Starts the app under Robolectric (AppLauncher): build-tools/start.sh [activity class or ARouter path] [seconds] [k=v,k=v extras]
# Native graphics (for the screenshot) only where Robolectric's native runtime has a library for this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
graphics=LEGACY; [ "$(uname -m)" = x86_64 ] && graphics=NATIVE
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlaunch.target="${1:-}" -Dlaunch.seconds="${2:-5}" -Dlaunch.extras="${3:-}" \
  -Drobolectric.extraArgs="-Drobolectric.graphicsMode=$graphics -Dlaunch.target=${1:-} -Dlaunch.seconds=${2:-5} -Dlaunch.extras=${3:-}" \
  | grep '\[launcher\]\|ERROR\|Exception' || true
