#!/usr/bin/env python3
"""Android resources for a plain-Maven build (run by exec-maven-plugin in generate-sources).

Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
         .aar/aars.tsv + .aar/x/... (from android/prepare.py)
Outputs: target/aapt/AndroidManifest.xml   merged manifest (app + every AAR's <application> entries)
         target/aapt/resources.ap_         compiled resources (aapt v1, linked against framework-res.apk)
         target/aapt/R.txt                 symbol table
         target/generated-sources/aapt/    R.java of the app package and of every AAR package (same ids)
         target/generated-test-resources/aapt/com/android/tools/test_config.properties  (for Robolectric)
"""
import os, re, shutil, subprocess, sys
from pathlib import Path
import xml.etree.ElementTree as ET

ROOT = Path(__file__).resolve().parent.parent
AAR = ROOT / ".aar"
TARGET = ROOT / "target"
OUT = TARGET / "aapt"
GEN = TARGET / "generated-sources" / "aapt"
TESTRES = TARGET / "generated-test-resources" / "aapt"
FRAMEWORK = Path(os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"))
MIN_SDK, TARGET_SDK = "21", "35"
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
A = "{%s}" % ANDROID

# Framework attributes newer than the Android 10 framework-res.apk that Debian's aapt links against.
# Library resources that use them are dropped from the merge (they only matter on API 31+ devices).
TOO_NEW_ATTRS = {"lStar"}

def log(*a):
    print("[aapt]", *a, flush=True)

rows = []
tsv = AAR / "aars.tsv"
if not tsv.exists():
    sys.exit("[aapt] .aar/aars.tsv missing: run android/prepare.py first")
for line in tsv.read_text().splitlines():
    g, a, v, scope, pkg, classifier, use, d = line.split("\t")
    rows.append(dict(g=g, a=a, v=v, scope=scope, pkg=pkg, dir=Path(d)))

if OUT.exists():
    shutil.rmtree(OUT)
OUT.mkdir(parents=True)
if GEN.exists():
    shutil.rmtree(GEN)
GEN.mkdir(parents=True)

# ---- merged manifest -----------------------------------------------------
ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)
app_tree = ET.parse(ROOT / "src/main/AndroidManifest.xml")
app = app_tree.getroot()
app_pkg = app.get("package")
application = app.find("application")

def clean(el, lib_pkg):
    for k in list(el.attrib):
        if k.startswith("{%s}" % TOOLS):
            del el.attrib[k]
        else:
            val = el.attrib[k].replace("${applicationId}", app_pkg)
            if k == A + "name" and val.startswith(".") and el.tag in ("activity", "activity-alias", "service", "receiver", "provider"):
                val = lib_pkg + val
            el.attrib[k] = val
    for c in el:
        clean(c, lib_pkg)

def key(el):
    return (el.tag, el.get(A + "name"))

existing = {key(c): c for c in application}
top_existing = {key(c) for c in app}
for r in rows:
    mf = r["dir"] / "AndroidManifest.xml"
    if not mf.exists():
        continue
    lib = ET.parse(mf).getroot()
    for c in lib:
        if c.tag in ("uses-permission", "permission") and key(c) not in top_existing:
            clean(c, r["pkg"]); app.insert(0, c); top_existing.add(key(c))
    la = lib.find("application")
    if la is None:
        continue
    for c in la:
        clean(c, r["pkg"])
        k = key(c)
        if k in existing:     # e.g. androidx.startup.InitializationProvider declared by several AARs
            have = {key(x) for x in existing[k]}
            for sub in c:
                if key(sub) not in have:
                    existing[k].append(sub)
        else:
            application.append(c); existing[k] = c
merged_manifest = OUT / "AndroidManifest.xml"
app_tree.write(merged_manifest, encoding="utf-8", xml_declaration=True)

# ---- resources: app res first (wins), then AARs in dependency order -------
def filtered_copy(src, dst):
    """copy an AAR's res/, dropping <item>/<attr> entries that name TOO_NEW_ATTRS"""
    shutil.copytree(src, dst)
    for f in dst.glob("values*/*.xml"):
        text = f.read_text(encoding="utf-8")
        orig = text
        # aapt2 short form <id name="x"/> -> aapt v1 <item type="id" name="x"/>
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        # aapt v1 refuses a format on a framework attribute named in a declare-styleable
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        # <attr name="android:lStar"/> inside declare-styleable, <item name="android:lStar">..</item>
        text = re.sub(r'\s*<attr\s+name="android:(%s)"\s*/>' % "|".join(TOO_NEW_ATTRS), "", text)
        text = re.sub(r'\s*<item\s+name="android:(%s)"[^>]*>[^<]*</item>' % "|".join(TOO_NEW_ATTRS), "", text)
        if text != orig:
            f.write_text(text, encoding="utf-8")
    # aapt v1 wants an id declared (@+id) before a layout names it (@id)
    for f in dst.glob("layout*/*.xml"):
        text = f.read_text(encoding="utf-8")
        if '"@id/' in text:
            f.write_text(text.replace('"@id/', '"@+id/'), encoding="utf-8")
    # a colour selector item with android:lStar="..." just loses the attribute
    for f in dst.glob("color*/*.xml"):
        text = f.read_text(encoding="utf-8")
        text2 = re.sub(r'\s+android:(%s)="[^"]*"' % "|".join(TOO_NEW_ATTRS), "", text)
        if text2 != text:
            f.write_text(text2, encoding="utf-8")

