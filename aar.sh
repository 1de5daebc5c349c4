#!/usr/bin/env bash
# Run by the build (exec-maven-plugin): unpacks each AAR that copy-dependencies put in target/aar,
# puts its classes on the class path (androidx.test ones on the tests' only) and compiles its res/
# with the app's into target/app.ap_, with an R for the app and for each AAR's package.
set -e
cd target
res=() pkgs=()
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  case $a in aar/androidx.test*) out=test-classes ;; *) out=classes ;; esac
  mkdir -p $out
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F app.ap_
