#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copy-dependencies has copied every AAR into target/aar-files/{main,test}/.
#  1. makes sure Debian's aapt + android-framework-res are installed (apt-get when root)
#  2. puts each AAR's classes.jar (and libs/*.jar) onto the class path by unzipping it
#     into target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. compiles app res + all AAR res with aapt into target/resources.ap_ and generates
#     R.java for com.zentetro and for every library package that has resources
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASEDIR=${1:?basedir}
APP_PKG=${2:?app package}
TARGET="$BASEDIR/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$TARGET/generated-sources/aapt"
APK="$TARGET/resources.ap_"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing aapt android-framework-res with apt-get" >&2
    (apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res) >&2
  else
    echo "[android-res] need: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

# unzip each copied AAR into target/aars/<scope>/<groupId.artifactId-version>/
for scope in main test; do
  rm -rf "$TARGET/aars/$scope"; mkdir -p "$TARGET/aars/$scope"
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d="$TARGET/aars/$scope/$(basename "$f" .aar)"
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
  done
done

unpack_classes() { # $1 = dir of unpacked AARs, $2 = destination classes dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for aar in "$1"/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    done
  done
  return 0
}
unpack_classes "$TARGET/aars/main" "$TARGET/classes"
unpack_classes "$TARGET/aars/test" "$TARGET/test-classes"

S_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for aar in "$TARGET"/aars/main/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    S_ARGS+=(-S "$aar/res")
  fi
  # libraries that have resources (non-empty R.txt) need their own R class
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")

rm -rf "$GEN"; mkdir -p "$GEN"
ARGS=(package -f -m --auto-add-overlay -M "$MANIFEST" "${S_ARGS[@]}" -I "$FRAMEWORK" -J "$GEN" -F "$APK")
[ -d "$BASEDIR/src/main/assets" ] && ARGS+=(-A "$BASEDIR/src/main/assets")
[ -n "$EXTRA" ] && ARGS+=(--extra-packages "$EXTRA")
aapt "${ARGS[@]}"

CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
# drop the copied .aar files so a changed version never leaves a stale AAR behind
# (copy-dependencies copies them again next build; stale classes in target/classes still need mvn clean)
rm -rf "$TARGET/aar-files"
echo "[android-res] ${#S_ARGS[@]} res args, R for $APP_PKG + ${#PKGS[@]} library packages" >&2
