#!/usr/bin/env bash
# Quick check of some sources against the last Maven build, without Maven: kotlinc (with the Compose and
# parcelize plugins, as the pom runs it) then javac, into target/check/OUT. For side-by-side work: run the whole
# build (README) one at a time, this as often as needed.
# Usage: build/check.sh OUT FILE_OR_DIR...   (paths under src/main/java or stubs/; dirs are taken whole)
# Needs one finished `mvn test-compile` (target/classes, target/classpath.txt: see the README).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/check/$1; shift
M=${M2_REPO:-$HOME/.m2/repository}; K=2.1.21; J=org/jetbrains
kc=$M/$J/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar
for a in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable; do kc=$kc:$M/$J/kotlin/$a/$K/$a-$K.jar; done
kc=$kc:$M/$J/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/$J/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
kc=$kc:$M/$J/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/23.0.0/annotations-23.0.0.jar
plugins=$M/$J/kotlin/kotlin-compose-compiler-plugin-embeddable/$K/kotlin-compose-compiler-plugin-embeddable-$K.jar,$M/$J/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar,$M/$J/kotlin/kotlin-lombok-compiler-plugin-embeddable/$K/kotlin-lombok-compiler-plugin-embeddable-$K.jar
cp=target/classes:target/generated-sources/aapt:$(cat target/classpath.txt)
rm -rf "$out"; mkdir -p "$out"
files=$(find "$@" -type f \( -name '*.kt' -o -name '*.java' \))
java -Xmx${CHECK_XMX:-3g} -Xss8m -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -no-stdlib -no-reflect \
  -Xdisable-default-scripting-plugin -Xplugin="$plugins" -Xfriend-paths=target/classes -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$cp" -d "$out" $files target/generated-sources/aapt
java_files=$(printf '%s\n' $files | grep '\.java$' || true)
[ -z "$java_files" ] || { javac -nowarn -processorpath $M/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar --release 17 -encoding UTF-8 -cp "$out:$cp" -d "$out" $java_files 2>&1 | { grep -v "^Note:" || true; }; }
echo "check: ok ($(printf '%s\n' $files | wc -l) files)"
