#!/bin/sh
# Run by Maven in generate-sources. Unpacks the classes of the AARs that maven-dependency-plugin
# copied to target/aar (test-scope ones into test-classes), links their res with the app's manifest
# into the resource APK that Robolectric loads, and generates the R classes that their code reads.
set -e
t="$PWD/target"
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"
res=""
pkgs=""
for aar in "$t"/aar/*/*.aar; do
    d="$t/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    case "$aar" in */aar/test/*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
    [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d "$out"
    if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
pkgs="${pkgs#:}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res -F "$t/resources.apk" \
    -J "$t/generated-sources/aapt" --custom-package "${pkgs%%:*}" --extra-packages "${pkgs#*:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
