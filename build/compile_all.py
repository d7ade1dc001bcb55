#!/usr/bin/env python3
"""Compiles every file of src/main/java, the pending ones included, and prints the number of compile
errors per file (most first), then the total. The full Maven output goes to build/app/target/compile_all.log.
Kotlin and Java are compiled together: while Kotlin errors remain, javac does not run, so the Java
files' own errors show only once the Kotlin side compiles."""
import collections, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
log = os.path.join(root, "build", "app", "target", "compile_all.log")
result = subprocess.run(["mvn", "-B", "-Dpending.list=none", "compile"] + sys.argv[1:], cwd=root,
                        capture_output=True, text=True)
os.makedirs(os.path.dirname(log), exist_ok=True)
open(log, "w", encoding="utf-8").write(result.stdout + result.stderr)
staged = "/build/app/target/staged-src/"
counts = collections.Counter()
# Maven prints each error twice (as it comes, and again in the failure summary): count each once.
errors = set()
for line in result.stdout.splitlines():
    m = re.match(r"\[ERROR\] (\S+\.(?:kt|java)):? ?[(\[](\d+), ?(\d+)[)\]] (.*)", line)
    if m and m.groups() not in errors:
        errors.add(m.groups())
        path = m.group(1)
        path = path.split(staged, 1)[1] if staged in path else os.path.relpath(path, root)
        counts[path] += 1
for path, n in counts.most_common():
    print(f"{n}\t{path}")
print(f"{sum(counts.values())} errors in {len(counts)} files; Maven exit code {result.returncode}")
