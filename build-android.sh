#!/usr/bin/env bash
# Android glue for the Maven build, run by exec-maven-plugin in generate-sources.
#  1. unpacks every AAR the dependency plugin listed (target/aar-main.txt = compile scope,
#     target/aar-test.txt = test-only) and extracts their classes.jar (+ libs/*.jar) into
#     target/classes (resp. target/test-classes), which javac/kotlinc/surefire all see;
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/ to generate R.java for the app
#     and for every AAR package, and to package the compiled resources into target/android/resources.ap_;
#  3. writes com/android/tools/test_config.properties so Robolectric (binary resources) finds them;
#  4. stages src/main/java into target/staged-src without the files the pom lists in not.compiled.yet
#     (passed as NOT_COMPILED_YET): kotlinc compiles every .kt under a source root, so they must be left out there.
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.dalrorix
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/android" "$T/generated-sources/r" "$T/generated-test-resources/robolectric"
mkdir -p "$T/aar" "$T/android" "$T/generated-sources/r" "$T/classes" "$T/test-classes" \
         "$T/generated-test-resources/robolectric/com/android/tools"

rm -rf "$T/staged-src"
cp -r "$BASE/src/main/java" "$T/staged-src"
for f in ${NOT_COMPILED_YET:-}; do rm -f "$T/staged-src/$f"; done

res_args=(-S "$BASE/src/main/res")
pkgs=()
unpack() { # $1 = list file written by dependency:build-classpath, $2 = classes output dir, $3 = main|test
  local list="$1" out="$2" kind="$3" aar name dir pkg
  [ -s "$list" ] || return 0
  mapfile -t aars < <(tr ':' '\n' < "$list")
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar/$kind/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # META-INF is kept: kotlinc needs the *.kotlin_module files to find top-level functions (e.g. bundleOf)
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ "$kind" = main ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 compatibility for AARs built by aapt2:
        #  - the <id name="x"/> shorthand -> <item type="id" name="x"/>
        #  - a format on a redeclared android: attr inside declare-styleable -> dropped
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res_args+=(-S "$dir/res")
      fi
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" main
unpack "$T/aar-test.txt" "$T/test-classes" test

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
