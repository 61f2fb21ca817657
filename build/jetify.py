#!/usr/bin/env python3
"""Rewrites a jar's classes for AndroidX as Android's Jetifier does on a Gradle build: in every
class's constant pool, each support-library type becomes its AndroidX type, by the type map of
Jetifier's own configuration (default.generated.config in jetifier-core).

Usage: jetify.py <jetifier-core jar> <input jar> <output jar>; aars.py imports it for the AARs.
"""
import json, re, struct, sys, zipfile

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
SUPPORT_TYPE = re.compile(rb'android([/.])support\1[A-Za-z0-9_/.]*[A-Za-z0-9_]')

def load_types(jetifier_core):
    with zipfile.ZipFile(jetifier_core) as z:
        text = z.read('default.generated.config').decode('utf-8')
    config = json.loads(re.sub(r'^\s*#.*$', '', text, flags=re.M))
    return {k.encode(): v.encode() for k, v in config['map']['types'].items()}

def map_name(match, types):
    sep, name = match.group(1), match.group(0).replace(b'.', b'/')
    new = types.get(name)
    return new.replace(b'/', sep) if new else match.group(0)

def rewrite_class(data, types):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = SUPPORT_TYPE.sub(lambda m: map_name(m, types), data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)

def rewrite_entry(name, data, types):
    support = b'android/support/' in data or b'android.support.' in data
    return rewrite_class(data, types) if name.endswith('.class') and support else data

if __name__ == '__main__':
    types = load_types(sys.argv[1])
    with zipfile.ZipFile(sys.argv[2]) as src, zipfile.ZipFile(sys.argv[3], 'w', zipfile.ZIP_DEFLATED) as dst:
        for entry in src.infolist():
            dst.writestr(entry, rewrite_entry(entry.filename, src.read(entry), types))
