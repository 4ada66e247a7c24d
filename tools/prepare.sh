#!/usr/bin/env bash
# Build step run by the root pom before the app compiles (Maven puts no AAR on a class path):
# unpacks each library AAR that tools/aars.txt lists (copied to .build/aar by the root pom),
# compiles src/main/res with the libraries' res into a resource APK with Debian's aapt, writes R
# for the app and for each library package that reads its own R, and writes the config that
# Robolectric reads (the file Android's Gradle plugin would write).
set -euo pipefail
cd "$(dirname "$0")/.."
B=.build
mkdir -p "$B"; exec 8>"$B/prepare.lock"; flock 8   # one run at a time
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "prepare.sh: Debian's aapt and android-framework-res are needed (apt-get install aapt android-framework-res)" >&2; exit 1; }
res=() extra=()
for f in "$B"/aar/*.aar; do
  d="${f%.aar}"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -oq "$f" -d "$d"
    # Debian's aapt predates the <id> tag of newer libraries' values: write it as an id item.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    extra+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# aapt runs again only when the resources, the manifest, the assets or the libraries changed.
stamp=$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$B"/aar/*.aar -printf '%p %s %T@\n' 2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ -f "$B/resources.apk" ] && [ -d "$B/gen" ] && [ "$(cat "$B/resources.stamp" 2>/dev/null)" = "$stamp" ] && [ -f "$B/test-config/com/android/tools/test_config.properties" ]; then
  exit 0
fi
rm -rf "$B/gen.new"; mkdir -p "$B/gen.new" "$B/test-config/com/android/tools" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets -I "$FW" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J "$B/gen.new" -F "$B/resources.apk"
rm -rf "$B/gen"; mv "$B/gen.new" "$B/gen"
root=$(pwd)
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$B/resources.apk
android_custom_package=com.seltavik.ld.lang.punjabi
PROPS
echo "$stamp" > "$B/resources.stamp"
