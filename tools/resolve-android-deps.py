#!/usr/bin/env python3
"""Resolve AndroidX/Google AAR dependency closures the way Gradle would (highest
version wins, POM types ignored) and write them as a flat Maven dependency list.

Where an artifact publishes Gradle module metadata (.module), its runtime variant's dependencies
and dependencyConstraints are used instead of the POM, as Gradle does. The constraints keep e.g. all
androidx.lifecycle artifacts on one version (POMs alone would mix 2.8.7 with 2.6.1 and 2.0.0).

Why: androidx POMs cannot be resolved by Maven directly: many edges point at AARs
without <type>aar</type>, KMP artifacts use exact ranges like [1.7.5] that
conflict, and Maven's nearest-wins can pick versions that are too old.

Usage: tools/resolve-android-deps.py            (reads android-deps.txt, android-test-deps.txt,
                                                 rewrites the GENERATED blocks in
                                                 android-libs/pom.xml and android-test-libs/pom.xml)
Input lines: group:artifact:version   ('#' comments allowed)
Groups walked by this script: androidx.*, com.google.android.*. Any other group
(kotlin, kotlinx, guava, ...) is emitted as an ordinary jar dependency at the
highest requested version and left to Maven's normal transitive resolution.
"""
import os, re, json, subprocess, sys, concurrent.futures
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

# groups that publish AARs outside androidx: walked the same way, so their AARs get <type>aar</type>
AAR_GROUPS = ('io.coil-kt', 'com.kyleduo.switchbutton', 'com.tencent.mm.opensdk', 'com.davemorrissey.labs', 'com.karumi', 'com.google.accompanist', 'com.github.bumptech.glide', 'io.reactivex.rxjava2', 'com.airbnb.android')

def walked(g):
    return g.startswith('androidx.') or g.startswith('com.google.android.') or g in AAR_GROUPS

def vkey(v):
    """1.1.0-alpha01 < 1.1.0-beta02 < 1.1.0-rc01 < 1.1.0 < 1.1.1 (other suffixes such as -android count as release)."""
    m = re.match(r'([\d.]+)(?:-(.*))?$', v)
    if not m: return ((), 3, 0, v)
    nums = tuple(int(x) for x in m.group(1).strip('.').split('.') if x)
    nums = nums + (0,) * (4 - len(nums))
    q = m.group(2) or ''
    qm = re.match(r'(alpha|beta|rc)(\d*)', q, re.I)
    if qm: return (nums, {'alpha': 0, 'beta': 1, 'rc': 2}[qm.group(1).lower()], int(qm.group(2) or 0), q)
    return (nums, 3, 0, q)

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    def get(c):
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
                            f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom'], capture_output=True, text=True, cwd='/tmp')
        return c, os.path.exists(pom_path(*c))
    with concurrent.futures.ThreadPoolExecutor(6) as ex:
        for c, ok in ex.map(get, missing):
            if not ok:
                sys.exit(f'ERROR: POM not available from the repository: {c[0]}:{c[1]}:{c[2]}')

def module_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.module')

NO_MODULE_CACHE = os.path.join(ROOT, 'tools', '.no-module-cache.txt')
_no_module = set(tuple(l.split(':')) for l in open(NO_MODULE_CACHE).read().split()) if os.path.exists(NO_MODULE_CACHE) else set()
def fetch_modules(coords):
    """Gradle module metadata (.module), where published: its dependencyConstraints keep
    atomic groups (all androidx.lifecycle:*, all compose ui:* ...) on one version, as Gradle does."""
    missing = [c for c in coords if c not in _no_module and not os.path.exists(module_path(*c))]
    def get(c):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
                        f'-Dartifact={c[0]}:{c[1]}:{c[2]}:module'], capture_output=True, text=True, cwd='/tmp')
        return c, os.path.exists(module_path(*c))
    with concurrent.futures.ThreadPoolExecutor(6) as ex:
        for c, ok in ex.map(get, missing):
            if not ok:
                _no_module.add(c)
                with open(NO_MODULE_CACHE, 'a') as f: f.write(':'.join(c) + '\n')

def runtime_variant(g, a, v):
    """The variant Gradle would pick for an Android app's runtime class path, or None without .module."""
    p = module_path(g, a, v)
    if not os.path.exists(p): return None
    best, rank = None, -1
    for var in json.load(open(p)).get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime' or at.get('org.gradle.category', 'library') != 'library':
            continue
        r = {'androidJvm': 3, 'jvm': 2, None: 1}.get(at.get('org.jetbrains.kotlin.platform.type'), 0)
        if r > rank: best, rank = var, r
    return best

def _ver(d):
    ver = d.get('version', {})
    return ver.get('strictly') or ver.get('requires') or ver.get('prefers')

def constraints(g, a, v):
    var = runtime_variant(g, a, v)
    if not var: return []
    return sorted({(c['group'], c['module'], _ver(c)) for c in var.get('dependencyConstraints', []) if _ver(c)})

