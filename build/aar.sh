#!/bin/bash
# Unpacks the AARs that Maven copied ($1) into a class folder ($2), working in the build
# folder ($3); without a fourth argument it also links the app's resources with Debian's aapt (R classes, resources.ap_) and writes
# Robolectric's test_config.properties.
set -e
aars=$1; out=$2; target=$3; base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out"
res_args=(); pkgs=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/exploded/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
[ -n "$4" ] && exit 0
extra=$(IFS=:; echo "${pkgs[*]}"):com.galvirix.common:com.galvirix.update:com.galvirix.ringletter:com.rensavio.umeng
mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.rensavio.yuduoduo
PROPS
