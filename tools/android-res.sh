#!/usr/bin/env bash
# Usage: android-res.sh <target-dir> <framework-res.apk> <android-all.jar> <app-package>
#  1) unzips target/aar-files/*.aar (put there by maven-dependency-plugin copy-dependencies) into target/aars/,
#     copies their classes.jar + libs/*.jar contents into target/lib-classes (again when the set of AARs changes)
#  2) preprocesses the AAR res for Debian's aapt/aapt2 10 (tools/fix_aar_res.py)                         (once)
#  3) links app res + all AAR res -> target/resources.ap_ (for Robolectric) and target/rtxt/R.txt
#  4) tools/gen_r.py: R.java for the app package and every library package, from R.txt
# Resource ids are pinned from the R-fragment classes under src/main/java (tools/stable_ids.py -> --stable-ids);
# the R classes (app, tools/r-classes.txt, libraries) are compiled into target/classes.
set -euo pipefail
T=$1; FW=$2; ANDROID_ALL=$3; APP_PKG=$4; TOOL=aapt2
HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars; GEN=$T/generated-sources/r; RESFIX=$T/aar-res; FLAT=$T/aar-flat
stamp=$T/aars/.done-$TOOL
sig=$(ls "$T"/aar-files | md5sum)   # unpack again when the set of AARs changes
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$sig" ]; then
  rm -rf "$AARS" "$RESFIX" "$FLAT" "$T/lib-classes"; mkdir -p "$AARS" "$RESFIX" "$FLAT" "$T/lib-classes"
  for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar); d=$AARS/$n; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/lib-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/lib-classes"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$RESFIX/$n"
      # drop dirs for API > 29 (the Debian framework-res.apk is API 29: no android:color/system_* etc.)
      find "$RESFIX/$n" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?$' -exec rm -rf {} +
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then echo "$pkg" >> "$AARS/packages.txt"; fi
  done
  python3 "$HERE/fix_aar_res.py" "$RESFIX"
  if [ "$TOOL" = aapt2 ]; then
    for r in "$RESFIX"/*/; do aapt2 compile --dir "$r" -o "$FLAT/$(basename "$r").flata"; done
  fi
  echo "$sig" > "$stamp"
fi
rm -rf "$GEN" "$T/rtxt"; mkdir -p "$GEN" "$T/rtxt"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
python3 "$HERE/stable_ids.py" "$APP_PKG" src/main/java > "$T/stable-ids.txt"
rm -rf "$T/app-res"; cp -r src/main/res "$T/app-res"
aapt2 compile --dir "$T/app-res" -o "$T/app-res.flata"
R_ARGS=(); for f in "$FLAT"/*.flata; do R_ARGS+=(-R "$f"); done
# -R overlays: later wins, so the app's res go last
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml "${R_ARGS[@]}" -R "$T/app-res.flata" \
  --auto-add-overlay "${ASSETS[@]}" --stable-ids "$T/stable-ids.txt" --output-text-symbols "$T/rtxt/R.txt" 2> >(grep -v 'warn: generated id' >&2)
mapfile -t EXTRA < <(grep -v '^#' "$HERE/r-classes.txt" | grep .)
python3 "$HERE/gen_r.py" "$T/rtxt/R.txt" "$GEN" "$RESFIX/stripped-framework-attrs.json" "$ANDROID_ALL" \
  "$APP_PKG" "${EXTRA[@]}" $(sort -u "$AARS/packages.txt")
# target/classes starts from the libraries' classes on every build, so that no class of a file that is now
# excluded (or deleted) lingers from an earlier compile
rm -rf "$T/classes" "$T/test-classes"; cp -a "$T/lib-classes" "$T/classes"
javac --release 17 -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name '*.java')
