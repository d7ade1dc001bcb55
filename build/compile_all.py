#!/usr/bin/env python3
"""Compiles every file of src/main/java, the pending ones included, and prints the number of compile
errors per file (most first), then the total. The full Maven output goes to build/app/target/compile_all.log.
Kotlin and Java are compiled together: while Kotlin errors remain, Maven's javac does not run, so the
Java files are then compiled by javac on their own, against the Kotlin classes of the last normal build
(build/app/target/classes), and their errors are added to the log in the same form."""
import collections, glob, os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
log = os.path.join(root, "build", "app", "target", "compile_all.log")
target = os.path.join(root, "build", "app", "target")
classpath = os.path.join(target, "classpath.txt")
result = subprocess.run(["mvn", "-B", "-Dpending.list=none", "-Dmdep.outputFile=" + classpath,
                         "dependency:build-classpath", "compile"] + sys.argv[1:], cwd=root,
                        capture_output=True, text=True)
os.makedirs(os.path.dirname(log), exist_ok=True)
out = result.stdout
staged = "/build/app/target/staged-src/"
if "Kotlin compilation failed" in out or re.search(r"\[ERROR\] \S+\.kt:", out):
    # the decompiled R copies stay out for good: aapt's R stands in their place
    for_good = {l.split("#")[0].strip() for l in open(os.path.join(root, "build", "pending.txt"), encoding="utf-8")
                if "# for good" in l}
    sources = [f for f in glob.glob(os.path.join(target, "staged-src", "**", "*.java"), recursive=True)
               if os.path.relpath(f, os.path.join(target, "staged-src")) not in for_good]
    sources += glob.glob(os.path.join(target, "generated-sources", "r", "**", "*.java"), recursive=True)
    # stubs/server (the server stand-in) is a test source root, not part of the app
    sources += [f for f in glob.glob(os.path.join(root, "stubs", "**", "*.java"), recursive=True)
                if not os.path.relpath(f, os.path.join(root, "stubs")).startswith("server" + os.sep)]
    with tempfile.TemporaryDirectory() as tmp:
        open(os.path.join(tmp, "sources"), "w").write("\n".join(sources))
        javac = subprocess.run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
                                "-d", tmp, "-cp", os.path.join(target, "classes") + os.pathsep
                                + open(classpath).read().strip(), "@" + os.path.join(tmp, "sources")],
                               capture_output=True, text=True)
    lines = javac.stderr.splitlines()
    out += "\n"
    for i, line in enumerate(lines):
        m = re.match(r"(\S+\.java):(\d+): error: (.*)", line)
        if m:
            caret = lines[i + 2] if i + 2 < len(lines) else ""
            out += f"[ERROR] {m.group(1)}: ({m.group(2)}, {caret.find('^') + 1}) {m.group(3)}\n"
open(log, "w", encoding="utf-8").write(out + result.stderr)
counts = collections.Counter()
# Maven prints each error twice (as it comes, and again in the failure summary): count each once.
errors = set()
for line in out.splitlines():
    m = re.match(r"\[ERROR\] (\S+\.(?:kt|java)):? ?[(\[](\d+), ?(\d+)[)\]] (.*)", line)
    if m and m.groups() not in errors:
        errors.add(m.groups())
        path = m.group(1)
        path = path.split(staged, 1)[1] if staged in path else os.path.relpath(path, root)
        counts[path] += 1
for path, n in counts.most_common():
    print(f"{n}\t{path}")
print(f"{sum(counts.values())} errors in {len(counts)} files; Maven exit code {result.returncode}")
