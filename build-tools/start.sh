#!/usr/bin/env bash
# Starts the app under Robolectric (AppLauncher):
#   build-tools/start.sh [--agreed] [activity class or ARouter path] [seconds] [k=v,k=v extras]
# --agreed: the user agreed to the privacy terms before. Builds first unless target/ holds a build already.
# Native graphics (for the screenshot) only where Robolectric's native runtime has a library for this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
agreed=false; if [ "${1:-}" = --agreed ]; then agreed=true; shift; fi
graphics=LEGACY; [ "$(uname -m)" = x86_64 ] && graphics=NATIVE
goals=test; [ -f target/test-classes/com/meldaria/gtsenthra/AppLauncher.class ] && goals="initialize surefire:test"
mvn -B -q $goals -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.extraArgs="-Drobolectric.graphicsMode=$graphics -Dlaunch.agreed=$agreed -Dlaunch.target=${1:-} -Dlaunch.seconds=${2:-5} -Dlaunch.extras=${3:-}" \
  | grep '\[launcher\]' || true
