#!/bin/bash
# Unzips each aar that maven copied into target/aars and puts its classes.jar into target/classes
# (the test-only aars' into target/test-classes), then runs Debian's aapt to make R (for the app
# and each aar's package) and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar
res=() pkgs=()
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# the aars that only the tests use (androidx.test's monitor) go to the test classpath
for aar in $T/aars-test/*.aar; do
    if [ ! -f "$T/aars/$(basename "$aar")" ]; then
        unzip -q -o -j "$aar" classes.jar -d $T/test-aar && unzip -q -o $T/test-aar/classes.jar -d $T/test-classes
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" ${extra:+--extra-packages $extra} \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
