#!/bin/bash
# Run by Maven (generate-sources) after target/aars.txt lists the AARs: unpacks each AAR, its classes
# into target/classes; aapt compiles src/main/res and every AAR's res (the first -S wins) against
# Debian's framework-res.apk into R.java files and target/resources.ap_ (read by Robolectric).
set -euo pipefail
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res); pkgs=(); i=0
mapfile -td: aars < $t/aars.txt
for a in "${aars[@]}"; do
  d=$t/aar/$((i++))-$(basename "$a" .aar)  # numbered: two different AARs are called runtime-1.1.1.aar
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
