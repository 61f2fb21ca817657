#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, puts their classes on the class paths, makes their
resources readable by Debian's aapt 1, and runs aapt over the app's and their resources.

Classes of libraries built on the old support library are rewritten for AndroidX by jetify.py.
Usage: aars.py <project dir>. It reads target/aar-main (compile scope) and target/aar-all
(test scope too), writes target/aar/<name>, target/generated-sources/r and target/resources.ap_.
"""
import os, re, shutil, subprocess, sys, zipfile
import jetify

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
unpacked = os.path.join(target, 'aar')
framework = '/usr/share/android-framework-res/framework-res.apk'
types = jetify.load_types(os.path.join(target, 'processor', 'jetifier-core.jar'))

def aars(folder):
    folder = os.path.join(target, folder)
    return sorted(f for f in os.listdir(folder) if f.endswith('.aar')) if os.path.isdir(folder) else []

main_aars = aars('aar-main')
test_aars = [a for a in aars('aar-all') if a not in main_aars]

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
SKIPPED_FOLDER = re.compile(r'-v[34]\d$')

def filter_xml(text, folder, macros):
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = MACRO.sub('', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>',
                            '<attr name="android_lStar" format="reference|string|color|dimension|boolean|integer|float|fraction"/>')
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

def unpack(aar, folder, classes):
    name = aar[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(target, folder, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        meta = entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module')
                        if entry.endswith('/') or (entry.startswith('META-INF/') and not meta):
                            continue
                        data = z.read(entry)
                        if not aar.startswith('androidx.'):  # AndroidX libraries are Jetifier's output already
                            data = jetify.rewrite_entry(entry, data, types)
                        dest = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(data)
        res = os.path.join(out, 'res')
        if os.path.isdir(res):
            macros = {}
            for root, _, files in os.walk(res):
                for f in files:
                    if f.endswith('.xml'):
                        for m in MACRO.finditer(open(os.path.join(root, f), encoding='utf-8').read()):
                            macros[m.group(1)] = m.group(2).strip()
            filtered = os.path.join(out, 'res-filtered')
            for sub in sorted(os.listdir(res)):
                if SKIPPED_FOLDER.search(sub):
                    continue
                os.makedirs(os.path.join(filtered, sub), exist_ok=True)
                for f in os.listdir(os.path.join(res, sub)):
                    src, dst = os.path.join(res, sub, f), os.path.join(filtered, sub, f)
                    if f.endswith('.xml'):
                        with open(src, encoding='utf-8') as i, open(dst, 'w', encoding='utf-8') as o:
                            o.write(filter_xml(i.read(), sub, macros))
                    else:
                        shutil.copyfile(src, dst)
    return out

os.makedirs(os.path.join(target, 'classes'), exist_ok=True)
os.makedirs(os.path.join(target, 'test-classes'), exist_ok=True)
res_dirs, packages = [], ['com.base.common']  # com.base.common.R: the app's R under the name 4 files import
for aar in main_aars:
    out = unpack(aar, 'aar-main', os.path.join(target, 'classes'))
    rtxt = os.path.join(out, 'R.txt')
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(out, 'res-filtered')):
        res_dirs.append(os.path.join(out, 'res-filtered'))
for aar in test_aars:
    unpack(aar, 'aar-all', os.path.join(target, 'test-classes'))

r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
           '-S', os.path.join(base, 'src/main/res')]
for d in res_dirs:
    command += ['-S', d]
command += ['-J', r_dir, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.call(command))
