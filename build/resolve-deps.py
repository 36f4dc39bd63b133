#!/usr/bin/env python3
"""Resolve Android (aar) dependencies the way Gradle would, and write them into
pom.xml as a flat list of direct dependencies with transitive resolution off.

Why: androidx POMs are written for Gradle. Kotlin-multiplatform roots
(e.g. androidx.compose.ui:ui) have packaging aar but no aar, -android modules
are referenced without <type>aar</type>, and version ranges like [1.7.0] clash.
Maven's own resolver fails on them, so this script reads the Gradle module
metadata (.module, falling back to .pom), picks the Android/JVM runtime
variant, follows "available-at" redirects, applies dependencyConstraints and
takes the highest requested version of every module.

Input : build/android-deps.txt   lines "compile|test|pin|force group:artifact:version", and
        "alone group:artifact:version:type" (the artifact alone, without its dependencies: a compile dependency
        whose own graph asks for versions that are not served)
Output: pom.xml, between <!-- BEGIN resolved-deps --> and <!-- END resolved-deps -->
Files are fetched with mvn (one batch per graph level) into the local repository.
"""
import concurrent.futures, json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-common")}  # metadata-only on JVM


def vkey(v):
    out = []
    for tok in re.findall(r"\d+|[A-Za-z]+", v):
        if tok.isdigit():
            out.append((1, int(tok), ""))
        else:
            t = tok.lower()
            rank = {"snapshot": -5, "dev": -4, "alpha": -3, "beta": -2, "rc": -1, "cr": -1}.get(t, 0.5)
            out.append((0, rank, t))
    return out + [(1, 0, "")] * 3


def vmax(a, b):
    if a is None: return b
    if b is None: return a
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    if v is None: return None
    v = v.strip()
    if v[:1] in "[(":  # [1.7.6] or [1.0,2.0)
        parts = [p for p in v.strip("[]()").split(",") if p.strip()]
        return parts[0].strip() if parts else None
    return v


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_fetch(coords, ext):
    """Download g:a:v.ext for all coords with one mvn run (fallback: one by one)."""
    need = [c for c in coords if not os.path.exists(path(*c, ext))]
    if not need: return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in need)
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           '<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version>'
           f'<dependencies>{deps}</dependencies></project>')
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                            "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve"],
                           capture_output=True, text=True)
    if r.returncode != 0:  # something in the batch is not served: fetch one by one, 8 at a time
        def get(c):
            subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get",
                            "-Dtransitive=false", f"-Dartifact={':'.join(c)}:{ext}"], capture_output=True)
        with concurrent.futures.ThreadPoolExecutor(8) as ex:
            list(ex.map(get, need))


