#!/usr/bin/env python3
"""Make the pom's Android AAR dependencies usable by plain Maven.

Maven resolves AARs but never puts them on a class path, and many Android POMs
refer to AAR artifacts as plain jars (which do not exist).  This script:
  1. asks Maven for the dependency graph (collection only, no jars needed),
  2. fetches every node, first as jar, then as aar where no jar exists
     or where the graph wants the aar,
  3. extracts each AAR into .aar/x/<g>/<a>/<v>/ (classes.jar, res, R.txt, manifest, assets),
  4. publishes each AAR's classes.jar into the project-local file repository
     .aar/repo under the AAR's own coordinates (type jar), so POM references
     of type jar to AARs resolve,
  5. installs two generated POMs into the local repository,
     com.evnomex.danbao.aar:aar-classpath:1.0 and com.evnomex.danbao.aar:aar-test-classpath:1.0: the whole
     graph flattened, AAR nodes replaced by their classes jar; pom.xml depends
     on them (profile 'aar-classpath', active unless -Daar.bootstrap is given),
  6. writes .aar/aars.tsv, read by android/aapt.py.
Idempotent: run it after any change of dependencies (CI: every time).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
from pathlib import Path
import xml.etree.ElementTree as ET

ROOT = Path(__file__).resolve().parent.parent
AAR = ROOT / ".aar"
REPO = AAR / "repo"
M2 = Path(os.environ.get("M2_REPO", Path.home() / ".m2" / "repository"))
MVN = ["mvn", "-B", "-ntp"] + ([f"-Dmaven.repo.local={M2}"] if "M2_REPO" in os.environ else [])
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"

def log(*a):
    print("[prepare]", *a, flush=True)

def mvn(args, cwd=ROOT, check=True):
    p = subprocess.run(MVN + args, cwd=cwd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if check and p.returncode != 0:
        sys.stdout.write(p.stdout[-6000:])
        sys.exit(f"[prepare] mvn {' '.join(args)} failed")
    return p

def m2path(g, a, v, ext, classifier=None):
    name = f"{a}-{v}" + (f"-{classifier}" if classifier else "") + f".{ext}"
    return M2 / g.replace(".", "/") / a / v / name

# ---- 1. the graph -------------------------------------------------------
AAR.mkdir(exist_ok=True)
tree = AAR / "tree.txt"
mvn(["-Daar.bootstrap", f"{DEP_PLUGIN}:tree", f"-DoutputFile={tree}"])
nodes = []   # (g, a, type, classifier, v, scope)
for line in tree.read_text().splitlines()[1:]:
    coord = re.sub(r"^[|+\\\- ]+", "", line).split(" ")[0]
    parts = coord.split(":")
    if len(parts) == 5:
        g, a, t, v, s = parts; c = ""
    elif len(parts) == 6:
        g, a, t, c, v, s = parts
    else:
        continue
    nodes.append((g, a, t, c, v, s))

# one version per group:artifact, whatever the type (jar/aar) Maven saw it as
versions = {}
for g, a, t, c, v, s in nodes:
    versions.setdefault((g, a), set()).add(v)
clash = {k: sorted(vs) for k, vs in versions.items() if len(vs) > 1}
if clash:
    for (g, a), vs in sorted(clash.items()):
        log(f"version clash {g}:{a} -> {vs}")
    sys.exit("[prepare] pin each of these in <dependencyManagement> (both <type>jar</type> and <type>aar</type>) and run again")

# ---- 2. fetch: everything as jar, then aar where needed --------------------
def fetch_pom(entries, path):
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t}</type>{f'<classifier>{c}</classifier>' if c else ''}"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
        for g, a, t, c, v in entries)
    path.parent.mkdir(parents=True, exist_ok=True)
    path.write_text(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>com.evnomex.danbao.aar</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>
{deps}</dependencies></project>
""")

def resolve(entries, name):
    """returns the set of g:a:t:v that could not be resolved"""
    pom = AAR / "fetch" / name / "pom.xml"
    fetch_pom(entries, pom)
    p = mvn(["-f", str(pom), f"{DEP_PLUGIN}:resolve"], check=False)
    if p.returncode == 0:
        return set()
    missing = set()
    for line in p.stdout.splitlines():
        if "could not be resolved" in line or "Could not find artifact" in line:
            missing |= set(re.findall(r"([\w.\-]+:[\w.\-]+:(?:jar|aar):[\w.\-]+)", line))
    if not missing:
        sys.stdout.write(p.stdout[-4000:]); sys.exit("[prepare] resolution failed")
    return missing

uniq = sorted({(g, a, c, v) for g, a, t, c, v, s in nodes})
missing_jar = resolve([(g, a, "jar", c, v) for g, a, c, v in uniq], "jars")
need_aar = sorted({(g, a, c, v) for g, a, t, c, v, s in nodes
                   if t == "aar" or f"{g}:{a}:jar:{v}" in missing_jar})
still = resolve([(g, a, "aar", c, v) for g, a, c, v in need_aar], "aars")
if still:
    sys.exit(f"[prepare] not found as jar nor as aar: {sorted(still)}")
log(f"{len(uniq)} artifacts, {len(need_aar)} AARs, {len(missing_jar)} without a jar of their own")

# ---- 3./4. extract, publish classes.jar -----------------------------------
def sha1(p):
    return hashlib.sha1(p.read_bytes()).hexdigest()

