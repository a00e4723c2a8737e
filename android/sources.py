#!/usr/bin/env python3
"""Links src/main/java less the files named in not-built.txt into target/sources (the build's source root)."""
import os, shutil
from pathlib import Path

ROOT = Path(__file__).resolve().parent.parent
SRC = ROOT / "src/main/java"
OUT = ROOT / "target/sources"
left_out = set()
for line in (ROOT / "not-built.txt").read_text().splitlines():
    path = line.split("#", 1)[0].strip()
    if path:
        left_out.add(path)
if OUT.exists():
    shutil.rmtree(OUT)
count = 0
for f in sorted(SRC.rglob("*")):
    rel = f.relative_to(SRC).as_posix()
    if f.is_file() and rel not in left_out:
        dst = OUT / rel
        dst.parent.mkdir(parents=True, exist_ok=True)
        os.symlink(f, dst)
        count += 1
print(f"[sources] {count} files in the build, {len(left_out)} left out (not-built.txt)")
