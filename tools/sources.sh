#!/bin/bash
# Usage: sources.sh <basedir> <out-dir> [wip-name]
# Lays out the sources the build compiles: src/main/java less the first-commit files listed in
# tools/left-out.txt (one path a line, relative to src/main/java), plus the stand-ins in stubs/.
# Work in progress: paths listed in tools/wip-*.txt are left out too, except those of
# tools/wip-<wip-name>.txt, which this build compiles (so one list's unfinished files never break
# another's build). Prints how many first-commit source files are compiled and how many are left out.
set -euo pipefail
BASE="$1"; OUT="$2"; WIP="${3:-}"
mkdir -p "$OUT"
if [ "${4:-}" = "tests" ]; then
  # the test sources
  rsync -a --delete "$BASE/src/test/java/" "$OUT/"
  exit 0
fi
own="$BASE/tools/wip-$WIP.txt"
{
  cat "$BASE/tools/left-out.txt"
  for f in "$BASE"/tools/wip-*.txt; do if [ -f "$f" ] && [ "$f" != "$own" ]; then cat "$f"; fi; done
} | sed -e '/^[[:space:]]*$/d' -e '/^#/d' | sort -u > "$OUT.all"
if [ "$WIP" = "ALL" ]; then
  # the whole tree at once, less the R tables that aapt makes again
  grep -E '(^|/)R(\$[a-z]+)?\.java$' "$OUT.all" > "$OUT.ex" || true
  # and, for a work loop, the files named in $SOURCES_NEVER (known not to compile)
  if [ -n "${SOURCES_NEVER:-}" ] && [ -f "$SOURCES_NEVER" ]; then cat "$SOURCES_NEVER" >> "$OUT.ex"; fi
elif [ -n "$WIP" ] && [ -f "$own" ]; then
  sed -e '/^[[:space:]]*$/d' -e '/^#/d' "$own" | sort -u | comm -23 "$OUT.all" - > "$OUT.ex"
else
  cp "$OUT.all" "$OUT.ex"
fi
# anchored rsync patterns; [ ] * ? would be wildcards, none of the listed paths has them
sed 's|^|/|' "$OUT.ex" > "$OUT.exclude"
rsync -a --delete --delete-excluded --exclude-from="$OUT.exclude" "$BASE/src/main/java/" "$BASE/stubs/" "$OUT/"
first=$(git -C "$BASE" rev-list --max-parents=0 HEAD | tail -1)
# each first-commit source file under the path it has now (git's rename detection follows a moved file)
git -C "$BASE" diff -M --name-status --diff-filter=R "$first" HEAD -- src/main/java | sed 's|src/main/java/||g' | cut -f2,3 > "$OUT.renamed"
git -C "$BASE" ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(java|kt)$' | sed 's|^src/main/java/||' \
  | awk -F'\t' -v renamed="$OUT.renamed" 'BEGIN { while ((getline l < renamed) > 0) { split(l, a, "\t"); now[a[1]] = a[2] } }
      { print (($0 in now) ? now[$0] : $0) }' | sort > "$OUT.first"
total=$(wc -l < "$OUT.first")
out=$(comm -12 "$OUT.first" "$OUT.ex" | wc -l)
echo "sources: $((total - out)) of the first commit's $total source files compiled, $out left out"
