"""Android steps of the Maven build (phase generate-sources).

1. Copies src/main/java into target/included-sources, less the files and folders named in
   build/excluded.txt (what does not compile yet; the README says why).
2. Unzips each AAR that maven-dependency-plugin copied to target/aar: its classes.jar goes into
   target/classes, its res/ is rewritten where Debian's aapt (API 29) rejects it, and its
   API 30+ folders are dropped (their framework attributes are unknown to API 29).
3. Runs aapt over src/main/res and the AAR res dirs: R classes for the app package, for every
   package of this tree whose R the code imports and for every AAR package; target/resources.ap_.
4. Writes test_config.properties, which Robolectric's default resource mode reads.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

T = 'target'
APP_PACKAGE = 'cn.tallavik.elderly.android.mobile'
OWN_R_PACKAGES = ['cn.tallavik.elderly.library.ui', 'cn.tallavik.elderly.library.toolkit',
                  'cn.tallavik.elderly.library.permission', 'cn.tallavik.elderly.library.upgrade',
                  'cn.tallavik.elderly.library.rtc', 'com.netease.yunxin.kit.chatkit.ui',
                  'com.netease.yunxin.kit.common.ui', 'com.netease.yunxin.kit.teamkit.ui',
                  'com.hjq.bar']


def included_sources():
    excluded = [l.strip() for l in open('build/excluded.txt', encoding='utf-8')
                if l.strip() and not l.startswith('#')]
    out = T + '/included-sources'
    shutil.rmtree(out, ignore_errors=True)
    for root, _, names in os.walk('src/main/java'):
        for name in names:
            src = os.path.join(root, name)
            rel = os.path.relpath(src, 'src/main/java')
            if any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excluded):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def aars():
    macros, pkgs, resdirs = {}, [], []
    shutil.rmtree(T + '/aar-res', ignore_errors=True)
    for f in sorted(glob.glob(T + '/aar/*.aar')):
        name = os.path.basename(f)[:-4]
        aar = T + '/aar-x/' + name
        zipfile.ZipFile(f).extractall(aar)
        m = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(m):
            pkg = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if pkg:
                pkgs.append(pkg.group(1))
        cj = os.path.join(aar, 'classes.jar')
        if os.path.exists(cj):
            with zipfile.ZipFile(cj) as z:
                z.extractall(T + '/classes')
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = T + '/aar-res/' + name
            shutil.rmtree(out, ignore_errors=True)
            shutil.copytree(res, out)
            for d in glob.glob(out + '/*-v3[0-9]*'):  # API 30+ values: the API 29 framework lacks their attrs
                shutil.rmtree(d)
            resdirs.append(out)
    files = [p for d in resdirs for p in glob.glob(d + '/**/*.xml', recursive=True)]
    for p in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for p in files:
        t = o = open(p, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
        t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t)
        if '/layout' in p:  # aapt1 wants an id declared before a forward reference to it
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)
    return pkgs, resdirs


def aapt(pkgs, resdirs):
    os.makedirs(T + '/generated-sources/r', exist_ok=True)
    extra = sorted(set(pkgs + OWN_R_PACKAGES) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', T + '/generated-sources/r',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res'] + sum([['-S', d] for d in resdirs], []) + \
          (['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []) + ['-I', '/usr/share/android-framework-res/framework-res.apk',
           '-F', T + '/resources.ap_', '--non-constant-id', '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    # android:lStar (API 31) was dropped from the styleables above; androidx.core still reads
    # ColorStateListItem_android_lStar, so it is pointed at the library's own lStar attribute.
    for r in glob.glob(T + '/generated-sources/r/**/R.java', recursive=True):
        t = open(r, encoding='utf-8').read()
        n = re.sub(r'(public static int ColorStateListItem_lStar = (\d+);)',
                   r'\1\n        public static int ColorStateListItem_android_lStar = \2;', t)
        if n != t:
            open(r, 'w', encoding='utf-8').write(n)
    os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
    a = os.path.abspath(T)
    with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as f:
        f.write(f'android_resource_apk={a}/resources.ap_\n'
                f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_merged_assets={os.path.abspath("src/main/assets")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


included_sources()
aapt(*aars())
