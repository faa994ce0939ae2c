#!/usr/bin/env python3
"""The Android step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Puts the classes of every AAR dependency on the class path: runtime AARs into target/classes,
   test-only AARs into target/test-classes (META-INF/services merged, signatures and module-info
   dropped; Java 7 classes without stack maps are marked Java 6 so that HotSpot verifies them).
2. Compiles the AARs' resources and src/main/res with Debian's aapt2 and links them against
   framework-res.apk into target/resources.ap_ (the apk Robolectric reads), pinning every id that
   the four committed R.java files give; the build fails if one comes out different.
3. Writes the R classes of the AAR packages and com.eltalor.sdk.R into
   target/generated-sources/r, with the ids of the linked table.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get("ANDROID_BUILD_DIR", os.path.join(BASE, "target"))
WORK = os.path.join(TARGET, "android")
MAIN = os.path.join(BASE, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.elridex.mm"
COMMITTED_R = {
    "com.elridex.mm": "com/elridex/mm/R.java",
    "com.eltalor.lib": "com/eltalor/lib/R.java",
    "com.smart.photo": "com/smart/photo/R.java",
    "com.danikula.videocache": "com/danikula/videocache/R.java",
}
# R classes that no AAR and no committed file holds, with the symbols the code uses.
EXTRA_R = {"com.eltalor.sdk": [("mipmap", "self")]}


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def files_under(path):
    out = []
    for root, _, names in os.walk(path):
        out += [os.path.join(root, n) for n in names]
    return sorted(out)


def stamp_of(aars):
    h = hashlib.sha1()
    inputs = aars + [os.path.abspath(__file__), os.path.join(MAIN, "AndroidManifest.xml")]
    inputs += files_under(os.path.join(MAIN, "res")) + files_under(os.path.join(MAIN, "assets"))
    inputs += [os.path.join(MAIN, "java", r) for r in COMMITTED_R.values()]
    for f in inputs:
        h.update(f.encode())
        if os.path.exists(f):
            h.update(str(os.stat(f).st_mtime_ns).encode())
    return h.hexdigest()


def patch_class(data):
    """Java 7 classes without StackMapTable fail HotSpot's verifier; as Java 6 they verify by type inference."""
    if data[:4] == b"\xca\xfe\xba\xbe" and data[6:8] == b"\x00\x33" \
            and b"StackMapTable" not in data and b"BootstrapMethods" not in data:
        return data[:6] + b"\x00\x32" + data[8:]
    return data


def extract_jar(jar_bytes_or_path, dest, services):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name.endswith("module-info.class"):
                continue
            if name.startswith("META-INF/"):
                if name.startswith("META-INF/services/"):
                    services.setdefault(name, []).append(z.read(name).decode())
                continue
            data = z.read(name)
            if name.endswith(".class"):
                data = patch_class(data)
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)


def unpack_aars(aars, dest):
    """Unzips each AAR under WORK/aar and copies its classes into dest; returns the unzipped folders."""
    import io
    folders = []
    services = {}
    for aar in aars:
        folder = os.path.join(WORK, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar) and os.path.getsize(jar) > 22:
                extract_jar(jar, dest, services)
        folders.append(folder)
    for name, parts in services.items():
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("\n".join(p.strip() for p in parts) + "\n")
    return folders


def aapt2(*args):
    result = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt2 %s failed" % args[0])


def committed_ids():
    """(type, field) -> id from the committed R files, and styleable arrays by name."""
    ids, arrays = {}, {}
    for pkg, rel in COMMITTED_R.items():
        text = open(os.path.join(MAIN, "java", rel)).read()
        for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            rtype, body = m.group(1), m.group(2)
            if rtype == "styleable":
                for a in re.finditer(r"public static int\[\] (\w+) = \{(.*?)\};", body, re.S):
                    arrays[a.group(1)] = [x.strip() for x in a.group(2).split(",") if x.strip()]
                for i in re.finditer(r"public static int (\w+) = (\w+);", body):
                    ids.setdefault(("styleable-index", i.group(1)), int(i.group(2), 0))
                continue
            for f in re.finditer(r"public static int (\w+) = (\w+);", body):
                key = (rtype, f.group(1))
                if key in ids and ids[key] != int(f.group(2), 0):
                    sys.exit("committed R files disagree on %s/%s" % key)
                ids[key] = int(f.group(2), 0)
    # An attr named only by a styleable index: Foo_bar = 2 is attr bar = Foo[2].
    for (kind, field), index in list(ids.items()):
        if kind != "styleable-index":
            continue
        for name, values in arrays.items():
            if field.startswith(name + "_") and index < len(values) and re.match(r"(0x)?[0-9a-f]+$", values[index]):
                ids.setdefault(("attr", field[len(name) + 1:]), int(values[index], 0))
    return ids, arrays


