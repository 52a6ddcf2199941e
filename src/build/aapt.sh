#!/bin/bash
# usage: aapt.sh <dir-with-.aar-files> <explode-dir> <r-out-dir> <target-dir>
# Explodes AARs, makes their res/ digestible by aapt1 against Debian's API-29 framework-res,
# runs aapt (R.java for app + every library package, resources.ap_ for Robolectric).
set -euo pipefail
AARS=$1; AAR=$2; ROUT=$3; TGT=$4
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$ROUT" "$AAR"
FWATTRS="$TGT/framework-attrs.txt"
[ -s "$FWATTRS" ] || aapt dump resources "$FW" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FWATTRS"
for f in "$AARS"/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2-only <id name=".."/> -> aapt1 <item type="id" .../>
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # resources for API 30+ name framework resources that Debian's API-29 framework-res lacks
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?$' -exec rm -rf {} +
      # aapt1 wants @+id for an id that a layout names before it declares it
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
      # aapt1 takes a fractional dimen only as a typed item
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # aapt1 can't redeclare a framework attr with a format
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
      # aapt2-only <macro>: inline each @macro/X reference, then drop the macros
      if grep -rq '<macro ' "$d/res"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' > "$d/macros.sed"
        find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" -e '/<macro name=/d' {} +
      fi
      # drop styleable refs to framework attrs newer than API 29 (e.g. android:lStar)
      for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$d/res" 2>/dev/null | sed 's/.*android:\([^"]*\)"/\1/' | sort -u); do
        if ! grep -qx "$a" "$FWATTRS"; then
          echo "dropping android:$a from $(basename "$d")"
          find "$d/res" -name '*.xml' -exec sed -i "/<attr name=\"android:$a\"[[:space:]]*\/>/d" {} +
          echo "$a" >> "$TGT/dropped-attrs.txt"
        fi
      done
    fi
  fi
done
args=(-S src/main/res)
pkgs=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$ROUT.new"; mkdir -p "$ROUT.new"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$FW" -J "$ROUT.new" -F "$TGT/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
rm -rf "$ROUT"; mv "$ROUT.new" "$ROUT"
# libraries' bytecode still reads R.styleable.X_android_lStar: alias it to X_lStar (their own attr)
if [ -s "$TGT/dropped-attrs.txt" ]; then
  for a in $(sort -u "$TGT/dropped-attrs.txt"); do
    find "$ROUT" -name R.java -exec sed -i \
      "s/^\([[:space:]]*public static final int \([A-Za-z0-9_]*\)_$a = \([0-9]*\);\)/\1\n        public static final int \2_android_$a = \3;/" {} +
  done
fi
echo "aapt: $(( ${#args[@]} / 2 )) res dirs, R for the app + ${#pkgs[@]} library packages"
