#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips the AARs (classes into target/classes, res for aapt),
# makes R with aapt for the app and each library, and stages the sources that build
# (src/main/java less build-tools/excluded.txt) into target/staged-src.
set -eu
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
ALL=$(find ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2 -name '*.jar' | head -1)
SIG=('META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA')
unz() { unzip -qo "$@" 2>/dev/null || [ $? = 11 ]; }

if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/test-classes
  for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"
    unz "$f" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -d $T/classes -x "${SIG[@]}"; done
  done
  for f in $T/test-aar-files/*.aar; do
    [ -f "$f" ] || continue
    d=$(mktemp -d); unz "$f" -d "$d" classes.jar
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" -d $T/test-classes -x "${SIG[@]}"
    rm -rf "$d"
  done
  aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([^:]*\):.*/\1/p' > $T/fw-attrs.txt
  java build-tools/ResPrep.java $T/fw-attrs.txt $T/aar/*/res
  touch $T/aar/.done
fi

rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
RES=()
for r in $T/aar/*/res; do [ -d "$r" ] && RES+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -J $T/generated-sources/aapt -F $T/resources.ap_ --output-text-symbols $T
java -cp "$ALL" build-tools/RGen.java $T/R.txt $T/generated-sources/aapt com.lanmelia.iptv.player $T/aar/*

rm -rf $T/staged-src; mkdir -p $T/staged-src
rsync -a --exclude-from=build-tools/excluded.txt --exclude-from="${EXCLUDE_MORE:-/dev/null}" src/main/java/ $T/staged-src/

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanmelia.iptv.player
PROPS
