#!/usr/bin/env python3
"""Keeps the numeric resource ids written in the code (2131xxxxxx = 0x7fTTEEEE) and gives every
resource the code names a definition.

  public-ids.py            adds each numeric id of the code that src/main/res/values/public.xml
                           lacks, with a name guessed from its use. Names already there are kept,
                           so an entry can be renamed by hand.
  public-ids.py --placeholders DIR [--aars DIR]
                           writes DIR/res: a plain placeholder for each name pinned in public.xml
                           and each R.<type>.<name> of the app's R in the code that neither
                           src/main/res nor a library defines (ids: always). aapt-link.sh passes DIR
                           as the -S after src/main/res, so a real definition there always wins.
The type bytes are those of the original build. aapt 1 keeps type 0x01 for attr, so the numbers of
type 0x01 (anim) and 0x04 (attr) can't be kept: they are listed, and their callers need R names.
"""
import argparse
import glob
import os
import re
import shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
PUBLIC = os.path.join(RES, 'values/public.xml')
TYPES = {0x03: 'array', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font',
         0x0a: 'id', 0x0b: 'integer', 0x0d: 'layout', 0x0f: 'menu', 0x11: 'plurals', 0x12: 'raw',
         0x13: 'string', 0x14: 'style'}
UNPINNABLE = {0x01: 'anim', 0x04: 'attr'}
FILE_TYPES = ('anim', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'raw', 'xml')
VALUE_TYPES = ('array', 'attr', 'bool', 'color', 'dimen', 'id', 'integer', 'plurals', 'string', 'style')
NUMBER = re.compile(r'\b(21[0-9]{8}|0x7[fF][0-9a-fA-F]{6})\b')
R_REF = re.compile(r'(?<![\w.])((?:app\.|com\.quaranix\.messenger\.android\.)?)R\.(%s)\.(\w+)'
                   % '|'.join(FILE_TYPES + VALUE_TYPES))
LIB_R_IMPORT = re.compile(r'^import\s+(?!app\.R\b|com\.quaranix\.messenger\.android\.R\b)[\w.]+\.R;?\s*$', re.M)
ASSIGN = re.compile(r'(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*(?!=)')
BRANCH = re.compile(r'(?:"([\w\- ]+)"|(\w+))\s*(?:->|to\b)')
BINDING_VAR = re.compile(r'(\w+)\s*=\s*\([\w.<>]+\)\s*\w+\[(\d+)\]')
PUT = re.compile(r'\.put\(\s*(\d{10})\s*,\s*(\d+)\s*\)')
INCLUDES = re.compile(r'new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{[^}]*\}\s*,\s*new int\[\]\s*\{([^}]*)\}')
GENERIC = {'id', 'i', 'it', 'res', 'resid', 'resource', 'value', 'result', 'view', 'v', 'drawable', 'color',
           'text', 'string', 'icon', 'iconres', 'layout', 'layoutid', 'style', 'theme', 'builder', 'binding',
           'root', 'rootview', 'missingid', 'str', 's', 'status', 'val', 'var', 'return', 'else', 'if', 'is',
           'this', 'msg', 'message', 'int', 'final', 'case', 'x', 'y', 'n', 'z', 'b', 'c', 'd', 'a'}
KEYWORDS = {'abstract', 'assert', 'boolean', 'break', 'byte', 'case', 'catch', 'char', 'class', 'const', 'continue',
            'default', 'do', 'double', 'else', 'enum', 'extends', 'final', 'finally', 'float', 'for', 'goto', 'if',
            'implements', 'import', 'instanceof', 'int', 'interface', 'long', 'native', 'new', 'package', 'private',
            'protected', 'public', 'return', 'short', 'static', 'super', 'switch', 'synchronized', 'this', 'throw',
            'throws', 'transient', 'try', 'void', 'volatile', 'while', 'true', 'false', 'null', 'fun', 'object'}


def sources():
    for top in ('src/main/java', 'stubs'):
        for path in glob.glob(os.path.join(ROOT, top, '**/*.*'), recursive=True):
            if path.endswith(('.java', '.kt')):
                with open(path, encoding='utf-8', errors='replace') as f:
                    yield path, f.read()


