#!/usr/bin/env python3
"""Unpacks each AAR that maven-dependency-plugin copied into target/aars: the whole AAR into
target/aar/<file name> (build/aapt.py links its res/ from there), and its classes.jar and libs/*.jar
into target/classes, which become the libs module's jar (META-INF services and kotlin_module kept)."""
import os, sys, zipfile, io

target = sys.argv[1]
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aar", name[:-4])
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith("/") or member in ("META-INF/MANIFEST.MF", "module-info.class"):
                            continue
                        if member.endswith(".kotlin_module") and os.path.exists(os.path.join(classes, member)):
                            # two AARs ship a module file of one name: keep both, or one's top-level functions vanish
                            with open(os.path.join(classes, member[:-14] + "." + name[:-4] + ".kotlin_module"), "wb") as f:
                                f.write(jar.read(member))
                            continue
                        jar.extract(member, classes)
