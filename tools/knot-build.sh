#!/bin/bash
# Builds with the knot's files (tools/knot.txt, or the files given as arguments) taken off
# sources-left-out.txt for this one build, restores the list afterwards (also on failure or ^C),
# and prints the compile errors grouped per knot file: a summary table first, then the errors.
# Java files of the knot show their errors only once the Kotlin files compile (javac runs after kotlinc):
# `tools/knot-build.sh --java` takes only the knot's .java files in, so that javac reports theirs.
cd "$(dirname "$0")/.." || exit 1
java=0; [ "$1" = --java ] && { java=1; shift; }
files=$( (( $# )) && printf '%s\n' "$@" || grep -v '^#' tools/knot.txt)
(( java )) && files=$(printf '%s\n' "$files" | grep '\.java$')
backup=$(mktemp); cp sources-left-out.txt "$backup"
trap 'cp "$backup" sources-left-out.txt; rm -f "$backup"' EXIT INT TERM
printf '%s\n' "$files" | python3 -c '
import sys
take={l.strip() for l in sys.stdin if l.strip()}
lines=[l for l in open("sources-left-out.txt") if l.split("#")[0].strip() not in take]
open("sources-left-out.txt","w").writelines(lines)'
log=app/target/knot-build.log; mkdir -p app/target
mvn -o -B compile -pl app -am >"$log" 2>&1; rc=$?
KNOT_FILES="$files" python3 - "$log" "$rc" <<'PY'
import re, sys, os, collections
log, rc = sys.argv[1], sys.argv[2]
knot = [l.strip() for l in os.environ["KNOT_FILES"].splitlines() if l.strip()]
inc = os.path.abspath("app/target/src-included") + "/"
err = re.compile(r"(?:\[ERROR\]|e:)\s+(?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]?\s+(.*)(?:\n\s+symbol:\s+(.*))?")
def src(p):
    if p.startswith(inc):
        top, rest = p[len(inc):].split("/", 1)
        return top.replace("src_main_java", "src/main/java") + "/" + rest
    return os.path.relpath(p, ".")
by = collections.OrderedDict(); seen = set()
for m in err.finditer(open(log, errors="replace").read()):
    key = (m.group(1), m.group(2), m.group(3), m.group(4))
    if key in seen: continue
    seen.add(key)
    sym = f" ({m.group(5).strip()})" if m.group(5) else ""
    by.setdefault(src(m.group(1)), []).append(f"{m.group(2)}:{m.group(3)} {m.group(4).strip()[:200]}{sym}")
print(f"build exit {rc}; {len(knot)} knot files; {sum(map(len, by.values()))} errors in {len(by)} files")
print(f"{'errors':>6}  file")
for p in sorted(knot, key=lambda p: (-len(by.get(p, [])), p)):
    print(f"{len(by.get(p, [])):>6}  {p}{'' if p in by else '  (no error reported)'}")
for p in by:
    if p not in knot: print(f"{len(by[p]):>6}  {p}  (not in the knot)")
for p, es in by.items():
    print(f"\n== {p} ({len(es)})")
    for e in es: print("   ", e)
PY