def snake(name):
    name = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name.replace('-', '_').replace(' ', '_'))
    name = re.sub(r'[^a-z0-9_]', '', name.lower()).strip('_')
    return name if name and name[0].isalpha() else 'r_' + name


def type_of(n):
    return n >> 24 == 0x7f and ((n >> 16) & 0xff)


def read_public():
    names = {}
    if os.path.exists(PUBLIC):
        for t, name, i in re.findall(r'<public type="(\w+)" name="([\w.]+)" id="(0x[0-9a-f]+)"', open(PUBLIC).read()):
            names[int(i, 16)] = (t, name)
    return names


def split_args(text, i):
    """The arguments of the call whose '(' ends just before text[i]."""
    args, depth, start = [], 0, i
    while i < len(text):
        ch = text[i]
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            if depth == 0:
                return args + [text[start:i]]
            depth -= 1
        elif ch == ',' and depth == 0:
            args.append(text[start:i])
            start = i + 1
        i += 1
    return args


def passed_slots(slots, owner, cls, text, i, by_class):
    """Names the slots of the id table 'owner' that a call new cls(...)/super(...) passes as
    bindings[k], after the parameter names of cls's constructor."""
    decl = re.search(r'\b%s\s*\(' % cls, by_class.get(cls, ('', ''))[1].split('class ' + cls, 1)[-1])
    if not decl:
        return
    body = by_class[cls][1].split('class ' + cls, 1)[-1]
    params = [p.split()[-1] if p.split() else '' for p in split_args(body, decl.end())]
    for pos, arg in enumerate(split_args(text, i)):
        k = re.fullmatch(r'\s*\(*\s*(?:\([\w.<>]+\)\s*)?\w+\[(\d+)\]\s*\)*\s*', arg)
        if k and pos < len(params) and re.fullmatch(r'\w+', params[pos]):
            slots.setdefault((owner, int(k.group(1))), params[pos])


def binding_names(files):
    """Layout and view-id names from the data-binding code: the mapper's tag strings, the
    included-layout tables and the binding fields that the mapper fills from each id table."""
    by_class = {}
    for path, text in files:
        for c in re.findall(r'\bclass\s+(\w+)', text):
            by_class.setdefault(c, (path, text))
    layouts, ids, slots = {}, {}, {}
    for path, text in files:
        if 'DataBinderMapperImpl' not in path:
            continue
        for block in re.split(r'\bcase\s+\d+\s*:', text):
            tag = re.search(r'"layout/(\w+?)_\d+"', block)
            table = re.search(r'(\w+)\.\w*[Ii]ds\b', block)
            made = re.search(r'new\s+(\w*Binding\w*)\s*\(', block.split(tag.group(0))[1] if tag else block)
            if tag and made:
                layouts.setdefault(made.group(1), tag.group(1))
            owner = table.group(1) if table else made and made.group(1)
            for var, k in BINDING_VAR.findall(block):
                slots.setdefault((owner, int(k)), var)
            for m in re.finditer(r'new\s+(\w*Binding\w*)\s*\(', block):
                passed_slots(slots, owner, m.group(1), block, m.end(), by_class)
    found = {}
    for path, text in files:
        for names, numbers in INCLUDES.findall(text):
            for name, n in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d{10}', numbers)):
                found[int(n)] = name
    included = set(found)
    parents = {}
    for c, name in layouts.items():
        text = by_class.get(c, ('', ''))[1]
        parent = re.search(r'\bclass\s+%s\s+extends\s+(\w+)' % c, text)
        if parent:
            parents.setdefault(parent.group(1), []).append(name)
        for n in NUMBER.findall(text):
            if type_of(int(n, 0)) == 0x0d and int(n, 0) not in included:
                found.setdefault(int(n, 0), name)
    for p, names in parents.items():
        for n in NUMBER.findall(by_class.get(p, ('', ''))[1]):
            if type_of(int(n, 0)) == 0x0d and len(set(names)) == 1 and p not in layouts:
                found.setdefault(int(n, 0), names[0])
    for path, text in files:
        c = os.path.basename(path).split('.')[0]
        for var, k in BINDING_VAR.findall(text):
            slots.setdefault((c, int(k)), var)
        parent = re.search(r'\bclass\s+%s\s+extends\s+(\w+)' % c, text)
        for m in re.finditer(r'\bsuper\s*\(', text):
            if parent:
                passed_slots(slots, c, parent.group(1), text, m.end(), by_class)
        for n, k in PUT.findall(text):
            if (c, int(k)) in slots:
                ids.setdefault(int(n), slots[(c, int(k))])
    return found, ids


