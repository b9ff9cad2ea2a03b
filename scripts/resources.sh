#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, jetifies the old support-library
# ones, makes their res readable by Debian's aapt v1, then runs aapt over the app's res and theirs to make
# R (for the app, com.dorlalio.im.chat and each library package with res) and target/resources.ap_.
# Args: framework-res.apk, local Maven repository.
set -euo pipefail
FRAMEWORK=$1
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/aapt
mkdir -p $T/aar-x $T/classes $T/generated-sources/aapt $T/test-classes/com/android/tools
JETIFY="refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint roundedimageview"
res_args=(); asset_args=(); pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  for j in $JETIFY; do
    if [[ $name == *"$j" ]]; then
      java -cp "$T/jetifier/*" scripts/Jetify.java "$aar" "$T/aar-x/$name.jetified.aar" >/dev/null 2>&1
      aar=$T/aar-x/$name.jetified.aar
    fi
  done
  d=$T/aar-x/$name
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -x 'META-INF/*' 'module-info.class' -d $T/classes || [ $? -eq 11 ]
    for km in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
      mkdir -p $T/classes/META-INF
      unzip -p "$jar" "$km" > "$T/classes/META-INF/$name-$(basename "$jar" .jar)-$(basename "$km")"
    done
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 can't read newer res forms: rewrite them, and drop API 30+ folders.
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's{(<declare-styleable\b.*?</declare-styleable>)}{ my $s=$1; $s =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s =~ s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $s }gse' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.dorlalio.im.chat
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
rm -rf $T/aars
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorlalio.drivers
P
# The compilers read target/src-main: src/main/java less the pom's left-out list.
rm -rf $T/src-main; mkdir -p $T/src-main
sed -n '/LEFT-OUT-BEGIN/,/LEFT-OUT-END/p' pom.xml | { grep -E '\.(kt|java)$' || true; } | sed 's/^ *//' | sort > $T/left-out.txt
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's|^\./||' | sort) | comm -23 - $T/left-out.txt \
  | while read -r f; do mkdir -p "$T/src-main/$(dirname "$f")"; cp "src/main/java/$f" "$T/src-main/$f"; done
