#!/usr/bin/env bash
# The app's resource step: compiles src/main/res with aapt2 and links it over every library's
# compiled res against the framework (API 29), giving R for the app and for each library package
# (generated-sources/r) and the resource APK that Robolectric reads (resources.ap_).
set -euo pipefail
libs=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/res"
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
rm -f "$out/res/app.zip"
aapt2 compile --dir src/main/res -o "$out/res/app.zip"
overlays=()
for zip in "$libs"/res/*.zip; do overlays+=(-R "$zip"); done
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay --warn-manifest-validation \
    "${overlays[@]}" -R "$out/res/app.zip" \
    --java "$out/generated-sources/r" --extra-packages "$(cat "$libs/packages.txt")" \
    -o "$out/resources.ap_"