def publish(src, g, a, v, classifier=None):
    dst = REPO / g.replace(".", "/") / a / v / (f"{a}-{v}" + (f"-{classifier}" if classifier else "") + ".jar")
    dst.parent.mkdir(parents=True, exist_ok=True)
    if not dst.exists() or sha1(dst) != sha1(src):
        shutil.copyfile(src, dst)
    Path(str(dst) + ".sha1").write_text(sha1(dst))
    pom = m2path(g, a, v, "pom")
    if pom.exists():   # give the file repository a complete artifact
        shutil.copyfile(pom, dst.parent / pom.name)
        Path(str(dst.parent / pom.name) + ".sha1").write_text(sha1(pom))

def extract(aar_file, out):
    stamp = out / ".source-sha1"
    digest = sha1(aar_file)
    if stamp.exists() and stamp.read_text() == digest:
        return
    if out.exists():
        shutil.rmtree(out)
    out.mkdir(parents=True)
    with zipfile.ZipFile(aar_file) as z:
        z.extractall(out)
    libs = sorted((out / "libs").glob("*.jar")) if (out / "libs").is_dir() else []
    classes = out / "classes.jar"
    if not classes.exists() or libs:
        # one jar with classes.jar + libs/*.jar (an empty jar if the AAR has no code)
        merged = out / "classes-merged.jar"
        seen = set()
        with zipfile.ZipFile(merged, "w", zipfile.ZIP_DEFLATED) as zo:
            for j in ([classes] if classes.exists() else []) + libs:
                with zipfile.ZipFile(j) as zi:
                    for e in zi.infolist():
                        if e.filename not in seen and not e.is_dir():
                            seen.add(e.filename); zo.writestr(e, zi.read(e))
        merged.replace(classes)
    stamp.write_text(digest)

rows = []
scope_of = {}
for g, a, t, c, v, s in nodes:
    prev = scope_of.get((g, a, c, v))
    # a node needed outside tests wins over a test-only one
    scope_of[(g, a, c, v)] = s if prev is None or prev == "test" else prev
for g, a, c, v in need_aar:
    aar_file = m2path(g, a, v, "aar", c or None)
    out = AAR / "x" / g / a / v
    extract(aar_file, out)
    has_jar = f"{g}:{a}:jar:{v}" not in missing_jar
    # an artifact that has a jar of its own (KMP root) keeps it; its AAR classes go under a classifier
    classifier = "aarclasses" if has_jar else None
    with zipfile.ZipFile(out / "classes.jar") as z:
        has_classes = any(n.endswith(".class") for n in z.namelist())
    if not has_jar or has_classes:
        publish(out / "classes.jar", g, a, v, classifier)
    pkg = ""
    mf = out / "AndroidManifest.xml"
    if mf.exists():
        pkg = ET.parse(mf).getroot().get("package") or ""
    rows.append((g, a, v, scope_of[(g, a, c, v)], pkg, classifier or "", "1" if (has_classes or not has_jar) else "0", str(out)))

# ---- 5. class path POMs --------------------------------------------------
# The whole graph, flattened: every node at the version Maven chose, with its
# AAR nodes replaced by their classes jar, and no transitive expansion.  Being
# at depth 2, these entries win over the same artifacts deeper in the graph,
# so the build's class path is exactly this list.
entries = {}   # (g, a, classifier) -> (v, scope)
aar_info = {(r[0], r[1], r[2]): r for r in rows}
for g, a, t, c, v, s in nodes:
    if s in ("provided", "system"):
        continue
    s = scope_of[(g, a, c, v)]
    if t == "aar" or f"{g}:{a}:jar:{v}" in missing_jar:
        r = aar_info.get((g, a, v))
        if r and r[6] == "1":
            entries[(g, a, r[5])] = (v, s)
        if f"{g}:{a}:jar:{v}" not in missing_jar:   # it also has a jar of its own
            entries[(g, a, "")] = (v, s)
    else:
        entries[(g, a, c)] = (v, s)

def bundle(name, items):
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"{f'<classifier>{cl}</classifier>' if cl else ''}"
        f"{'<scope>runtime</scope>' if s == 'runtime' else ''}"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
        for (g, a, cl), (v, s) in sorted(items))
    text = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>com.evnomex.danbao.aar</groupId><artifactId>{name}</artifactId><version>1.0</version><packaging>pom</packaging>
<dependencies>
{deps}</dependencies></project>
"""
    path = AAR / f"{name}.pom"
    installed = M2 / "com" / "evnomex" / "danbao" / "aar" / name / "1.0" / f"{name}-1.0.pom"
    if path.exists() and path.read_text() == text and installed.exists() and installed.read_text() == text:
        return
    path.write_text(text)
    log(f"installing com.evnomex.danbao.aar:{name}:1.0")
    mvn(["-q", "org.apache.maven.plugins:maven-install-plugin:3.1.3:install-file",
         f"-Dfile={path}", f"-DpomFile={path}", "-Dpackaging=pom"])

bundle("aar-classpath", [(k, vs) for k, vs in entries.items() if vs[1] != "test"])
bundle("aar-test-classpath", [(k, vs) for k, vs in entries.items() if vs[1] == "test"])

# ---- 6. for aapt.py ------------------------------------------------------
order = {(g, a, v): i for i, (g, a, t, c, v, s) in enumerate(nodes)}
rows.sort(key=lambda r: order.get((r[0], r[1], r[2]), 1 << 30))
(AAR / "aars.tsv").write_text("".join("\t".join(r) + "\n" for r in rows))
log(f"ok: {len(rows)} AARs extracted under {AAR/'x'}, classes in {REPO}")