def guess(n, path, text, pos):
    """A name for number n from the line it stands in: a when-branch or map key, the variable or
    parameter it is assigned to, the variable that an 'id = n;' lookup fills; else the class."""
    start = text.rfind('\n', 0, pos) + 1
    line = text[start:pos]
    cls = os.path.basename(path).split('.')[0]
    if type_of(n) == 0x0d and re.search(r'setContentView|inflate|return\s*$', line):
        for suffix, prefix in (('Activity', 'activity_'), ('Fragment', 'fragment_'), ('Dialog', 'dialog_')):
            if cls.endswith(suffix) and len(cls) > len(suffix):
                return prefix + snake(cls[:-len(suffix)])
    if re.search(r'\bid\s*=\s*$', line):
        after = re.search(r'(\w+)\s*=\s*[^;\n]*\(\s*\w+\s*,\s*id\s*\)', text[pos:pos + 400])
        if after:
            return after.group(1)
    for m in reversed(list(BRANCH.finditer(line))):
        label = m.group(1) or m.group(2)
        if label.lower() not in GENERIC and not label.isdigit():
            return label
    for m in reversed(list(ASSIGN.finditer(line))):
        if m.group(1).lower() not in GENERIC and not m.group(1)[0].isdigit():
            return m.group(1)
    return cls


def symbolic_refs(files):
    refs = set()
    for path, text in files:
        own = not LIB_R_IMPORT.search(text)
        for prefix, t, name in R_REF.findall(text):
            if prefix or own:
                refs.add((t, name))
    return refs


def update():
    files = list(sources())
    names = read_public()
    taken = {(t, name) for t, name in names.values()}
    symbolic = symbolic_refs(files)
    layouts, ids = binding_names(files)
    skipped = {}
    new = 0
    for path, text in files:
        for m in NUMBER.finditer(text):
            n = int(m.group(1), 0)
            t = type_of(n)
            if t in UNPINNABLE:
                line = text.count('\n', 0, m.start()) + 1
                skipped.setdefault(n, '%s:%d' % (os.path.relpath(path, ROOT), line))
            if t not in TYPES or n in names:
                continue
            rtype = TYPES[t]
            raw = layouts.get(n) if t == 0x0d else ids.get(n) if t == 0x0a else None
            raw = raw or guess(n, path, text, m.start())
            name = raw if rtype == 'id' and (rtype, raw) in symbolic else snake(raw)
            if name in KEYWORDS:
                name += '_'
            base, k = name, 2
            while (rtype, name) in taken:
                name, k = '%s_%d' % (base, k), k + 1
            taken.add((rtype, name))
            names[n] = (rtype, name)
            new += 1
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- The numeric ids written in the code, kept by name. Written by tools/public-ids.py,',
             '     which keeps the names here: rename an entry here (and its definition) if need be. -->',
             '<resources>']
    for n in sorted(names, key=lambda n: (names[n][0], n)):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (names[n][0], names[n][1], n))
    lines.append('</resources>')
    with open(PUBLIC, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    counts = {}
    for t, _ in names.values():
        counts[t] = counts.get(t, 0) + 1
    print('public.xml: %d ids (%d new): %s' % (len(names), new, ' '.join('%s=%d' % kv for kv in sorted(counts.items()))))
    for n, where in sorted(skipped.items()):
        print('  not pinnable (%s 0x%08x): %s' % (UNPINNABLE[type_of(n)], n, where))


def defined_in(res):
    """(type, name) of every resource that a res dir defines."""
    found = set()
    for d in glob.glob(os.path.join(res, '*')):
        base = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            name = os.path.basename(f).split('.')[0]
            if base != 'values':
                found.add((base, name))
            if not f.endswith('.xml') or os.path.basename(f) == 'public.xml':
                continue
            text = open(f, encoding='utf-8').read()
            found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
            if base != 'values':
                continue
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?\bname="[^"]+"[^>]*)>', text):
                name = re.search(r'\bname="([^"]+)"', attrs).group(1).replace('.', '_')
                t = re.search(r'\btype="(\w+)"', attrs)
                t = t.group(1) if tag == 'item' and t else 'array' if tag.endswith('array') else tag
                found.add((t, name))
    return found