def read_pom(g, a, v, depth=0):
    """-> (packaging, deps[(g,a,v)], has_module, props, managed)"""
    t = ET.parse(path(g, a, v, "pom")).getroot()
    txt = open(path(g, a, v, "pom"), encoding="utf-8", errors="replace").read()
    has_module = "published-with-gradle-metadata" in txt
    props, managed = {}, {}
    par = t.find("m:parent", NS)
    if par is not None and depth < 6:
        pg, pa, pv = (par.findtext("m:" + k, namespaces=NS) for k in ("groupId", "artifactId", "version"))
        mvn_fetch([(pg, pa, pv)], "pom")
        if os.path.exists(path(pg, pa, pv, "pom")):
            _, _, _, props, managed = read_pom(pg, pa, pv, depth + 1)
    props = dict(props)
    props.update({"project.version": v, "project.groupId": g, "pom.version": v})
    for p in t.findall("m:properties/*", NS):
        props[p.tag.split("}")[1]] = (p.text or "").strip()

    def interp(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
            if s2 == s: break
            s = s2
        return s
    managed = dict(managed)
    for d in t.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        managed[(interp(d.findtext("m:groupId", namespaces=NS)), interp(d.findtext("m:artifactId", namespaces=NS)))] = \
            interp(d.findtext("m:version", namespaces=NS))
    deps = []
    for d in t.findall("m:dependencies/m:dependency", NS):
        if (d.findtext("m:scope", "compile", NS) or "compile").strip() not in ("compile", "runtime"): continue
        if (d.findtext("m:optional", "false", NS) or "").strip() == "true": continue
        dg, da = interp(d.findtext("m:groupId", namespaces=NS)), interp(d.findtext("m:artifactId", namespaces=NS))
        dv = clean_version(interp(d.findtext("m:version", namespaces=NS) or managed.get((dg, da)) or ""))
        if dv and "$" not in dv: deps.append((dg, da, dv))
        else: print(f"  warning: no version for {dg}:{da} in {g}:{a}:{v}", file=sys.stderr)
    packaging = (t.findtext("m:packaging", "jar", NS) or "jar").strip()
    return packaging, deps, has_module, props, managed


def variant_score(var):
    at = var.get("attributes", {})
    if at.get("org.gradle.category", "library") != "library": return None
    usage = at.get("org.gradle.usage")
    if usage not in ("java-runtime", "java-api"): return None
    plat = at.get("org.jetbrains.kotlin.platform.type")
    s = {None: 5, "androidJvm": 10, "jvm": 4}.get(plat)
    if s is None: return None
    if at.get("org.gradle.jvm.environment") == "standard-jvm": s += 1  # guava: jre flavour for JVM tests
    return s + (1 if usage == "java-runtime" else 0)


class Node:
    def __init__(self): self.deps, self.constraints, self.ext, self.redirect = [], [], None, None


cache = {}


def load_level(coords):
    """Fill cache for a batch of (g,a,v)."""
    coords = [c for c in coords if c not in cache]
    if not coords: return
    mvn_fetch(coords, "pom")
    mods = []
    for c in coords:
        if not os.path.exists(path(*c, "pom")):
            continue
        if "published-with-gradle-metadata" in open(path(*c, "pom"), errors="replace").read():
            mods.append(c)
    mvn_fetch(mods, "module")
    for g, a, v in coords:
        if not os.path.exists(path(g, a, v, "pom")):
            cache[(g, a, v)] = None  # not served; fine if a higher version wins
            continue
        n = Node()
        mp = path(g, a, v, "module")
        if (g, a, v) in mods and not os.path.exists(mp):  # not served: the pom says enough for a version that loses
            print(f"  warning: {g}:{a}:{v}.module not served, reading its pom", file=sys.stderr)
        if os.path.exists(mp):
            m = json.load(open(mp))
            cands = [(variant_score(x), x) for x in m.get("variants", [])]
            cands = [c for c in cands if c[0] is not None]
            if not cands: sys.exit(f"ERROR: no JVM/Android variant in {g}:{a}:{v}")
            var = max(cands, key=lambda c: c[0])[1]
            if "available-at" in var:
                r = var["available-at"]
                n.redirect = (r["group"], r["module"], r["version"])
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"): continue
                ver = d.get("version", {})
                dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                if dv: n.deps.append((d["group"], d["module"], clean_version(dv)))
            for d in var.get("dependencyConstraints", []):
                ver = d.get("version", {})
                dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                if dv: n.constraints.append((d["group"], d["module"], clean_version(dv)))
            files = [f["name"] for f in var.get("files", [])]
            n.ext = next((f.rsplit(".", 1)[1] for f in files if f.endswith((".aar", ".jar"))), None)
        else:
            packaging, deps, _, _, _ = read_pom(g, a, v)
            n.deps = deps
            n.ext = {"aar": "aar", "jar": "jar", "bundle": "jar"}.get(packaging)
        n.deps = [d for d in n.deps if (d[0], d[1]) not in SKIP]
        cache[(g, a, v)] = n


FORCED = {}  # "force" lines: this exact version, whatever constraints ask for (a newer one is not served)


def resolve(roots, pins):
    selected = dict(pins)
    for _ in range(20):
        wanted = {}
        cons = {}
        seen, frontier = set(), [(g, a, vmax(selected.get((g, a)), v)) for g, a, v in roots]
        for g, a, v in roots: wanted[(g, a)] = vmax(wanted.get((g, a)), v)
        frontier = [(g, a, FORCED.get((g, a), v)) for g, a, v in frontier]
        edges = {}
        while frontier:
            load_level(frontier)
            nxt = []
            for c in frontier:
                if c in seen: continue
                seen.add(c)
                n = cache[c]
                if n is None: continue
                kids = list(n.deps) + ([n.redirect] if n.redirect else [])
                edges[(c[0], c[1])] = [(k[0], k[1]) for k in kids]
                for k in kids:
                    wanted[(k[0], k[1])] = vmax(wanted.get((k[0], k[1])), k[2])
                for k in n.constraints:
                    cons[(k[0], k[1])] = vmax(cons.get((k[0], k[1])), k[2])
                for k in kids:
                    nxt.append((k[0], k[1], FORCED.get((k[0], k[1])) or vmax(selected.get((k[0], k[1])), k[2])))
            frontier = nxt
        new = {ga: FORCED.get(ga) or vmax(vmax(v, cons.get(ga)), selected.get(ga)) for ga, v in wanted.items()}
        if new == {ga: v for ga, v in selected.items() if ga in wanted}:
            missing = [f"{g}:{a}:{v}" for (g, a), v in new.items() if cache.get((g, a, v)) is None]
            if missing: sys.exit("ERROR: selected versions not served (add a pin line): " + " ".join(missing))
            return new, edges
        new.update({ga: v for ga, v in selected.items() if ga not in new})
        selected = new
    sys.exit("ERROR: resolution did not converge")


def main():
    roots, scope_of_root, pins, alone = [], {}, {}, []
    for line in open(os.path.join(ROOT, "build/android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line: continue
        scope, gav = line.split()
        if scope == "alone":
            alone.append(gav.split(":")); continue
        g, a, v = gav.split(":")
        if scope == "pin":  # version constraint only: applies if the module is in the graph
            pins[(g, a)] = v; continue
        if scope == "force":
            FORCED[(g, a)] = pins[(g, a)] = v; continue
        roots.append((g, a, v)); scope_of_root[(g, a)] = scope
    selected, edges = resolve(roots, pins)
    # main = reachable from compile roots
    main_set, stack = set(), [(g, a) for g, a, v in roots if scope_of_root[(g, a)] == "compile"]
    while stack:
        ga = stack.pop()
        if ga in main_set: continue
        main_set.add(ga); stack += edges.get(ga, [])
    lines = []
    for (g, a), v in sorted(selected.items()):
        n = cache[(g, a, v)]
        if n.ext is None: continue  # KMP root / pom-only: nothing to put on the classpath
        scope = "" if (g, a) in main_set else "<scope>test</scope>"
        typ = "<type>aar</type>" if n.ext == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"{typ}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    for g, a, v, ext in alone:
        typ = "<type>aar</type>" if ext == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    # lockfile, dependents before their dependencies (aapt gives the first -S dir precedence)
    order, done = [], set()
    def visit(ga):
        if ga in done: return
        done.add(ga)
        for k in edges.get(ga, []): visit(k)
        order.append(ga)
    for g, a, v in reversed(roots): visit((g, a))
    with open(os.path.join(ROOT, "build/resolved-deps.txt"), "w") as f:
        f.write("# generated by build/resolve-deps.py: group:artifact:version:type:scope, dependents first\n")
        for g, a in reversed(order):
            v = selected.get((g, a)); n = cache.get((g, a, v))
            if n is None or n.ext is None: continue
            f.write(f"{g}:{a}:{v}:{n.ext}:{'compile' if (g, a) in main_set else 'test'}\n")
        for g, a, v, ext in alone:
            f.write(f"{g}:{a}:{v}:{ext}:compile\n")
    pomf = os.path.join(ROOT, "pom.xml")
    pom = open(pomf).read()
    new = re.sub(r"(<!-- BEGIN resolved-deps[^>]*-->).*?(<!-- END resolved-deps -->)",
                 lambda m: m.group(1) + "\n" + "\n".join(lines) + "\n    " + m.group(2), pom, flags=re.S)
    open(pomf, "w").write(new)
    print(f"{len(lines)} dependencies written ({sum(1 for l in lines if 'aar' in l)} aar, "
          f"{sum(1 for l in lines if 'test' in l)} test-only)")


if __name__ == "__main__":
    main()
