#!/usr/bin/env bash
# Run by Maven (phase generate-resources) after the AARs are copied to target/aars.
# 1. Puts each AAR's classes on the class path (target/classes; androidx.test:monitor in
#    target/test-classes).
# 2. Compiles the libraries' and the app's resources with Debian's aapt2 and links them against
#    framework-res.apk, giving every resource the id the committed R.java names (--stable-ids).
#    aapt2 writes only the libraries' R classes; the app's own R.java stays as it is.
# 3. Tells Robolectric where the linked table is (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target
W=$T/aar-x
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$T/res-flat" "$T/r-src"
mkdir -p "$W" "$T/res-flat" "$T/r-src" "$T/classes/com/android/tools" "$T/test-classes"

packages=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$W/$n
  unzip -q -o "$aar" -d "$d"
  dest=$T/classes
  [ "$n" = monitor ] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" != com.google.android.material ] && packages+=("$p")
  fi
done

# Three changes that let Debian's aapt2 (API 29 framework) read the libraries' resources:
# material's <macro>s expanded, -v30+ folders dropped, core's android:lStar attr kept as a plain attr.
python3 - "$W/material/res" <<'EOF'
import os, re, sys
res = sys.argv[1]
values = os.path.join(res, "values", "values.xml")
text = open(values, encoding="utf-8").read()
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
open(values, "w", encoding="utf-8").write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text))
pattern = re.compile(r"@macro/([A-Za-z0-9_.]+)")
for root, _, files in os.walk(res):
    for f in files:
        path = os.path.join(root, f)
        if not f.endswith(".xml"):
            continue
        s = open(path, encoding="utf-8").read()
        while pattern.search(s):
            s = pattern.sub(lambda m: macros[m.group(1)], s)
        open(path, "w", encoding="utf-8").write(s)
EOF
find "$W"/*/res -maxdepth 1 -type d | grep -E -- '-v([3-9][0-9]|[0-9]{3})($|-)' | xargs -r rm -rf
sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' "$W/core/res/values/values.xml"

# R.java's ids as aapt2 stable ids (style fields use '_' where the resource name has '.').
python3 - src/main/java/com/quavifen/oceannex/R.java "$T/stable-ids.txt" <<'EOF'
import re, sys
out, kind = [], None
for line in open(sys.argv[1], encoding="utf-8"):
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.search(r"static int (\w+) = (\d+);", line)
    if m and kind:
        name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
        out.append("com.quavifen.oceannex:%s/%s = 0x%08x" % (kind, name, int(m.group(2))))
open(sys.argv[2], "w").write("\n".join(out) + "\n")
EOF

libs=()
for d in "$W"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$n.zip"
    libs+=(-R "$T/res-flat/$n.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
aapt2 link -o "$T/app.apk" -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R "$T/res-flat/app.zip" --java "$T/r-src" --stable-ids "$T/stable-ids.txt" \
  --custom-package com.google.android.material \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
javac -nowarn -d "$T/classes" $(find "$T/r-src" -name R.java)

cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/app.apk
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=com.quavifen.oceannex
EOF
