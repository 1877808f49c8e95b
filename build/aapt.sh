#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, makes R and the resources apk with aapt, and writes the
# class path files that the pom reads. Argument: the build directory (target).
set -euo pipefail
target=$1
main=$(cd "$(dirname "$0")/../src/main" && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/aars/unpacked"
res=() packages=()
for scope in main test; do
  jars=()
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aars/unpacked/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && jars+=("$jar"); done
    if [ "$scope" = main ] && { [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || [ -s "$dir/R.txt" ]; }; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
  (IFS=:; printf '%s' "${jars[*]:-}") > "$target/aars/$scope.classpath"
done
cat "$target/aars/main.classpath" <(printf ':') "$target/aars/test.classpath" | tr ':' ',' > "$target/aars/all.commas"
extra=$(IFS=:; printf '%s' "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" -A "$main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.apk"
