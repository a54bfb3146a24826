#!/usr/bin/env bash
# Settles build/pending.txt: starts from an empty list (or the current one with KEEP=1), compiles the build,
# and moves every source file that has an error into the list until the build compiles. With each file it
# moves, it also moves the files that name that file's class (imported, or in the same folder), which would
# fail in the next round anyway. Usage, from the project root: bash build/settle.sh
set -u
cd "$(dirname "$0")/.."
root=$(pwd)
[ "${KEEP:-}" = 1 ] || : > build/pending.txt
log=$(mktemp)
for i in $(seq 1 60); do
  if mvn -B -o compile > "$log" 2>&1; then
    echo "build compiles after $i rounds; $(grep -c . build/pending.txt) files pending"
    rm -f "$log" "$log.bad"; exit 0
  fi
  grep -E "^\[ERROR\]" "$log" | grep -oE "(file://)?$root/target/src-build/[^: ]+\.(kt|java)" | sed -E "s|^(file://)?$root/target/src-build/||" | sort -u > "$log.bad"
  n=$(grep -c . "$log.bad")
  echo "round $i: $n files with errors"
  if [ "$n" = 0 ]; then grep ERROR "$log" | head -20; exit 1; fi
  python3 - "$log.bad" build/pending.txt <<'PY'
import collections, os, re, sys
bad_list, pending_file = sys.argv[1], sys.argv[2]
src = 'src/main/java'
pending = {l.strip() for l in open(pending_file) if l.strip()}
todo = [l.strip() for l in open(bad_list) if l.strip()]
importers = collections.defaultdict(set)   # 'pkg.Name' -> files importing it
mentions = collections.defaultdict(set)    # (folder, Name) -> files of that folder naming it
for d, _, names in os.walk(src):
    for n in names:
        if n.endswith(('.kt', '.java')):
            q = os.path.relpath(os.path.join(d, n), src)
            if q in pending:
                continue
            text = open(os.path.join(d, n), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'^import\s+([\w.]+)', text, re.M):
                importers[m.group(1)].add(q)
            folder = os.path.dirname(q)
            for w in set(re.findall(r'\b[A-Z]\w*', text)):
                mentions[(folder, w)].add(q)
out = set(todo)
while todo:
    p = todo.pop()
    name = os.path.basename(p).rsplit('.', 1)[0]
    folder = os.path.dirname(p)
    for q in importers.get(folder.replace('/', '.') + '.' + name, set()) | mentions.get((folder, name), set()):
        if q not in out:
            out.add(q); todo.append(q)
with open(pending_file, 'w') as f:
    f.write(''.join(l + '\n' for l in sorted(pending | out)))
PY
done
exit 1
