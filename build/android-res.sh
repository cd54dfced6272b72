#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project root.
# Unpacks the AARs that maven-dependency-plugin copied into target/aar/{main,test}: their classes go
# onto the class paths (target/classes, target/test-classes), their res/ into copies that aapt 1 can
# read. Then aapt makes R for the app, com.king.common and each library package with resources,
# and the resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar/res-ids/values"
rm -rf "$T/aar/x"

unpack() { # $1 aar file, $2 class folder
    local name dir
    name=$(basename "$1" .aar)
    dir="$T/aar/x/$name"
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# aapt-1 fix-ups on the unpacked copies
res_dirs=()
packages=()
for dir in "$T"/aar/x/*; do
    [ -d "$dir/res" ] || continue
    [ -f "$T/aar/main/$(basename "$dir").aar" ] || continue
    [ -n "$(find "$dir/res" -type f | head -1)" ] || continue
    rm -rf "$dir"/res/*-v3?
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#</id>#</item>#g' \
        -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# every @+id of the library layouts, declared once, so that forward @id references resolve
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    find "$T"/aar/x/*/res -path '*/layout*/*.xml' -print0 2>/dev/null | xargs -0 -r grep -ho '@+id/[A-Za-z0-9_]*' \
        | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$T/aar/res-ids/values/ids.xml"

extra=$(printf '%s:' "${packages[@]}")com.king.common:com.bigkoo.pickerview
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version 21 --target-sdk-version 29 \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${assets[@]}" \
    -S src/main/res "${res_dirs[@]}" -S "$T/aar/res-ids" \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
