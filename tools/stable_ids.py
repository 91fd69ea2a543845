#!/usr/bin/env python3
"""Stable ids for aapt2 from the R-fragment classes of the first commit (their numbers are kept).
Usage: stable_ids.py <app-package> <src/main/java>   -> prints aapt2 --stable-ids lines"""
import re, sys, os
pkg, src = sys.argv[1:3]
DIRS = ['app/resources', 'app/resources2', 'app/resources3', 'app/resources4', 'app/resources5', 'app/resources6',
        'app/resources7', 'app/res2', 'app/ids', 'app/drawable', 'app/compat', 'app/res']
TYPES = {0x06: 'color', 0x08: 'drawable', 0x0a: 'id', 0x0e: 'menu', 0x13: 'string'}
seen = {}
for d in DIRS:
    for f in sorted(os.listdir(os.path.join(src, d))):
        if f.endswith('.java'):
            for n, v in re.findall(r'\b(\w+)\s*=\s*(\d+)\s*;', open(os.path.join(src, d, f)).read()):
                v = int(v)
                if v >> 24 == 0x7f and (v >> 16) & 0xff in TYPES:
                    seen[(TYPES[(v >> 16) & 0xff], n)] = v
for (t, n), v in sorted(seen.items()):
    print('%s:%s/%s = 0x%08x' % (pkg, t, n, v))