def library_names(aars):
    found = set()
    for f in glob.glob(os.path.join(aars, '*/R.txt')):
        for line in open(f):
            p = line.split()
            if len(p) >= 3 and p[1] != 'styleable':
                found.add((p[1], p[2]))
    return found


NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
VALUE = {'array': '<string-array name="{0}"><item>{1}</item></string-array>',
         'attr': '<attr name="{0}" format="reference|color|dimension|boolean|integer|float|string" />',
         'bool': '<bool name="{0}">false</bool>',
         'color': '<color name="{0}">#FF808080</color>',
         'dimen': '<dimen name="{0}">8dp</dimen>',
         'id': '<item type="id" name="{0}" />',
         'integer': '<integer name="{0}">0</integer>',
         'plurals': '<plurals name="{0}"><item quantity="one">{1}</item><item quantity="other">{1}</item></plurals>',
         'string': '<string name="{0}">{1}</string>',
         'style': '<style name="{0}" />'}
FILE = {'anim': '<alpha %s android:duration="1" android:fromAlpha="1" android:toAlpha="1" />' % NS,
        # A vector (one grey square), which both views and Compose's painterResource draw.
        'drawable': '<vector %s android:width="24dp" android:height="24dp" android:viewportWidth="24" '
                    'android:viewportHeight="24"><path android:fillColor="#FF9E9E9E" android:pathData="M0,0h24v24h-24z" />'
                    '</vector>' % NS,
        'font': '<font-family %s />' % NS,
        'layout': '<FrameLayout %s android:layout_width="match_parent" android:layout_height="match_parent" />' % NS,
        'menu': '<menu %s />' % NS,
        'xml': '<PreferenceScreen %s />' % NS}
FILE['mipmap'] = FILE['drawable']
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'  # fonts-dejavu-core; without it an empty font-family


def write_placeholder(res, t, name):
    d = os.path.join(res, t)
    os.makedirs(d, exist_ok=True)
    if t == 'font' and os.path.exists(FONT):
        shutil.copyfile(FONT, os.path.join(d, name + '.ttf'))
    elif t == 'raw':
        with open(os.path.join(d, name), 'w') as f:
            f.write('placeholder\n')
    else:
        with open(os.path.join(d, name + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + FILE[t] + '\n')


def placeholders(out, aars):
    files = list(sources())
    names = read_public()
    wanted = set(names.values()) | symbolic_refs(files)
    have = defined_in(RES) | library_names(aars)
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        shutil.rmtree(res)
    os.makedirs(os.path.join(res, 'values'))
    values, count = [], 0
    for t, name in sorted(wanted):
        if t == 'id' or (t, name) not in have:
            count += 1
            if t in VALUE:
                values.append('    ' + VALUE[t].format(name, name.replace('_', ' ')))
            else:
                write_placeholder(res, t, name)
    with open(os.path.join(res, 'values/placeholders.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(values))
    missing = {int(m, 0) for _, text in files for m in NUMBER.findall(text)}
    missing = [n for n in missing if type_of(n) in TYPES and n not in names]
    print('placeholders: %d resources%s' % (count, '; %d numeric ids not in public.xml: run tools/public-ids.py'
                                             % len(missing) if missing else ''))


if __name__ == '__main__':
    a = argparse.ArgumentParser()
    a.add_argument('--placeholders')
    a.add_argument('--aars', default=os.path.join(ROOT, 'aars/target/aar'))
    args = a.parse_args()
    if args.placeholders:
        placeholders(args.placeholders, args.aars)
    else:
        update()
