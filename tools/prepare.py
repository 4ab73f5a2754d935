# Build step (generate-sources): unzips the AARs onto the class path, stages src/main/java less the
# files named in excluded-sources.txt into target/staged, and makes R with Debian's aapt.
import glob, os, re, shutil, subprocess, zipfile
T = 'target'
APP = 'com.talberix.airpodsking'
# packages of this app whose R the code imports
OWN = ['com.talberix.core', 'com.talberix.common', 'com.talberix.guides', 'com.talberix.pay',
       'com.talberix.ad', 'com.talberix.statistics']

for kind in ('aar', 'test-aar'):
    for a in glob.glob(f'{T}/{kind}/*.aar'):
        d = a[:-4]
        if not os.path.isdir(d): zipfile.ZipFile(a).extractall(d)

S, P = [], []
for d in sorted(x for x in glob.glob(f'{T}/aar/*') if os.path.isdir(x)):
    for j in glob.glob(f'{d}/classes.jar') + glob.glob(f'{d}/libs/*.jar'):
        zipfile.ZipFile(j).extractall(f'{T}/classes')
    # Debian's framework-res is API 29: resources for API 30 and later name attributes it lacks
    for q in glob.glob(f'{d}/res/*-v[3-9][0-9]'): shutil.rmtree(q)
    if os.path.isdir(f'{d}/res') and os.listdir(f'{d}/res'):
        for f in glob.glob(f'{d}/res/values*/*.xml'):
            s = open(f, encoding='utf-8').read()
            s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s2 = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s2)
            s2 = s2.replace('<attr name="android:lStar"/>', '')
            if s2 != s: open(f, 'w', encoding='utf-8').write(s2)
        for f in glob.glob(f'{d}/res/layout*/*.xml'):
            s = open(f, encoding='utf-8').read()
            s2 = s.replace('"@id/', '"@+id/')
            if s2 != s: open(f, 'w', encoding='utf-8').write(s2)
        S += ['-S', f'{d}/res']
        P.append(re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1))
for d in [x for x in glob.glob(f'{T}/test-aar/*') if os.path.isdir(x)]:
    for j in glob.glob(f'{d}/classes.jar'):
        zipfile.ZipFile(j).extractall(f'{T}/test-classes')

excluded = {l.strip() for l in open('excluded-sources.txt', encoding='utf-8') if l.strip() and not l.startswith('#')}
shutil.rmtree(f'{T}/staged', ignore_errors=True)
for root, _, names in os.walk('src/main/java'):
    for n in names:
        src = os.path.join(root, n)
        rel = os.path.relpath(src, 'src/main/java')
        if rel in excluded: continue
        os.makedirs(os.path.join(T, 'staged', os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(src, os.path.join(T, 'staged', rel))

r = f'{T}/generated-sources/r'
shutil.rmtree(r, ignore_errors=True)
os.makedirs(r)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res', *S, *(['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []), '-I', '/usr/share/android-framework-res/framework-res.apk',
                '-J', r, '-F', f'{T}/resources.ap_', '--extra-packages', ':'.join(sorted(set(P + OWN)))], check=True)
def with_lstar(s):
    # android:lStar (API 31) is dropped for aapt, but androidx core reads ColorStateListItem_android_lStar
    m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\};', s)
    if not m: return s
    ids = sorted([int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))] + [0x0101064c])
    pos = ids.index(0x0101064c)
    s = s[:m.start(1)] + ', '.join('0x%08x' % i for i in ids) + s[m.end(1):]
    s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= pos)) + ';', s)
    return s.replace('int ColorStateListItem_alpha', f'int ColorStateListItem_android_lStar = {pos};\n        public static final int ColorStateListItem_alpha')
for f in glob.glob(f'{r}/**/R.java', recursive=True):
    s = open(f, encoding='utf-8').read()
    s = with_lstar(re.sub(r'/\*.*?\*/', '', s, flags=re.S))
    open(f, 'w', encoding='utf-8').write('\n'.join(l for l in s.split('\n') if l.strip()))
os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_resource_apk={os.path.abspath(T)}/resources.ap_\n'
            f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
            f'android_custom_package={APP}\n')
