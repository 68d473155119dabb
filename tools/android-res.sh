#!/usr/bin/env bash
# The Android build steps Maven has no plugin for. Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin has copied the AARs to
# BUILD_DIR/aars/<groupId>.<artifactId>.aar (compile/runtime scope) and
# BUILD_DIR/aars-test/ (test scope).
#
#   android-res.sh APP_PACKAGE SRC_MAIN BUILD_DIR [EXTRA_R_PACKAGE...]
#
# EXTRA_R_PACKAGEs get an R class too (code that imports e.g. some.sdk.R but
# ships no AAR of its own).
#
# 1. unzips each AAR next to itself and its classes.jar (and libs/*.jar) into
#    BUILD_DIR/classes (test AARs: BUILD_DIR/test-classes), so the AAR classes
#    are on the compile, test and exec class paths;
# 2. runs Debian's aapt over SRC_MAIN/res plus every AAR's res/, linked against
#    framework-res.apk, writing
#      BUILD_DIR/generated-sources/r/**/R.java  (the app package + the package
#                                                of every AAR that uses resources)
#      BUILD_DIR/resources.ap_                 (resources.arsc, res/, binary
#                                                manifest, assets: for Robolectric)
set -euo pipefail

app_pkg=$1
src_main=$2
build_dir=$3
shift 3

framework=/usr/share/android-framework-res/framework-res.apk
aars=$build_dir/aars
test_aars=$build_dir/aars-test
gen=$build_dir/generated-sources/r
apk=$build_dir/resources.ap_
stamp=$build_dir/android-res.stamp

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# Up to date? (res, manifest, assets, the AAR files, this script)
shopt -s nullglob
inputs=("$src_main/res" "$src_main/AndroidManifest.xml" "$0" "$aars"/*.aar "$test_aars"/*.aar)
[ -d "$src_main/assets" ] && inputs+=("$src_main/assets")
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$gen" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  echo "android-res.sh: up to date"
  exit 0
fi

unzip_to() {  # archive dir
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    mkdir -p "$2" && (cd "$2" && jar xf "$1")
  fi
}

# 1. classes
for f in "$aars"/*.aar "$test_aars"/*.aar; do
  rm -rf "${f%.aar}"
  unzip_to "$f" "${f%.aar}"
done
mkdir -p "$build_dir/classes" "$build_dir/test-classes"
for d in "$aars"/*/ "$test_aars"/*/; do
  case $d in "$test_aars"/*) out=$build_dir/test-classes ;; *) out=$build_dir/classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip_to "$j" "$out"
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done

# 2. resources. First -S wins: as in Gradle's merge, the app first, then
# libraries that build on others before the ones they build on.
priority="com.android.support.design com.android.support.appcompat-v7"
libs=()
for a in $priority; do [ -d "$aars/$a" ] && libs+=("$aars/$a"); done
for d in "$aars"/*/; do
  d=${d%/}
  case " $priority " in *" $(basename "$d") "*) continue ;; esac
  libs+=("$d")
done

res_args=(-S "$src_main/res")
asset_args=()
[ -d "$src_main/assets" ] && asset_args+=(-A "$src_main/assets")
extra_pkgs=("$@")
for d in "${libs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
    asset_args+=(-A "$d/assets")
  fi
  # a library reads its own <package>.R at run time if it uses any resource
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && extra_pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen" "$apk"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$src_main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apk"
touch "$stamp"
echo "android-res.sh: aapt over $(( ${#res_args[@]} / 2 )) res dirs -> $apk ($(stat -c %s "$apk") bytes)"
echo "android-res.sh: R.java for $app_pkg and ${extra//:/ }"
