#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path,
# so this unpacks the classes of each AAR that maven-dependency-plugin copied into target/aars
# (app ones into target/classes, test-only ones into target/test-classes), then makes the R classes
# of the app and of every AAR with Debian's aapt, and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for kind in main test; do
  out=classes; [ $kind = test ] && out=test-classes
  mkdir -p $out
  for aar in aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d $out -x 'META-INF/*'
    done
    [ $kind = test ] && continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know the short <id name="x"/> form of newer libraries
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item name="\1" type="id"\/>/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -F resources.ap_
