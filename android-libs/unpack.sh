#!/usr/bin/env bash
# Unpacks each copied AAR: its classes (and libs/*.jar) into target/classes, its res compiled by
# aapt2 into target/res/<aar>.zip, its package name into target/packages.txt (for R generation).
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/res" "$target/unpacked"
: > "$target/packages.tmp"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/unpacked/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
        fi
        touch "$dir/.done"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/packages.tmp"
done
sort -u "$target/packages.tmp" | paste -sd: > "$target/packages.txt"
rm "$target/packages.tmp"
