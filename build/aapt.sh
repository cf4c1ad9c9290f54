#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AndroidX aars that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path, and runs
# Debian's aapt over the app's and the aars' resources to make R and target/resources.ap_.
# Usage: build/aapt.sh FRAMEWORK_RES_APK   (run from the project root)
set -euo pipefail
framework=$1
target=target
gen=$target/generated-sources/r
rm -rf "$target/aar" "$target/test-aar" "$gen"
mkdir -p "$target/aar" "$target/test-aar" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

resdirs=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt rejects <id name="..."/> in values files
        find "$dir/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resdirs+=(-S "$dir/res")
    fi
    if [ -f "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # this package's R is one of the app's own sources
        [ "$package" != androidx.lifecycle.viewmodel.savedstate ] && packages+=("$package")
    fi
done
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/test-aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I "$framework" --auto-add-overlay -F "$target/resources.ap_" --extra-packages "$extra"

# Robolectric reads the manifest and the resource apk from this file on the test class path
root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_custom_package=com.garnetro.pianoapp
EOF
