#!/usr/bin/env bash
# Prepares Android bits for a plain Maven build (called by maven-antrun-plugin in generate-sources):
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,all}/
#     - classes.jar (+ libs/*.jar) of compile-scope AARs  -> target/classes       (compile + test class path)
#     - classes.jar (+ libs/*.jar) of test-only AARs      -> target/test-classes  (test class path)
#  2. runs Debian's aapt over src/main/res + every library res/ folder:
#     - R.java for the app package and (--extra-packages) every library package -> target/generated-sources/r
#     - a resource APK (compiled manifest + resources.arsc + res/) -> target/app-res.apk
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
FRAMEWORK="${2:-${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}}"   # optional 2nd arg: android.jar-like file to link against
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
EX="$T/aar"
GEN="$T/generated-sources/r"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$EX" "$GEN" "$T/merged-assets" "$T/aar-fix"
mkdir -p "$EX" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=()
pkgs=()
shopt -s nullglob
for aar in "$T"/aar-files/all/*.aar; do
  name=$(basename "$aar" .aar)
  d="$EX/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -e "$T/aar-files/main/$name.aar" ]; then dest="$T/classes"; main=1; else dest="$T/test-classes"; main=0; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/module-info.class" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
  [ "$main" = 1 ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that Debian's aapt (aapt1) rejects:
    #  <id name="x"/>                       -> <item type="id" name="x"/>
    #  <attr name="android:foo" format=".."> -> no format on framework attrs inside declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    #  "@id/x" before "@+id/x" in the same file (aapt1 wants the + on first use)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # an R class for every library that has resources of its own or uses others' (non-empty R.txt)
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$T/merged-assets/"
# aapt1 does not create an attr that is only named, without format, inside a declare-styleable
# (aapt2 does): define each such attr once, in an extra res folder of lowest priority.
mkdir -p "$T/aar-fix/res/values"
python3 - "$T/aar-fix/res/values/attrs_fix.xml" "$APP_RES" "${res_args[@]}" <<'PY2'
import sys, glob, os, xml.etree.ElementTree as ET
out = sys.argv[1]; dirs = [a for a in sys.argv[2:] if a != '-S']
defined, named = set(), set()
for d in dirs:
    for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
        try: root = ET.parse(f).getroot()
        except ET.ParseError: continue
        for el in root:
            if el.tag == 'attr': defined.add(el.get('name'))          # top level: a definition
            elif el.tag == 'declare-styleable':
                for a in el.findall('attr'):
                    n = a.get('name')
                    if a.get('format') or len(a): defined.add(n)        # format or enum/flag children
                    else: named.add(n)
named = {n for n in named if n and not n.startswith('android:')}
missing = sorted(named - defined)
with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in missing:
        o.write('  <attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % n)
    o.write('</resources>\n')
print('attrs_fix.xml: %d attrs defined: %s' % (len(missing), ' '.join(missing)))
PY2
res_args+=(-S "$T/aar-fix/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" -A "$T/merged-assets" \
  -I "$FRAMEWORK" ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$T/app-res.apk"

# aapt1 has no res/navigation: the graphs live in res/xml, and R.navigation names the same ids
RJ="$GEN/$(echo "$app_pkg" | tr . /)/R.java"
nav=$(for f in "$APP_RES"/xml/*_navigation.xml; do n=$(basename "$f" .xml); echo "        public static final int $n = R.xml.$n;"; done)
[ -z "$nav" ] || python3 - "$RJ" "$nav" <<'PY3'
import sys
path, body = sys.argv[1], sys.argv[2]
src = open(path).read().rstrip()
open(path, 'w').write(src[:-1] + '    public static final class navigation {\n' + body + '\n    }\n}\n')
PY3

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$T/merged-assets
android_resource_apk=$T/app-res.apk
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: $(ls "$EX" | wc -l) AARs, $(( ${#res_args[@]} / 2 )) res folders, R for $app_pkg + $(printf "%s\n" "${pkgs[@]}" | sort -u | wc -l) library packages"
