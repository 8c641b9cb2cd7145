#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, and has Debian's aapt make R.java (target/gen) and the resources
# file that Robolectric reads (target/resources.ap_) from the app's and the AARs' resources.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res="" packages=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
    [ ! -d "$d/res" ] || res="$res -S $d/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages "${packages#:}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
