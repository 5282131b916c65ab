#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (exec-maven-plugin).

1. Stages src/main/java, less the files on build/pending.txt, into target/staged for both compilers.
2. Unpacks each AAR of target/aar: classes.jar and libs/*.jar into target/classes, res/ (rewritten so that
   Debian's aapt v1 reads it) into target/aar-res.
3. Runs aapt on src/main/res and the AAR res: the app's R, one R per AAR package, target/R.txt and
   target/resources.ap_.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
APP_PACKAGE = "com.torretia.whocalledme.number.announcer"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def stage_sources():
    src = os.path.join(BASE, "src", "main", "java")
    staged = os.path.join(TARGET, "staged")
    pending_file = os.path.join(BASE, "build", "pending.txt")
    pending = set()
    if os.path.exists(pending_file):
        pending = {l.strip() for l in open(pending_file) if l.strip() and not l.startswith("#")}
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in pending:
                wanted.add(rel)
    for root, _, files in os.walk(staged):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, staged) not in wanted:
                os.remove(path)
    for rel in wanted:
        dst = os.path.join(staged, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(os.path.join(src, rel)):
            shutil.copy2(os.path.join(src, rel), dst)


def qualified_too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def rewrite_values(text):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<attr format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>\s*', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_RES, name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            tmp = os.path.join(TARGET, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                        j.extract(entry, CLASSES)
            os.remove(tmp)
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, None
        macros = {}
        for n in res:
            if n.endswith(".xml") and "/values" in n:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', z.read(n).decode()):
                    macros[m.group(1)] = m.group(2)
        for n in res:
            folder = n.split("/")[1]
            if qualified_too_new(folder):
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), data.decode())
                if folder.startswith("values"):
                    text = rewrite_values(text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode()
            dst = os.path.join(out, n)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(data)
        return package, os.path.join(out, "res")


def run_aapt(packages, res_dirs):
    os.makedirs(R_DIR, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-J", R_DIR, "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(BASE, "src", "main", "assets")] if os.path.isdir(os.path.join(BASE, "src", "main", "assets")) else []
    extra = sorted(p for p in packages if p != APP_PACKAGE)
    cmd += ["--auto-add-overlay", "--non-constant-id", "--extra-packages", ":".join(extra),
            "--output-text-symbols", TARGET, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # The android:lStar indexes dropped above keep the value of the lStar index beside them.
    for r in glob.glob(os.path.join(R_DIR, "**", "R.java"), recursive=True):
        text = open(r).read()
        text = re.sub(r"(public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);)",
                      lambda m: m.group(1) + ("" if re.search(r"\b%s_android_lStar\b" % m.group(2), text)
                                              else "\n        public static int %s_android_lStar = %s;" % (m.group(2), m.group(3))),
                      text)
        open(r, "w").write(text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    stage_sources()
    packages, res_dirs = set(), []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        package, res = unpack_aar(aar)
        packages.add(package)
        if res:
            res_dirs.append(res)
    run_aapt(packages, res_dirs)
    config = os.path.join(CLASSES, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main())
