#!/bin/sh
# Unpacks the AARs that Maven copied to <target>/aar and <target>/test-aar: their classes go into
# the class and test class output, and Debian's aapt makes R (for the app and for each library
# package) and the resource apk from their res/ and src/main/res. Then it tells Robolectric where
# the apk and the manifest are. Run by Maven in generate-sources, from the project's root.
set -e
target=$1
manifest=$(pwd)/src/main/AndroidManifest.xml
res="-S src/main/res"
packages=""
for aar in "$target"/aar/*.aar "$target"/test-aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    case $aar in */test-aar/*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    mkdir -p "$out" && (cd "$out" && jar xf "$dir/classes.jar")
    case $aar in */test-aar/*) continue ;; esac
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$manifest" $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "${packages#:}"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.pritafen.barberkingapp
PROPS
