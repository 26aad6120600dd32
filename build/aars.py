#!/usr/bin/env python3
"""Build step called from pom.xml: unpacks the AARs that maven-dependency-plugin copied to
TARGET/aars, puts their classes into TARGET/classes, rewrites their res/ so that Debian's aapt (v1)
reads it, then runs aapt over the app's, the stubs' and every AAR's res to make R.java and the
resource apk that Robolectric loads."""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
work = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def unzip_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith(".class"):
                jar.extract(name, classes)


aars = []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    out = os.path.join(work, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unzip_jar(jar)
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
    aars.append((out, package))

# Macros are expanded where they are used; aapt v1 knows no <macro>.
macros = {}
for out, _ in aars:
    for f in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()


def dedupe_styleable(match):
    seen = set()

    def once(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr\b[^>]*/>', once, match.group(0))


def rewrite(text):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


res_dirs = []
for out, _ in aars:
    src = os.path.join(out, "res")
    if not os.path.isdir(src):
        continue
    dst = os.path.join(out, "res-aapt")
    os.makedirs(dst)
    for folder in os.listdir(src):
        level = re.search(r"-v(\d+)$", folder)
        if level and int(level.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if f.endswith(".xml"):
                with open(os.path.join(dst, folder, f), "w", encoding="utf-8") as w:
                    w.write(rewrite(open(path, encoding="utf-8").read()))
            else:
                shutil.copy(path, os.path.join(dst, folder, f))
    res_dirs.append(dst)

packages = [p for _, p in aars] + ["com.thefinestartist.finestwebview"]
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "--extra-packages", ":".join(sorted(set(packages))),
       "-J", gen, "-F", os.path.join(target, "resources.ap_")]
for res in [os.path.join(base, "src", "main", "res"), os.path.join(base, "stubs", "res")] + res_dirs:
    cmd += ["-S", res]
subprocess.run(cmd, check=True)
