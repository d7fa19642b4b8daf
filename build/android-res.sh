#!/usr/bin/env bash
# Android part of the Maven build: unpacks each AAR (its classes.jar onto the class path in
# target/classes, its res/ for linking), then links the app's resources with Debian's aapt against
# framework-res.apk into target/resources.ap_, writing R for the app, for com.galveno.buzz and for
# every library package with resources, and the config through which Robolectric reads them.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$gen" "$target/test-config/com/android/tools"

# Library res in overlay order: the first dir listed wins a duplicate.
order="com.android.support.design com.android.support.appcompat-v7 com.android.support.cardview-v7
  com.android.support.recyclerview-v7 com.android.support.coordinatorlayout"
res_args=()
packages=()
for name in $order $(cd "$aars" && ls *.aar | sed 's/\.aar$//'); do
  case " ${seen:-} " in *" $name "*) continue;; esac
  seen="${seen:-} $name"
  aar=$aars/$name.aar
  [ -f "$aar" ] || continue
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  fi
  case $name in androidx.core.core) continue;; esac  # androidx.core (easypermissions' base): classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
    packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "com.galveno.buzz:${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.galveno.discover
PROPS
