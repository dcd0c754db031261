#!/usr/bin/env python3
"""Unpacks the AAR dependencies and builds R and the resource package with Debian's aapt.

Run by Maven (exec-maven-plugin) as: android_resources.py <project dir> <build dir>.
Each AAR's classes.jar is unzipped into <build dir>/classes; its res/ is copied, with the three text
rewrites Debian's aapt (v1) needs, and handed to aapt with the app's own src/main/res.
"""
import os, re, shutil, subprocess, sys, zipfile

project, build = sys.argv[1], sys.argv[2]
framework = "/usr/share/android-framework-res/framework-res.apk"
aars, unpacked = os.path.join(build, "aars"), os.path.join(build, "aar-unpacked")
classes, r_dir = os.path.join(build, "classes"), os.path.join(build, "generated-sources", "r")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(r_dir, exist_ok=True)


def rewrite(path, layout):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    if layout:
        new = text.replace('"@id/', '"@+id/')
    else:
        new = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


# aapt v1 knows no navigation resource type: the app's graphs go to aapt as xml resources, which
# NavHostFragment inflates the same way.
app_res = os.path.join(build, "app-res")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(project, "src", "main", "res"), app_res)
for folder in os.listdir(app_res):
    for file in os.listdir(os.path.join(app_res, folder)):
        path = os.path.join(app_res, folder, file)
        if file.endswith(".xml"):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(path, "w", encoding="utf-8") as f:
                f.write(text.replace("@navigation/", "@xml/"))
    if folder.startswith("navigation"):
        os.rename(os.path.join(app_res, folder), os.path.join(app_res, "xml" + folder[10:]))

res_dirs, packages = [app_res], []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    target = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(target)
    jar = os.path.join(target, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as j:
            j.extractall(classes)
    with open(os.path.join(target, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    res = os.path.join(target, "res")
    if os.path.isdir(res) and os.listdir(res):
        for folder in os.listdir(res):
            for file in os.listdir(os.path.join(res, folder)):
                if file.endswith(".xml"):
                    rewrite(os.path.join(res, folder, file), folder.startswith("layout"))
        res_dirs.append(res)

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-J", r_dir, "--extra-packages", ":".join(sorted(set(packages))),
           "-F", os.path.join(build, "resources.ap_")]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

config = os.path.join(build, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.miritec.xflix\n"
            % (os.path.join(build, "resources.ap_"), manifest))
