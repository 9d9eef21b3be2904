#!/usr/bin/env bash
# Android steps Maven has no plugin for here (run by exec-maven-plugin in generate-sources):
# 1. puts each unpacked AAR's classes.jar (and libs/*.jar) on the class path, by extracting it into target/classes;
# 2. runs Debian's aapt over src/main/res and the AARs' res: R.java (constant ids) for the app and every AAR package,
#    and the resource package target/app.ap_ that Robolectric loads (src/test/resources/.../test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar"
res_args=() packages=()
for file in "$target"/aar-files/*.aar; do # unpacked once: classes.jar, libs/, res/, AndroidManifest.xml
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  stamp="$target/classes/.aar-$name"
  if [ -f "$aar/classes.jar" ] && [ ! -f "$stamp" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d "$target/classes" >/dev/null 2>&1; fi
    done
    touch "$stamp"
  fi
  [ -f "$aar/AndroidManifest.xml" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
  # These hold only an <id name=...> tag that aapt can't read; their ids are declared in src/main/res/values/ids.xml.
  case "$name" in androidx.savedstate.savedstate|androidx.lifecycle.lifecycle-runtime|androidx.lifecycle.lifecycle-viewmodel) continue ;; esac
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"
# For compiling by hand: every jar Maven resolved, plus target/classes.
{ tr ':' '\n' < "$target/jars.txt" | grep '\.jar$'; echo "$PWD/$target/classes"; } | paste -sd: > "$target/cp.txt"
# androidx.cardview.R: src/main/java holds a copy with another table's ids, which the pom leaves out by its path;
# the one aapt wrote is compiled here instead.
javac -nowarn -d "$target/classes" "$target/generated-sources/r/androidx/cardview/R.java"
