#!/bin/bash
# Run by Maven (generate-sources), after maven-dependency-plugin copied all AARs to target/aar.
# 1. unpack each AAR; its classes.jar (+ libs/*.jar) goes into target/classes, which is on
#    the compile and test class path;
# 2. aapt v1 compiles src/main/res + every AAR's res into target/app-res.apk and R.java for
#    the app and every AAR package with a non-empty R.txt; they are compiled into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt v1 can't read android-all
T=${1:-target}; X=$T/aar-x
rm -rf $X $T/r && mkdir -p $X $T/r $T/classes $T/native
S=(); P=()
for f in $T/aar/*.aar; do
  d=$X/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(grep -m1 -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d\" -f2)")  # R class needed
done
# aapt2-only syntax in current AndroidX/Material AARs, rewritten for aapt v1:
find $X -path '*/res/*' -type d -name '*-v3[0-9]*' -prune -exec rm -rf {} +        # API 30+ (unknown to API-29 framework)
find $X -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +             # forward id references
find $X -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
for m in $(grep -l '<macro name=' $X/*/res/values/values.xml || true); do          # inline <macro>s
  grep -o '<macro name="[^"]*">[^<]*</macro>' "$m" |
    sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > $X/macro.sed
  grep -rl '@macro/' "${m%/values/values.xml}" | xargs sed -i -E -f $X/macro.sed
  sed -i '/<macro name=/d' "$m"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets -I $FW \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -J $T/r -F $T/app-res.apk
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