def deps_of(g, a, v):
    """Dependencies as Gradle sees them: from .module (runtime variant) when published, else from the POM."""
    var = runtime_variant(g, a, v)
    if var is None: return read_pom(g, a, v)[2]
    if 'available-at' in var:
        at = var['available-at']
        return [(at['group'], at['module'], at['version'])]
    out = []
    for d in var.get('dependencies', []):
        if d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'): continue
        if _ver(d): out.append((d['group'], d['module'], _ver(d)))
    return out

_cache = {}
def read_pom(g, a, v):
    k = (g, a, v)
    if k in _cache: return _cache[k]
    if not os.path.exists(pom_path(g, a, v)): fetch([k])
    t = ET.parse(pom_path(g, a, v)).getroot()
    pk = t.findtext(NS + 'packaging') or 'jar'
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        scope = d.findtext(NS + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true':
            continue
        dv = (d.findtext(NS + 'version') or '').strip().strip('[]()').split(',')[0]
        deps.append((d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId'), dv))
    kmp_root = any(dg == g and da == a + '-android' for dg, da, _ in deps)
    _cache[k] = (pk, kmp_root, deps)
    return _cache[k]

def resolve(roots):
    sel = {}
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]): sel[(g, a)] = v
    while True:
        # walk the graph (breadth first) with the current selection and collect every requested version
        seen, req, cons = set(), {}, {}
        for g, a, v in roots: req.setdefault((g, a), []).append(v)
        frontier = list(dict.fromkeys((g, a) for g, a, _ in roots))
        while frontier:
            frontier = [ga for ga in frontier if ga not in seen]
            seen.update(frontier)
            fetch([(g, a, sel[(g, a)]) for g, a in frontier if walked(g)])
            fetch_modules([(g, a, sel[(g, a)]) for g, a in frontier if walked(g)])
            nxt = []
            for ga in frontier:
                if not walked(ga[0]): continue
                for cg, ca, cv in constraints(ga[0], ga[1], sel[ga]):
                    cons.setdefault((cg, ca), []).append(cv)
                for dg, da, dv in deps_of(ga[0], ga[1], sel[ga]):
                    if not dv: continue
                    req.setdefault((dg, da), []).append(dv)
                    if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]):
                        sel[(dg, da)] = dv
                    if (dg, da) not in seen: nxt.append((dg, da))
            frontier = list(dict.fromkeys(nxt))
        # constraints only raise versions of modules that are in the graph anyway
        new = {ga: max(vs + cons.get(ga, []), key=vkey) for ga, vs in req.items() if ga in seen}
        if new == {k: v for k, v in sel.items() if k in seen}:
            return {k: sel[k] for k in seen}
        sel = new

def kind(g, a, v):
    if not walked(g): return 'ext'
    pk, kmp_root, _ = read_pom(g, a, v)
    if kmp_root: return 'none'          # KMP root: metadata-only jar, classes are in <a>-android
    return 'aar' if pk == 'aar' else 'jar'

def read_roots(f):
    out = []
    p = os.path.join(ROOT, f)
    if not os.path.exists(p): return out
    for line in open(p):
        line = line.split('#')[0].strip()
        if line: out.append(tuple(line.split(':')))
    return out

EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
def render(sel, only=None):
    lines = []
    for (g, a), v in sorted(sel.items()):
        if only is not None and (g, a) not in only: continue
        k = kind(g, a, v)
        if k == 'none': continue
        if k == 'aar':
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>{EXCL}</dependency>')
        elif k == 'jar':
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{EXCL}</dependency>')
        else:
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
    return '\n'.join(lines)

def splice(pom, body):
    p = os.path.join(ROOT, pom)
    s = open(p).read()
    s2 = re.sub(r'(<!-- BEGIN GENERATED[^>]*-->\n).*?( *<!-- END GENERATED -->)',
                lambda m: m.group(1) + body + '\n' + m.group(2), s, flags=re.S)
    open(p, 'w').write(s2)

def topo(sel, roots):
    """Artifacts ordered consumers-before-dependencies (the overlay order AGP uses for resources)."""
    out, seen = [], set()
    def visit(ga):
        if ga in seen or ga not in sel: return
        seen.add(ga)
        if walked(ga[0]):
            for dg, da, _ in deps_of(ga[0], ga[1], sel[ga]): visit((dg, da))
        out.append(ga)
    for g, a, _ in roots: visit((g, a))
    return [f'{a}-{sel[(g, a)]}' for g, a in reversed(out) if kind(g, a, sel[(g, a)]) == 'aar']

main_roots = read_roots('android-deps.txt')
test_roots = read_roots('android-test-deps.txt')
main = resolve(main_roots)
both = resolve(main_roots + test_roots)
for ga, v in main.items():
    if both.get(ga) != v:
        print(f'WARNING: test deps raise {ga[0]}:{ga[1]} {v} -> {both[ga]} (main keeps {v})')
splice('android-libs/pom.xml', render(main))
with open(os.path.join(ROOT, 'android-libs', 'aar-order.txt'), 'w') as f:
    f.write('# generated by tools/resolve-android-deps.py: resource overlay order (first wins)\n')
    f.write('\n'.join(topo(main, main_roots)) + '\n')
splice('android-test-libs/pom.xml', render(both, only=set(both) - set(main)))
print(f'main: {len(main)} artifacts, test-only: {len(set(both) - set(main))}')
