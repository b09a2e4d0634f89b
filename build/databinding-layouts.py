#!/usr/bin/env python3
"""Turns data-binding <layout> sources into the plain layouts aapt reads, as the data binding compiler
does: drops <data>, moves the namespaces onto the root view, tags the root "layout/<name>_0" and each view
with an @{...} expression "binding_N" (document order), and drops the expressions (the binding classes in
src/main/java set them). Usage: databinding-layouts.py RES_DIR (rewrites its layout*/ files in place)."""
import glob
import os
import re
import sys

for path in glob.glob(os.path.join(sys.argv[1], 'layout*', '*.xml')):
    text = open(path, encoding='utf-8').read()
    m = re.search(r'<layout\b([^>]*)>', text)
    if not m:
        continue
    namespaces = ' '.join(re.findall(r'xmlns:\w+="[^"]*"', m.group(1)))
    body = text[m.end():text.rindex('</layout>')]
    body = re.sub(r'<data>.*?</data>', '', body, flags=re.S)
    name = os.path.splitext(os.path.basename(path))[0]
    count = [0]

    def tag(element):
        attrs = re.sub(r'\s+[\w:]+="@\{[^"]*\}"', '', element.group(2))
        if count[0] == 0:
            extra = ' %s android:tag="layout/%s_0"' % (namespaces, name)
        elif attrs != element.group(2):
            extra = ' android:tag="binding_%d"' % count[0]
        else:
            extra = ''
        if count[0] == 0 or extra:
            count[0] += 1
        return '<' + element.group(1) + extra + attrs + element.group(3)

    body = re.sub(r'<([\w.]+)((?:\s+[\w:]+="[^"]*")*)(\s*/?>)', tag, body)
    open(path, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + body.strip() + '\n')
