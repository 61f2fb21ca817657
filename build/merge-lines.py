#!/usr/bin/env python3
"""Git merge driver for build/excluded.txt, a set of lines: a line either side removed is removed,
a line either side added is added (ours' order, theirs' new lines at the end).
Set up with: git config merge.lineset.driver "python3 build/merge-lines.py %O %A %B"."""
import sys
base, ours, theirs = (open(p, encoding='utf-8').read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = [l for l in ours if l in t or l not in b]
keep += [l for l in dict.fromkeys(theirs) if l not in b and l not in o]
seen = set()
with open(sys.argv[2], 'w', encoding='utf-8') as f:
    for l in keep:
        if l and l not in seen:
            seen.add(l)
            f.write(l + '\n')
