#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (run by build/app/pom.xml before the compile).

Copies each library's res/ (unpacked by build/unpack_aars.py, in the order build/libs/pom.xml lists the
AARs) into target/libres, rewritten where aapt 1 against API-29 framework-res rejects it as shipped;
then one aapt run writes R.java for the app and for every library and other R package the code imports
(target/generated-sources/r) with BuildConfig beside it, the compiled resources (target/resources.ap_), and Robolectric's
com/android/tools/test_config.properties (target/test-config)."""
import os, re, shutil, subprocess, sys

APP_PACKAGE = "com.ju.wuba.video.browser"
# R packages the code imports beside the app's own
OTHER_R_PACKAGES = [APP_PACKAGE + ".baselib", APP_PACKAGE + ".playlist", APP_PACKAGE + ".capture",
                    "com.selneno.video.conversion", "com.renbera.videowatermark", "com.selneno.bravedor",
                    "com.baselib", "com.bun.miitmdid", "com.umeng.umzid"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

root, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(root, "build", "libs", "target", "aar")
lib_res = os.path.join(target, "libres")


def aars_in_order():
    pom = open(os.path.join(root, "build", "libs", "pom.xml"), encoding="utf-8").read()
    for dep in re.findall(r"<dependency>(.*?)</dependency>", pom, re.S):
        if "<type>aar</type>" in dep:
            artifact = re.search(r"<artifactId>(.*?)</artifactId>", dep).group(1)
            version = re.search(r"<version>(.*?)</version>", dep).group(1)
            yield f"{artifact}-{version}"


def rewrite_values(text, macros, lstar_styleables):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<attr\s[^>]*name=\"android:[^>]*>",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([-0-9.]+%p?)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)
        if 'name="android:lStar"' in body:
            lstar_styleables.add(True)
            body = body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        return body
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r"<item\s+name=\"android:lStar\"\s*>[^<]*</item>", "", text)
    return text


def rewrite_common(text, macros):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
    text = re.sub(r"@android:color/system_[A-Za-z0-9_]+", "#FF808080", text)
    return text


def copy_library_res(name):
    src = os.path.join(aar_dir, name, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dst = os.path.join(lib_res, name)
    shutil.copytree(src, dst)
    macros, ids, lstar = {}, set(), set()
    files = [os.path.join(d, f) for d, _, fs in os.walk(dst) for f in fs if f.endswith(".xml")]
    for path in files:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", text))
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = rewrite_values(text, macros, lstar)
        text = rewrite_common(text, macros)
        open(path, "w", encoding="utf-8").write(text)
    extra = "".join(f'<item type="id" name="{i}"/>' for i in sorted(ids))
    if lstar:
        extra += '<attr name="android_lStar" format="float"/>'
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    with open(os.path.join(dst, "values", "zz_build_ids.xml"), "w", encoding="utf-8") as f:
        f.write(f'<?xml version="1.0" encoding="utf-8"?>\n<resources>{extra}</resources>\n')
    return dst


def manifest_package(name):
    path = os.path.join(aar_dir, name, "AndroidManifest.xml")
    if os.path.exists(path):
        m = re.search(r"package=\"([^\"]+)\"", open(path, encoding="utf-8").read())
        if m:
            return m.group(1)
    return None


shutil.rmtree(lib_res, ignore_errors=True)
res_dirs, packages = [], []
for name in aars_in_order():
    copied = copy_library_res(name)
    if copied:
        res_dirs.append(copied)
    package = manifest_package(name)
    if package and package not in packages and package != APP_PACKAGE:
        packages.append(package)
packages += [p for p in OTHER_R_PACKAGES if p not in packages]

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", FRAMEWORK, "-S", os.path.join(root, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(packages), "-J", r_dir, "-F", apk]
subprocess.run(cmd, check=True)

# BuildConfig, as the Android build generates it beside R (this build is a release build)
build_config = os.path.join(r_dir, *APP_PACKAGE.split("."), "BuildConfig.java")
with open(build_config, "w", encoding="utf-8") as f:
    f.write(f"package {APP_PACKAGE};\n\npublic final class BuildConfig {{\n"
            f"    public static final boolean DEBUG = false;\n}}\n")

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
            f"android_custom_package={APP_PACKAGE}\n")
