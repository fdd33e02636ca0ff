#!/usr/bin/env bash
# Before compiling: unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their
# classes on the classpath and runs Debian's aapt over the app's and their resources, which makes
# the R classes and the resource apk that Robolectric loads (src/test/resources/.../test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  case $aar in */monitor-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt 1 reads neither <id name=...> nor a styleable's android:translationX/Y/Z of its own format
    [ -f "$d/res/values/values.xml" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr format="dimension" name="android:translation[XYZ]"/d' "$d/res/values/values.xml"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview and androidx.lifecycle.viewmodel.savedstate keep the R classes that src/main/java holds
  case $p in androidx.cardview|androidx.lifecycle.viewmodel.savedstate|androidx.test*) ;; *) pkgs+=("$p") ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# aapt refuses asset names that are not ASCII (the recordings are named by their titles): the assets
# go in with jar, stored uncompressed so that AssetManager.openFd reads them
jar uf0M $T/resources.ap_ -C src/main assets
