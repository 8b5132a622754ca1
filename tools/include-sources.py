#!/usr/bin/env python3
"""Lays out the sources the build compiles: every file of src/main/java and stubs/ but those listed in
sources-left-out.txt, as links under the given folder (made anew each build)."""
import os
import shutil
import sys

root, out = sys.argv[1], sys.argv[2]
left_out = set()
with open(os.path.join(root, "sources-left-out.txt")) as fh:
    for line in fh:
        path = line.split("#", 1)[0].strip()
        if path:
            left_out.add(path)
shutil.rmtree(out, ignore_errors=True)
count = 0
for base in ("src/main/java", "stubs"):
    top = os.path.join(root, base)
    for folder, _, files in os.walk(top):
        for name in files:
            if not name.endswith((".kt", ".java")):
                continue
            src = os.path.join(folder, name)
            rel = os.path.relpath(src, root)
            if rel in left_out:
                continue
            dst = os.path.join(out, base.replace("/", "_"), os.path.relpath(src, top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(src), dst)
            count += 1
print(f"include-sources: {count} files compiled, {len(left_out)} left out")