def read_symbols(path):
    """aapt2 R.txt -> {(type, name): value}, value an int or a list of ints."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            symbols[(rtype, name)] = [int(v, 0) for v in value.strip(" {}\n").replace(",", " ").split()]
        else:
            symbols[(rtype, name)] = int(value, 0)
    return symbols


def write_r(package, entries, symbols, out_root):
    by_type = {}
    for rtype, name in entries:
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for name in sorted(set(by_type[rtype])):
            value = symbols[(rtype, name)]
            if isinstance(value, list):
                lines.append("        public static int[] %s = {%s};" % (name, ", ".join("0x%08x" % v for v in value)))
            else:
                lines.append("        public static int %s = 0x%08x;" % (name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(out_root, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    runtime = read_list("aar-runtime.txt")
    test_only = [a for a in read_list("aar-test.txt") if a not in runtime]
    stamp_file = os.path.join(WORK, "stamp")
    stamp = stamp_of(runtime + test_only)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp \
            and os.path.exists(os.path.join(TARGET, "resources.ap_")):
        return
    shutil.rmtree(WORK, ignore_errors=True)
    os.makedirs(os.path.join(WORK, "flat"))
    folders = unpack_aars(runtime, os.path.join(TARGET, "classes"))
    unpack_aars(test_only, os.path.join(TARGET, "test-classes"))

    flats = []
    for n, folder in enumerate(folders):
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and files_under(res):
            flat = os.path.join(WORK, "flat", "%03d.zip" % n)
            aapt2("compile", "--dir", res, "-o", flat)
            flats.append(flat)
    main_flat = os.path.join(WORK, "flat", "main.zip")
    if files_under(os.path.join(MAIN, "res")):
        aapt2("compile", "--dir", os.path.join(MAIN, "res"), "-o", main_flat)
        flats.insert(0, main_flat)
    link = ["link", "-I", FRAMEWORK, "--manifest", os.path.join(MAIN, "AndroidManifest.xml"), "--auto-add-overlay"]
    for flat in reversed(flats):
        link += ["-R", flat]
    if files_under(os.path.join(MAIN, "assets")):
        link += ["-A", os.path.join(MAIN, "assets")]

    names_file = os.path.join(WORK, "names.txt")
    aapt2(*link, "-o", os.path.join(WORK, "names.ap_"), "--emit-ids", names_file)
    real_names = {}
    for line in open(names_file):
        m = re.match(r"[\w.]+:(\w+)/(\S+) = ", line)
        if m:
            real_names[(m.group(1), m.group(2).replace(".", "_"))] = m.group(2)

    ids, arrays = committed_ids()
    stable = os.path.join(WORK, "stable-ids.txt")
    with open(stable, "w") as f:
        for (rtype, field), value in sorted(ids.items()):
            if rtype != "styleable-index":
                name = real_names.get((rtype, field), field)
                f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, rtype, name, value))
    r_txt = os.path.join(WORK, "R.txt")
    aapt2(*link, "-o", os.path.join(TARGET, "resources.ap_"), "--stable-ids", stable, "--output-text-symbols", r_txt)

    symbols = read_symbols(r_txt)
    wrong = []
    for (rtype, field), value in sorted(ids.items()):
        kind = "styleable" if rtype == "styleable-index" else rtype
        if (kind, field) in symbols and symbols[(kind, field)] != value:
            wrong.append("%s/%s: committed %d, linked %s" % (kind, field, value, symbols[(kind, field)]))
    for name, values in sorted(arrays.items()):
        linked = symbols.get(("styleable", name))
        if linked is None:
            continue
        same = len(linked) == len(values) and all(
            int(v, 0) == l if re.match(r"(0x)?[0-9a-f]+$", v) else l < 0x7f000000 for v, l in zip(values, linked))
        if not same:
            wrong.append("styleable %s: committed %s, linked %s" % (name, values, linked))
    if wrong:
        sys.exit("resource ids differ from the committed R files:\n  " + "\n  ".join(wrong))

    r_root = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_root, ignore_errors=True)
    packages = {}
    for folder in folders:
        manifest, r_file = os.path.join(folder, "AndroidManifest.xml"), os.path.join(folder, "R.txt")
        if not (os.path.exists(manifest) and os.path.exists(r_file)):
            continue
        m = re.search(r'package="([\w.]+)"', open(manifest).read())
        if m and m.group(1) not in COMMITTED_R:
            packages.setdefault(m.group(1), []).extend(read_symbols(r_file).keys())
    packages.update(EXTRA_R)
    for package, entries in packages.items():
        write_r(package, entries, symbols, r_root)
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
