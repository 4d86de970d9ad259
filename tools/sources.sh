#!/usr/bin/env bash
# Source step (run by Maven in generate-sources):  sources.sh <basedir> <builddir> <excludes-file>
# Copies src/main/java and the stand-ins in stubs/java into <builddir>/src-main, leaving out every file that
# build-excludes.txt names (files that don't compile yet stay in the tree, out of the build), and writes BuildConfig.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; LIST=$3; SRC=$OUT/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -rp "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/java" ] && cp -rp "$BASE/stubs/java/." "$SRC/"
if [ -f "$LIST" ]; then
  { grep -v '^\s*\(#\|$\)' "$LIST" || true; } | sed -e 's#^src/main/java/##' -e 's#^stubs/java/##' | (cd "$SRC" && xargs -r rm -f --)
fi
mkdir -p "$SRC/com/belbedor/learn"
cat > "$SRC/com/belbedor/learn/BuildConfig.java" <<JAVA
package com.belbedor.learn;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.belbedor.learn";
}
JAVA
echo "[sources] $(find "$SRC" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
