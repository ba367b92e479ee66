#!/usr/bin/env bash
# Run by exec-maven-plugin (phase initialize) after dependency:copy-dependencies copied every AAR to target/aar-files:
#   1. unzips each AAR to target/aars/<groupId>.<artifactId>/ (its classes.jar goes on the class path: gmavenplus step in pom.xml)
#   2. aapt (v1, Debian) -> R.java for the app package, the project's extra packages and every AAR package whose code uses R
#   3.                   -> target/android/resources.ap_, the binary resource APK Robolectric loads (test_config.properties)
#   4. copies src/main/java to target/app-src; the hand-written ARouter syringes wait in target/syringes
#      while kapt runs
# Usage: android-prep.sh <basedir> <buildDir> <appPackage> <extraPackages colon-separated, may be empty>
set -euo pipefail
BASE=$1; BUILD=$2; APP_PKG=$3; EXTRA=${4:-}
AAR_FILES=$BUILD/aar-files            # dependency:copy-dependencies -DincludeTypes=aar
AARS=$BUILD/aars                      # one sub-folder per AAR
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$OUT" "$AARS"
for f in "$AAR_FILES"/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    # aapt2-only syntax that aapt v1 rejects, rewritten to its aapt v1 equivalent:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (a framework attr keeps its own format)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g; s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g' {} +
    fi
  fi
done

res_args=(); pkgs=()
[ -n "$EXTRA" ] && IFS=: read -r -a pkgs <<< "$EXTRA"
for d in "$AARS"/*/; do
  d=${d%/}
  case $(basename "$d") in com.android.support.*) continue;; esac   # old support libs: classes only (their res clash with androidx)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -f "$d/classes.jar" ] \
       && { unzip -p "$d/classes.jar" 2>/dev/null || true; } | grep -aq "${p//./\/}/R\\$"; then
      pkgs+=("$p")
    fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --custom-package "$APP_PKG" ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}"
echo "android-prep: $(echo "${res_args[@]}" | grep -o -- '-S' | wc -l) AAR res dirs, R for $APP_PKG${extra:+:$extra}"

# 4. the sources, copied to target/app-src
rm -rf "$BUILD/app-src"; cp -r "$BASE/src/main/java" "$BUILD/app-src"
# kapt writes ARouter's syringes (class X$$ARouter$$Autowired) itself: the project's hand-written ones
# wait in target/syringes while kapt runs; drop-generated-syringes.sh puts them back in place of kapt's
rm -rf "$BUILD/syringes"; mkdir -p "$BUILD/syringes"
(cd "$BUILD/app-src" && grep -rlE 'class `?[A-Za-z0-9_]+\$\$ARouter\$\$Autowired' . || true) | while IFS= read -r f; do
  mkdir -p "$BUILD/syringes/$(dirname "$f")"; mv "$BUILD/app-src/$f" "$BUILD/syringes/$f"
done
