#!/bin/bash
# Unpacks the AARs that Maven resolved (target/aars.txt) into target/classes and links the
# resources with Debian's aapt: R.java for the app and every library package, target/resources.ap_.
set -e
T=target; mkdir -p $T/aar $T/classes $T/ids/values $T/generated-sources/r
RES=(); PKGS=
for a in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS=${PKGS:+$PKGS:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "${RES[@]/-S/}" 2>/dev/null | sed -E 's/@\+?id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -S $T/ids \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$PKGS"
