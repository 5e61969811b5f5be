#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project root: puts the AARs' classes on the
# class path, links the app's res with every AAR's res under Debian's aapt, and points
# Robolectric at the result.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. Unzip each AAR once; its classes.jar and libs/*.jar go straight into target/classes.
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  [ -d "$dir" ] && continue
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x "META-INF/*" -d "$T/classes" >/dev/null 2>&1 || [ $? = 11 ]
  done
  # aapt v1 rejects three aapt2-only forms in library res: rewrite a copy.
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/res/$name"
    find "$T/res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
    find "$T/res/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done

# 2. Link: app res first (the first match wins), then each library's.
libres=() pkgs=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$T/res/$name" ] && libres+=(-S "$T/res/$name")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${libres[@]}" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# 3. Robolectric reads the manifest and the linked resources from here.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zalbevik.app
PROPS
