#!/usr/bin/env bash
# Run after kapt (phase generate-resources): kapt's ARouter processor wrote the syringes (class X$$ARouter$$Autowired)
# that the project holds hand-written; drop kapt's copies and put the hand-written ones (kept aside in
# target/syringes by android-prep.sh) back, so kotlinc and javac compile those. Usage: drop-generated-syringes.sh <buildDir>
set -euo pipefail
BUILD=$1
[ -d "$BUILD/syringes" ] || exit 0
(cd "$BUILD/syringes" && find . -type f) | while IFS= read -r f; do
  grep -hoE 'class `?[A-Za-z0-9_]+\$\$ARouter\$\$Autowired' "$BUILD/syringes/$f" | sed -E 's/class `?//' | while IFS= read -r cls; do
    find "$BUILD/generated-sources/kapt/compile" -name "$cls.java" -delete
  done
  mkdir -p "$BUILD/app-src/$(dirname "$f")"; mv "$BUILD/syringes/$f" "$BUILD/app-src/$f"
done
