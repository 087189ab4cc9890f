#!/bin/bash
# R for every package that the code or a library reads, and the resource package Robolectric loads, made by Debian's
# aapt (API 29 framework). Arguments: the project's root, the app module's build folder, the AARs' res folder.
set -euo pipefail
root=$1 out=$2 aarres=$3
res=(-S "$root/src/main/res")
[ -d "$root/stubs/src/main/res" ] && res+=(-S "$root/stubs/src/main/res")
for d in "$aarres"/*/res; do res+=(-S "$d"); done
own=com.cyrozo.ixrodex:com.ixrodex.hpecampus:com.melvetix:com.tool:com.ixrodex.map.marker:qiu.niorgai:com.xiaopo.flying.sticker:com.valrorio.meridian
mkdir -p "$out/app-src"
cp "$root/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/app-src" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$own:$(cat "$aarres/packages.txt")" \
  -A "$root/src/main/assets" -F "$out/app-res.apk"
