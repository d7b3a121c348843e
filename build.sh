#!/usr/bin/env bash
# Builds the app and runs Maven with the given goals (default: test).
# Maven puts no AAR on a class path, so the AARs are fetched and unpacked first: their classes are
# merged into target/aar/aar-classes.jar (the pom's "build" profile), and Debian's aapt makes the
# R classes and the resources apk that Robolectric reads from their res/ and src/main/res.
set -euo pipefail
cd "$(dirname "$0")"
A=target/aar
rm -rf "$A"
mvn -q -B -Pfetch dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory="$A"
mkdir -p "$A/classes"
res=() packages=()
for f in "$A"/*.aar; do
    d="${f%.aar}"
    unzip -q -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    unzip -q -o "$d/classes.jar" -d "$A/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
(cd "$A/classes" && jar cf ../aar-classes.jar .)
mkdir -p target/generated-sources/r target/test-config/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/app-res.apk
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelvalix.videodownloader
PROPS
mvn -B "${@:-test}"
