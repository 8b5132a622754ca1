#!/bin/sh
# Links src/main/res with the AARs' resources (aapt 1): R sources for the app package and every
# library package into app/target/generated-sources/r, and the resource apk app/target/resources.ap_.
# The -S order sets precedence: src/main/res, then the placeholders of tools/public-ids.py, then the AARs.
# Usage: tools/aapt-link.sh [exploded-aars-dir]   (runs from any directory)
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
aars=${1:-$root/aars/target/aar}
t=$root/app/target
fw=/usr/share/android-framework-res/framework-res.apk

python3 "$root/tools/public-ids.py" --placeholders "$t/placeholder-res" --aars "$aars"

# Nothing to do when the placeholders are the same and no other input is newer than the last link.
stamp=$t/aapt-link.stamp
key="$aars $(cd "$t/placeholder-res" && find . -type f | sort | xargs md5sum | md5sum)"
if [ "$(cat "$stamp" 2>/dev/null)" = "$key" ] && [ -f "$t/generated-sources/r/com/quaranix/messenger/android/R.java" ] \
   && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/tools" "$aars" -newer "$stamp" | head -1)" ]; then
  echo "aapt-link: up to date"; exit 0
fi

python3 "$root/tools/prepres.py" "$aars" "$t/libres"

mkdir -p "$t/lstar-shim"
aapt package -f -x -M "$root/tools/lstar-shim/AndroidManifest.xml" -S "$root/tools/lstar-shim/res" \
  -I "$fw" -F "$t/lstar-shim/lstar-shim.apk" 2>&1 | grep -v 'entry count inconsistent' || true

# R packages: each library whose R.txt is not empty, and the other R names the app code imports.
pkgs=app:app.search2:app.notification2
for d in "$aars"/*/; do
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | paste -sd: -)

libres=""
for d in "$t"/libres/*/res; do libres="$libres -S $d"; done

rm -rf "$t/generated-sources/r" "$t/resources.ap_" "$stamp"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 34 \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" -I "$t/lstar-shim/lstar-shim.apk" \
  -S "$root/src/main/res" -S "$t/placeholder-res/res" $libres \
  -J "$t/generated-sources/r" --extra-packages "$pkgs" --output-text-symbols "$t" \
  -F "$t/resources.ap_" 2>&1 | grep -v 'is beyond type entryCount\|entry count inconsistent' || true
if [ ! -f "$t/resources.ap_" ] || [ ! -f "$t/generated-sources/r/com/quaranix/messenger/android/R.java" ]; then
  echo "aapt-link: failed"; exit 1
fi
echo "$key" > "$stamp"
