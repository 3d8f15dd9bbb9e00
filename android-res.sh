#!/bin/bash
# Build-time Android step for Maven (run by exec-maven-plugin in generate-sources):
#  1. unzip every AAR that maven-dependency-plugin copied to target/aar,
#  2. put each AAR's classes.jar (and libs/*.jar) contents into target/classes,
#  3. compile AAR resources and the app's res with aapt2 into target/app.ap_ + R.java for
#     the app and for every library package (ids of the committed library R classes pinned),
#  4. write com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=${2:-$B/target}
MANIFEST=$B/src/main/AndroidManifest.xml
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
rm -rf "$T/aar-x" "$GEN"; mkdir -p "$T/aar-x" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
P=()
for f in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# multi-release/module descriptors of library jars must not land in target/classes
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
# The committed androidx/cardview/R.java and androidx/recyclerview/R.java keep their numeric ids:
# pin those resources to them, and generate no R for those two packages.
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
for r in "$B"/src/main/java/androidx/cardview/R.java "$B"/src/main/java/androidx/recyclerview/R.java; do
  [ -f "$r" ] && awk -v p="$PKG" '
    /public static final class [a-z]+ \{/ { t = $5 }
    t != "styleable" && /public static final int [A-Za-z_0-9]+ = [0-9]+;/ {
      n = $5; v = $7; sub(";", "", v); if (t == "style") gsub("_", ".", n)
      printf "%s:%s/%s = 0x%08x\n", p, t, n, v }' "$r"
done > "$T/stable-ids.txt"
# aapt2: compile every AAR's res and the app's res, then link them with ids pinned by stable-ids.txt
F=$T/flat; rm -rf "$F"; mkdir -p "$F"
R=()
for d in "$T"/aar-x/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$F/$(basename "$d").zip"; R+=(-R "$F/$(basename "$d").zip")
  fi
done
aapt2 compile --dir "$B/src/main/res" -o "$F/app.zip"
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
aapt2 link -o "$T/app.ap_" -I "$FW" --manifest "$MANIFEST" --auto-add-overlay "${R[@]}" "$F/app.zip" "${A[@]}" \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${P[*]}" | tr ":" "\n" | grep -vx -e androidx.cardview -e androidx.recyclerview | paste -sd:)" \
  --stable-ids "$T/stable-ids.txt"
rm -rf "$T/aar"   # re-copied every build, so a changed version never leaves a stale AAR behind
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
