#!/usr/bin/env python3
"""Copies each exploded AAR's res/ into <out>/<name>/res, rewritten so that aapt 1 can read it.

Usage: prepres.py <exploded-aars-dir> <out-dir>
The rules answer aapt 1 errors (see map/android-build.md section 2):
  1. <macro name="n">v</macro>: dropped, and every @macro/n is replaced with v.
  2. <id name="x"/> becomes <item type="id" name="x"/>.
  3. <attr name="android:..." format="..."/>: the format is dropped.
  4. dirs with a -vNN qualifier, NN > MAXAPI (29, framework-res.apk), are left out.
  5. in XML outside values/, "@id/ becomes "@+id/.
  6. <dimen name="n">30%</dimen> becomes <item name="n" type="dimen">30%</item>.
  7. android:lStar (API 31) stays: tools/lstar-shim defines it (see tools/aapt-link.sh).
  8. an attr that two libraries define with different formats gets the union of them in both
     (material and pinview: cursorColor), else "already defined with incompatible format".
"""
import os
import re
import shutil
import sys

MAXAPI = 29

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
ID_TAG = re.compile(r'<id(\s[^>]*?)\s*/>|<id(\s[^>]*?)>\s*</id>')
ANDROID_ATTR = re.compile(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
PERCENT_DIMEN = re.compile(r'<dimen(\s+name="[^"]+")\s*>([^<]*%)</dimen>')
ATTR_FORMAT = re.compile(r'<attr\b[^>]*>')
ATTR_NAME = re.compile(r'\bname="([^":]+)"')
FORMAT_VALUE = re.compile(r'\bformat="([^"]*)"')
VERSION = re.compile(r'-v(\d+)(?=-|$)')


def res_dirs(aars):
    for name in sorted(os.listdir(aars)):
        res = os.path.join(aars, name, 'res')
        if os.path.isdir(res):
            yield name, res


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def attr_tags(text):
    for m in ATTR_FORMAT.finditer(text):
        name, fmt = ATTR_NAME.search(m.group(0)), FORMAT_VALUE.search(m.group(0))
        if name and fmt:
            yield m, name.group(1), fmt.group(1)


def collect(aars):
    macros, formats = {}, {}
    for _, res in res_dirs(aars):
        for d in os.listdir(res):
            if not d.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith('.xml'):
                    text = read(os.path.join(res, d, f))
                    for m in MACRO.finditer(text):
                        macros[m.group(1)] = m.group(2).strip()
                    for _, name, fmt in attr_tags(text):
                        formats.setdefault(name, set()).add(fmt)
    merged = {n: '|'.join(sorted({x for f in fs for x in f.split('|')})) for n, fs in formats.items() if len(fs) > 1}

    def resolve(v, depth=0):
        m = MACRO_REF.fullmatch(v)
        return resolve(macros[m.group(1)], depth + 1) if m and m.group(1) in macros and depth < 20 else v
    return {k: resolve(v) for k, v in macros.items()}, merged


def merge_formats(text, merged):
    for m, name, fmt in reversed(list(attr_tags(text))):
        if name in merged:
            tag = FORMAT_VALUE.sub('format="%s"' % merged[name], m.group(0))
            text = text[:m.start()] + tag + text[m.end():]
    return text


def rewrite(text, values, macros, merged):
    if values:
        text = merge_formats(text, merged)
        text = MACRO.sub('', text)
        text = ID_TAG.sub(lambda m: '<item type="id"%s/>' % (m.group(1) or m.group(2)), text)
        text = ANDROID_ATTR.sub(lambda m: FORMAT.sub('', m.group(0)), text)
        text = PERCENT_DIMEN.sub(r'<item\1 type="dimen">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), text)


def main(aars, out):
    macros, merged = collect(aars)
    if os.path.isdir(out):
        shutil.rmtree(out)
    count = 0
    for name, res in res_dirs(aars):
        for d in sorted(os.listdir(res)):
            v = VERSION.search(d)
            if v and int(v.group(1)) > MAXAPI:
                continue
            src = os.path.join(res, d)
            dst = os.path.join(out, name, 'res', d)
            os.makedirs(dst, exist_ok=True)
            for f in os.listdir(src):
                if f.endswith('.xml'):
                    text = rewrite(read(os.path.join(src, f)), d.startswith('values'), macros, merged)
                    with open(os.path.join(dst, f), 'w', encoding='utf-8') as w:
                        w.write(text)
                else:
                    shutil.copyfile(os.path.join(src, f), os.path.join(dst, f))
        count += 1
    print('prepres: %d res dirs, %d macros, attr formats merged: %s' % (count, len(macros), ' '.join(sorted(merged))))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
