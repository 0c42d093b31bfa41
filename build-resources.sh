#!/usr/bin/env bash
# Does here what Android's Gradle plugin would: unpacks the AARs that Maven copied to target/aar
# (their classes.jar into target/classes; test AARs from target/aar-test into target/test-classes),
# compiles the app's resources with the libraries' ones by Debian's aapt, generating the libraries'
# R classes (the app's own R.java is the committed one), and writes the test_config.properties that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/assets
res=(-S src/main/res)
pkgs=()
for kind in aar aar-test; do
    out=$t/classes
    [ $kind = aar-test ] && out=$t/test-classes
    for a in $t/$kind/*.aar; do
        d=$t/aar-x/$(basename "$a" .aar)
        unzip -qo "$a" -d "$d"
        unzip -qo "$d/classes.jar" -d "$out"
        if [ $kind = aar ] && [ -f "$d/res/values/values.xml" ]; then
            # aapt reads an <id name="x"/> tag as an id without a name.
            sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
rm $t/generated-sources/r/bravetor/phonenumber/virtualnumber/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=bravetor.phonenumber.virtualnumber
PROPS
