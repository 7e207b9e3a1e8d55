#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/, packages the app's
# and the libraries' resources with Debian's aapt 1 into target/resources.ap_, keeps the ids of the
# committed R classes (public.xml), writes each library's R class and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.jalvalix.map.compass.digital.weather
rm -rf "$T/aar" "$T/gen-res" "$T/r1" "$T/r2" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/gen-res/values" "$T/r1" "$T/r2" "$T/classes" "$T/test-classes/com/android/tools"

# Unpack: classes.jar and libs/*.jar into (test-)classes, res/ rewritten for aapt 1.
libres=()
for a in "$T"/test-aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; out=$T/test-classes
  [[ -f $T/aars/$n.aar ]] && out=$T/classes
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d "$out" 2>/dev/null || true; done
  [[ $out == "$T/classes" && -d $d/res ]] || continue
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  libres+=(-S "$d/res")
done

run_aapt() { # $1: output dir for R.txt; further args: extra aapt options
  local o=$1; shift
  aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -I "$FW" \
    -S src/main/res -S "$T/gen-res" "${libres[@]}" -J "$o" --output-text-symbols "$o" "$@"
}

# Pass 1 lists what exists; public.xml then pins each committed id that exists, and one entry of
# every other type to a free type id (slot 0x01 stays empty: aapt wants attr or nothing there).
echo '<resources/>' > "$T/gen-res/values/public.xml"
run_aapt "$T/r1"
# R.txt writes a style's dots as underscores; public.xml needs the real name.
grep -rhoE '<style name="[^"]+"' src/main/res "$T"/aar/*/res | cut -d'"' -f2 | sort -u > "$T/r1/styles"
cat src/main/java/com/jalvalix/map/compass/digital/weather/R.java src/main/java/androidx/cardview/R.java |
awk -v r1="$T/r1/R.txt" -v styles="$T/r1/styles" '
  BEGIN { while ((getline l < r1) > 0) { split(l, f, " "); if (f[1] == "int") { have[f[2] " " f[3]] = 1; if (!(f[2] in first)) first[f[2]] = f[3] } }
          while ((getline l < styles) > 0) { k = l; gsub(/\./, "_", k); real[k] = l } }
  /static final class/ { t = $5 }
  /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
    n = $5; v = $7 + 0; ts = sprintf("%02x", int(v / 65536) % 256); slot[ts] = 1; tslot[t] = ts
    if (t == "styleable" || !have[t " " n] || seen[t " " n]++) next
    used[t] = 1
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, (t == "style" ? real[n] : n), v
    if (t == "id") printf "<item type=\"id\" name=\"%s\"/>\n", n }
  END { s = 2; for (t in first) if (!used[t] && t != "styleable") {
      if (t in tslot) ts = tslot[t]; else { while (sprintf("%02x", s) in slot) s++; ts = sprintf("%02x", s++) }
      printf "<public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, (t == "style" ? real[first[t]] : first[t]), ts } }
' > "$T/gen-res/public.tmp"
{ echo '<resources>'; cat "$T/gen-res/public.tmp"; echo '</resources>'; } > "$T/gen-res/values/public.xml"
rm "$T/gen-res/public.tmp"
run_aapt "$T/r2" -F "$T/resources.ap_"

# Library R classes: each library's own R.txt names, with the merged values.
for d in "$T"/aar/*/; do
  [[ -s $d/R.txt ]] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n $pkg && $pkg != androidx.cardview && $pkg != "$APP" ]] || continue
  f=$T/generated-sources/r/${pkg//.//}/R.java
  [[ -f $f ]] && continue
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" -v merged="$T/r2/R.txt" '
    BEGIN { while ((getline l < merged) > 0) { split(l, f, " "); k = f[2] " " f[3]; v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = (f[1] == "int[]") } }
    { k = $2 " " $3; if (!(k in val)) next; body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", arr[k] ? "int[]" : "int", $3, val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }
  ' "$d/R.txt" > "$f"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
EOF
