#!/bin/bash
# Usage: aar-prep.sh <basedir> <target-dir>
# Expects maven-dependency-plugin:copy-dependencies to have copied the AARs into
#   target/aar-files/main (compile+runtime scopes) and target/aar-files/test (test-only scope),
#   and tools/sources.sh to have laid out target/sources.
# 1. unzips each AAR into target/aars/{main,test}/<groupId.artifactId-version>/
# 2. explodes classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test)
# 3. rewrites aapt2-only syntax in the unpacked res/ (never in ~/.m2)
# 4. runs Debian's aapt (API 29 framework): target/resources.ap_, target/r-txt/R.txt, the app's R;
#    one R per AAR package holding the symbols of that AAR's R.txt (tools/lib-r.awk); the app's R
#    again in every package of the sources that uses an R of its own; all R classes are compiled
#    into target/classes; the assets of the AARs and src/main/assets are merged into the apk
set -euo pipefail
BASE="$1"; T="$2"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip rsync; do command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip rsync" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

explode() {  # $1 = dir of .aar files, $2 = unpack root, $3 = class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    d="$2/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      find "$d/res" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      unzip -q -o "$j" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$3" 2>/dev/null || true
    done
  done
}
SECONDS=0
explode "$T/aar-files/main" "$T/aars/main" "$T/classes"
explode "$T/aar-files/test" "$T/aars/test" "$T/test-classes"
echo "aar-prep: unpacked in ${SECONDS}s"; SECONDS=0

# --- aapt: app res first (highest priority), then each AAR's res as auto-added overlay
GEN="$T/generated-r"; APK="$T/resources.ap_"
APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
args=(-S "$BASE/src/main/res")
declare -A rtxt=()
pkgs=()
for d in "$T"/aars/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  if [ -f "$d/R.txt" ]; then rtxt[$pkg]+=" $d/R.txt"; else pkgs+=("$pkg"); fi
done
extra=$( ((${#pkgs[@]})) && printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: - || true)
rm -rf "$GEN" "$T/r-txt"; mkdir -p "$GEN" "$T/r-txt"
# assets merged as Android's build merges them: each AAR's, then the app's own over them
ASSETS="$T/merged-assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$T"/aars/main/*/assets "$BASE/src/main/assets"; do if [ -d "$d" ]; then cp -r "$d"/. "$ASSETS"/; fi; done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" -A "$ASSETS" \
  "${args[@]}" \
  -J "$GEN" -F "$APK" --output-text-symbols "$T/r-txt" \
  ${extra:+--extra-packages "$extra"} \
  2> >(grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e 'is larger than entry count' >&2)
for pkg in "${!rtxt[@]}"; do
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$(dirname "$0")/lib-r.awk" "$T/r-txt/R.txt" ${rtxt[$pkg]} > "$out" 2>/dev/null
done
# the project's modules each had an R of their own: every package that imports <pkg>.R, or uses R.<type>
# without an import, gets the app's R under its name
APP_R="$GEN/${APP_PKG//.//}/R.java"
{ grep -rhoE '^import [a-zA-Z0-9_.]+\.R(\.[a-z]+)?;?[[:space:]]*$' "$T/sources" | sed -E 's/^import ([a-zA-Z0-9_.]+)\.R(\.[a-z]+)?;?[[:space:]]*$/\1/' || true
  grep -rlE '(^|[^A-Za-z0-9_.])R\.(id|layout|string|color|drawable|mipmap|style|styleable|dimen|anim|attr|array|navigation|raw|xml|menu|bool|integer|plurals)\b' "$T/sources" 2>/dev/null \
    | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R;?[[:space:]]*$' \
    | xargs -r sed -s -n -E '1,40s/^package ([a-zA-Z0-9_.]+);?.*/\1/p' || true
} | sort -u | while read -r pkg; do
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  sed "s/^package ${APP_PKG//./\\.};/package $pkg;/" "$APP_R" > "$out"
done
find "$GEN" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
echo "aar-prep: aapt + $(wc -l < "$T/r-sources.txt") R classes in ${SECONDS}s"
