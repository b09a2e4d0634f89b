#!/usr/bin/env bash
# Android AAR + resource step for the plain-Maven build (called by pom.xml in generate-sources).
# Needs Debian packages: aapt android-framework-res unzip (and python3)
#  0. copies src/main/java into $BUILD_DIR/src-java less the files named in build/excluded-sources.txt
#  1. unzips every AAR (Maven resolution order) into $BUILD_DIR/aar/<name>/ and its classes into target/classes
#     (test-scope AARs into target/test-classes)
#  2. data-binding <layout> files of res/ turned into plain layouts (build/databinding-layouts.py), then
#     ONE aapt (v1) call over the app's res/ + every AAR's res/ + src/main/assets: R.java for the manifest
#     package, every AAR with resources and $APP_EXTRA_PACKAGES, and the resource apk Robolectric loads
#  3. writes com/android/tools/test_config.properties (read by Robolectric 4.18.1) into target/test-classes
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_EXTRA_PACKAGES:=}"
: "${ANDROID_JAR:=/usr/share/android-framework-res/framework-res.apk}" "${AAPT_MAX_RES_VERSION:=29}"
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS_DIR=$BASEDIR/src/main/assets
AAR_DIR=$BUILD_DIR/aar
GEN=$BUILD_DIR/generated-sources/aapt
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes
APK=$BUILD_DIR/app-resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "android-res.sh: $ANDROID_JAR missing (apt-get install android-framework-res)" >&2; exit 1; }

# the sources that are built: src/main/java less the exclude list (kept in sync, stale copies removed)
SRC=$BUILD_DIR/src-java
rm -rf "$SRC"; mkdir -p "$SRC"
grep -v '^[[:space:]]*\(#\|$\)' "$BASEDIR/build/excluded-sources.txt" > "$BUILD_DIR/excluded.lst" || true
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') |
  { grep -vxF -f "$BUILD_DIR/excluded.lst" || true; } |
  while IFS= read -r f; do mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$SRC/$f"; done

# aapt v1 (Debian 10.0.0) rejects some things that aapt2-era resources contain; rewrite them in place
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  ' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
}

unpack() {
  local aar=$1 dest=$2 j
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir" "$dest"
    unzip -qq -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$dest" -x 'module-info.class' '*/module-info.class' 'META-INF/MANIFEST.MF' \
        'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]
    done
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.stamp"
  fi
}

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
manifest_package() { grep -o -m1 '[[:space:]]package="[^"]*"' "$1" | sed 's/.*="\(.*\)"/\1/' || true; }

RES_ARGS=(-S "$BUILD_DIR/res-app")
PKGS=()
while IFS= read -r aar; do
  unpack "$aar" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done < <(read_list "$BUILD_DIR/aar-classpath.txt")
while IFS= read -r aar; do
  unpack "$aar" "$TEST_CLASSES"
done < <(read_list "$BUILD_DIR/aar-test-classpath.txt")

EXTRA=$(printf '%s\n' "${PKGS[@]}" ${APP_EXTRA_PACKAGES//:/ } | awk 'NF && !seen[$0]++' | paste -sd: -)
ASSETS=(); [ -d "$ASSETS_DIR" ] && ASSETS=(-A "$ASSETS_DIR")

CONFIG="$ANDROID_JAR $AAPT_MAX_RES_VERSION $EXTRA"
if [ -f "$APK" ] && [ -d "$GEN" ] && [ "$(cat "$BUILD_DIR/android-res.config" 2>/dev/null)" = "$CONFIG" ] &&
   [ -z "$(find "$MANIFEST" "$RES" "$ASSETS_DIR" "$BUILD_DIR/aar-classpath.txt" "${BASH_SOURCE[0]}" "$BASEDIR/build/databinding-layouts.py" \
           -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "android-res.sh: resources up to date"
else
  rm -rf "$BUILD_DIR/res-app" "$GEN"; mkdir -p "$BUILD_DIR/res-app" "$GEN"
  [ -d "$RES" ] && cp -r "$RES/." "$BUILD_DIR/res-app/" && fix_res "$BUILD_DIR/res-app" &&
    python3 "$BASEDIR/build/databinding-layouts.py" "$BUILD_DIR/res-app"
  CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors --max-res-version "$AAPT_MAX_RES_VERSION"
    -M "$MANIFEST" -I "$ANDROID_JAR"
    "${RES_ARGS[@]}" "${ASSETS[@]}"
    -J "$GEN" --output-text-symbols "$BUILD_DIR"
    --extra-packages "$EXTRA"
    -F "$APK")
  printf '%q ' "${CMD[@]}" > "$BUILD_DIR/aapt-command.txt"
  "${CMD[@]}" || { echo "android-res.sh: aapt failed; command in $BUILD_DIR/aapt-command.txt" >&2; exit 1; }
  find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/\n?##gs; s#^\s*\n##mg' {} +
  echo "$CONFIG" > "$BUILD_DIR/android-res.config"
  echo "android-res.sh: R for $(manifest_package "$MANIFEST") + $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages"
fi

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$(manifest_package "$MANIFEST")
PROPS
