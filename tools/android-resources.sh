#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# has copied every AAR to <build dir>/aars/<groupId>.<artifactId>.aar:
#  0. unzips each AAR to <build dir>/aar/<groupId>.<artifactId>/ and rewrites two aapt2-only forms;
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping them into <build dir>/classes;
#  2. runs Debian's aapt 1: R.java for the app package and every AAR package (--extra-packages),
#     and <build dir>/resources.apk (compiled manifest + res) that Robolectric loads.
# Usage: android-resources.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aar
gen=$target/generated-sources/aapt

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

shopt -s nullglob
mkdir -p "$aars" "$target/classes"
for aar in "$target"/aars/*.aar; do
  unzip -qo "$aar" -d "$aars/$(basename "$aar" .aar)"
done

# aapt 1 (Android 10) does not know <id name="x"/> nor <attr format=".." name="android:x"/> in declare-styleable,
# nor a layout that names an id (@id/x) before the view that creates it
for f in "$aars"/*/res/values*/*.xml; do
  sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
done
for f in "$aars"/*/res/layout*/*.xml; do
  sed -i -e 's#"@id/#"@+id/#g' "$f"
done

for aar in "$target"/aars/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d "$target/classes"
  done
done

res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aars/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  # the old support library (ARouter's) comes for its classes: its attrs clash with androidx core's
  case $dir in */com.android.support.*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res");; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# com.yc.video: the video player is a stand-in (stubs/java) whose ids live in the app's res
pkgs+=(com.yc.video)
extra=$(IFS=:; echo "${pkgs[*]}")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

rm -rf "$gen" && mkdir -p "$gen" "$target/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" \
  --output-text-symbols "$target/aapt" \
  -F "$target/resources.apk"
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $(( ${#res_args[@]} / 2 )) res dirs"
