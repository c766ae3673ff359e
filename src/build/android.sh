#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs that copy-dependencies left in
# target/aars, runs Debian's aapt over the app's and the libraries' resources (R classes and the
# resource package Robolectric loads), and makes the stand-in server's certificate.
set -euo pipefail
cd "$(dirname "$0")/../.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack AAR-DIR CLASSES-DIR
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    echo "$dir"
  done
}

mkdir -p $target/classes $target/test-classes/com/android/tools $target/generated-sources/r $target/assets
libraries=$(unpack $target/aars/main $target/classes)
unpack $target/aars/test $target/test-classes > /dev/null

res_args=(-S src/main/res)
packages=()
for dir in $libraries; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $target/assets/
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
  "${res_args[@]}" -A $target/assets -J $target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $target/app.ap_

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.norlemex.boxing.android
PROPS

# One self-signed certificate for every host name in stubs/hosts, and a trust store holding it.
if [ ! -f $target/stub-trust.jks ]; then
  names=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
  keytool -genkeypair -keystore $target/stub-server.jks -storepass changeit -keypass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$names" > /dev/null 2>&1
  keytool -exportcert -keystore $target/stub-server.jks -storepass changeit -alias stub -file $target/stub.cer > /dev/null 2>&1
  keytool -importcert -noprompt -keystore $target/stub-trust.jks -storepass changeit -alias stub -file $target/stub.cer > /dev/null 2>&1
fi
