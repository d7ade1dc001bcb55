#!/usr/bin/env python3
"""Copies the app's sources into the folder that the build compiles, leaving out each file that the
pending list names (one path a line, relative to src/main/java; text after '#' is the reason).
A list named "none" leaves nothing out (build/compile_all.py)."""
import os, shutil, sys

src, pending_list, staged = sys.argv[1:4]
pending = set()
if os.path.exists(pending_list):
    for line in open(pending_list, encoding="utf-8"):
        path = line.split("#", 1)[0].strip()
        if path:
            pending.add(path)
shutil.rmtree(staged, ignore_errors=True)
for folder, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(folder, name), src).replace(os.sep, "/")
        if rel not in pending:
            os.makedirs(os.path.join(staged, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(staged, rel))
