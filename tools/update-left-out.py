#!/usr/bin/env python3
"""Brings sources-left-out.txt up to date: builds, puts each first-commit file that fails to compile on the list
with its first error as the reason, and builds again until the build passes.

  python3 tools/update-left-out.py            keep the list, add what fails now
  python3 tools/update-left-out.py --retry    first take every file off the list but the repeats, so that
                                              each file is tried again (after a part came in)
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "sources-left-out.txt")
INCLUDED = os.path.join(ROOT, "app", "target", "src-included") + "/"
ERROR = re.compile(r"(?:\[ERROR\]|e:)\s+(?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]?\s+(.*)")


def read_list():
    with open(LIST) as fh:
        return [l.rstrip("\n") for l in fh if l.strip()]


def write_list(lines):
    with open(LIST, "w") as fh:
        fh.write("\n".join(sorted(set(lines))) + "\n")


def source_path(path):
    if path.startswith(INCLUDED):
        top, rest = path[len(INCLUDED):].split("/", 1)
        return top.replace("src_main_java", "src/main/java") + "/" + rest
    return os.path.relpath(path, ROOT)


def main():
    lines = read_list()
    if "--retry" in sys.argv:
        lines = [l for l in lines if "# repeat of" in l]
        write_list(lines)
    for round_ in range(1, 60):
        run = subprocess.run(["mvn", "-B", "-o", "compile", "-pl", "app", "-am"], cwd=ROOT,
                             capture_output=True, text=True, errors="replace")
        with open(os.path.join(ROOT, "app", "target", "update-left-out.log"), "w") as fh:
            fh.write(run.stdout)
        if run.returncode == 0:
            print(f"round {round_}: the build passes; {len(lines)} files left out")
            return 0
        listed = {l.split("#", 1)[0].strip() for l in lines}
        errors = {}
        for m in ERROR.finditer(run.stdout):
            path = source_path(m.group(1))
            if path.startswith("src/main/java/"):
                errors.setdefault(path, m.group(4).strip()[:160])
            else:
                print("error outside the first commit's files:", path, m.group(4))
        new = [f"{p}  # {msg}" for p, msg in errors.items() if p not in listed]
        if not new:
            print(run.stdout[-4000:])
            print(f"round {round_}: the build fails and no first-commit file is to blame")
            return 1
        lines += new
        write_list(lines)
        print(f"round {round_}: {len(new)} more left out, {len(lines)} in all")
    return 1


if __name__ == "__main__":
    sys.exit(main())
