#!/usr/bin/env bash
# Unpacks each AAR's classes onto the class path (target/classes; androidx.test's onto target/test-classes),
# then makes R (for com.wellebex.winner and each package that imports its own R) from src/main/res and the
# AARs' res, and packages the resources and assets for Robolectric (target/resources.ap_).
# Usage: aapt.sh AAPT FRAMEWORK_RES AAR_DIR GEN_DIR TARGET_DIR
set -euo pipefail
aapt=$1 framework=$2 aars=$3 gen=$4 target=$5
own=com.wellebex.open:com.wellebex.webgmu:com.wellebex.main:com.wellebex.quote:com.wellebex.trade:com.wellebex.business:com.wellebex.obmbase:com.wellebex.setting:com.wellebex.gmubase:com.wellebex.common:com.wellebex.widget:com.wellebex.obmanychat
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  dest=$target/classes
  case $(basename "$aar") in androidx.test.monitor*) dest=$target/test-classes ;; esac
  mkdir -p "$dest"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$dest"; fi
done
res=(-S src/main/res)
extra=$own
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ] &&
    extra+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
rm -rf "$gen" && mkdir -p "$gen"
"$aapt" package -f -m --auto-add-overlay --non-constant-id -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$extra" -F "$target/resources.ap_"
props="$target/test-classes/com/android/tools"
mkdir -p "$props"
cat > "$props/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
android_custom_package=com.wellebex.winner
PROPS
