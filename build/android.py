#!/usr/bin/env python3
"""Build step run by maven-antrun-plugin in generate-sources.

1. Copies src/main/java to target/src-main, leaving out what build/excluded.txt names.
2. Unzips each AAR that maven-dependency-plugin copied, and its classes.jar and libs/*.jar
   into target/classes (target/test-classes for the androidx.test AARs).
3. Runs Debian's aapt over src/main/res and every AAR's res: R classes into target/src-main,
   resources into target/resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
java = os.path.join(base, "src/main/java")
out = os.path.join(target, "src-main")


def excluded_patterns():
    pats = []
    with open(os.path.join(base, "build/excluded.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def is_out(rel, pats):
    for p in pats:
        if p.endswith("/**"):
            if rel.startswith(p[:-2]):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    pats = excluded_patterns()
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(java):
        for name in files:
            src = os.path.join(root, name)
            rel = os.path.relpath(src, java).replace(os.sep, "/")
            if is_out(rel, pats):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


# Libraries still built against the support library (SmartRefreshLayout 2.1.0, pdfium-android) get their class
# references pointed at the AndroidX classes, as the Android build's jetifier does.
JETIFY = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/util/ArrayMap", b"androidx/collection/ArrayMap"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool strings."""
    if b"android/support/" not in data:
        return data
    out, pos = bytearray(data[:10]), 10
    count, i = int.from_bytes(data[8:10], "big"), 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + n
        else:
            size = CP_SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out) + data[pos:]


def unzip_jar(data_zip, name, dest):
    with zipfile.ZipFile(data_zip) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with z.open(info) as s, open(path, "wb") as d:
                if n.endswith(".class"):
                    d.write(jetify(s.read()))
                else:
                    shutil.copyfileobj(s, d)


def fix_res(res):
    """Rewrites the AAPT2-only constructs that AAPT1 can't read, in the unzipped copy only."""
    for path in glob.glob(os.path.join(res, "**/*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        new = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", new)
        new = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", new)
        if os.path.basename(os.path.dirname(path)).split("-")[0] != "values":
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def unpack_aars(folder, classes):
    """Returns (res folders, packages) of the AARs in folder, unpacking each once."""
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(folder, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, "aar", name)
        stamp = os.path.join(dest, ".jetified-" + os.path.basename(classes))
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs/*.jar")):
                if os.path.exists(jar):
                    unzip_jar(jar, name, classes)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        res = os.path.join(dest, "res")
        rtxt = os.path.join(dest, "R.txt")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def aapt(res_dirs, packages):
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
           "-I", framework, "-M", manifest, "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["--custom-package", "com.solnotor.gslicai"]
    extra = sorted(set(p for p in packages if p != "com.solnotor.gslicai"))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", out, "-F", apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(base, "src/main/res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.solnotor.gslicai\n")


copy_sources()
os.makedirs(os.path.join(target, "classes"), exist_ok=True)
res_dirs, packages = unpack_aars(os.path.join(target, "aars"), os.path.join(target, "classes"))
unpack_aars(os.path.join(target, "test-aars"), os.path.join(target, "test-classes"))
aapt(res_dirs, packages)
