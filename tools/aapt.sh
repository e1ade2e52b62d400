#!/bin/bash
# Run by the build from target/: unpacks each AAR's classes.jar onto the class path, runs Debian's aapt over the
# app's and the AARs' resources (R for the app and the support packages, and resources.ap_), and tells Robolectric
# where they are. $1 is the project's root.
set -e
base=$1
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes test-aar-classes generated-sources/r test-classes/com/android/tools
res=(); pkgs=()
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && unzip -qo "../../$a")
  case $a in
    *androidx.test*) (cd test-aar-classes && unzip -qo "../$d/classes.jar" -x 'META-INF/*'); continue;;
  esac
  [ -f "$d/classes.jar" ] && (cd classes && unzip -qo "../$d/classes.jar" -x 'META-INF/*')
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=net.caldetia.pro\n' \
  "$PWD/resources.ap_" "$base/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