res_dirs = [ROOT / "src/main/res"]
assets = OUT / "assets"
assets.mkdir()
if (ROOT / "src/main/assets").is_dir():
    shutil.copytree(ROOT / "src/main/assets", assets, dirs_exist_ok=True)
extra_packages = []
for i, r in enumerate(rows):
    d = r["dir"]
    if (d / "res").is_dir() and any((d / "res").iterdir()):
        dst = OUT / "res" / f"{i:03d}-{r['a']}"
        filtered_copy(d / "res", dst)
        res_dirs.append(dst)
    if (d / "assets").is_dir():
        shutil.copytree(d / "assets", assets, dirs_exist_ok=True)
    if r["pkg"] and r["pkg"] != app_pkg and r["pkg"] not in extra_packages and (d / "R.txt").exists():
        extra_packages.append(r["pkg"])

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "--min-sdk-version", MIN_SDK, "--target-sdk-version", TARGET_SDK,
       "-M", str(merged_manifest), "-I", str(FRAMEWORK),
       "-A", str(assets), "-F", str(OUT / "resources.ap_"),
       "-J", str(GEN), "--output-text-symbols", str(OUT),
       "--extra-packages", ":".join(extra_packages)]
for d in res_dirs:
    cmd += ["-S", str(d)]
p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if p.returncode != 0:
    sys.stdout.write(p.stdout[-8000:])
    sys.exit("[aapt] aapt package failed")

# the app's R.java is a source file with fixed ids (res/values/public.xml pins them): aapt's copy goes
(GEN / app_pkg.replace(".", "/") / "R.java").unlink()

# ---- library R classes: add the symbols a library's R.txt has but the linked table lacks ----
# (e.g. R.styleable.ColorStateListItem_android_lStar after dropping android:lStar), so that
# library code never hits NoSuchFieldError.  A styleable index S_android_X is aliased to S_X.
merged = {}
for line in (OUT / "R.txt").read_text().splitlines():
    parts = line.split(" ", 3)
    if len(parts) == 4:
        merged[(parts[1], parts[2])] = parts[3]
patched = 0
for r in rows:
    rtxt = r["dir"] / "R.txt"
    rjava = GEN / r["pkg"].replace(".", "/") / "R.java"
    if not rtxt.exists() or not rjava.exists() or r["pkg"] == app_pkg:
        continue
    extra = {}
    for line in rtxt.read_text().splitlines():
        parts = line.split(" ", 3)
        if len(parts) != 4 or (parts[1], parts[2]) in merged:
            continue
        jtype, rtype, name, value = parts
        if rtype == "styleable" and jtype == "int":
            m = re.match(r"(.+)_android_(.+)$", name)
            if m and (rtype, f"{m.group(1)}_{m.group(2)}") in merged:
                value = merged[(rtype, f"{m.group(1)}_{m.group(2)}")]
        if jtype == "int[]":
            value = "{ " + value.strip().strip("{}").strip() + " }"
        extra.setdefault(rtype, []).append(f"        public static {'final ' if jtype == 'int' else ''}{jtype} {name} = {value};\n")
    if not extra:
        continue
    text = rjava.read_text()
    for rtype, fields in extra.items():
        head = f"public static final class {rtype} {{\n"
        if head in text:
            i = text.index(head) + len(head)
            text = text[:i] + "".join(fields) + text[i:]
        else:
            i = text.rindex("}")
            text = text[:i] + f"    {head}" + "".join(fields) + "    }\n" + text[i:]
        patched += len(fields)
    rjava.write_text(text)

# ---- Robolectric ---------------------------------------------------------
cfg = TESTRES / "com/android/tools/test_config.properties"
cfg.parent.mkdir(parents=True, exist_ok=True)
cfg.write_text(
    f"android_merged_manifest={merged_manifest}\n"
    f"android_resource_apk={OUT / 'resources.ap_'}\n"
    f"android_custom_package={app_pkg}\n")
log(f"{len(res_dirs)} res dirs, R for {len(extra_packages) + 1} packages ({patched} symbols added from R.txt) -> {OUT / 'resources.ap_'}")
