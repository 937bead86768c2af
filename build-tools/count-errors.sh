#!/usr/bin/env bash
# Compiles the whole tree (excluded.txt ignored) outside Maven and counts the errors left per
# package: Kotlin files with kotlinc (Java files given as sources), Java files with javac against
# the classes of the last green build. Run `mvn -B compile` (or test) once first.
# Usage: bash build-tools/count-errors.sh [FILTER]   (FILTER: a path part, e.g. app/viewmodel)
# Writes OUT/kotlin.log and OUT/java.log (OUT defaults to target/whole; set it to run several at once).
# The R classes come from target/classes, so new resources need a `mvn -B compile` first.
set -u
cd "$(dirname "$0")/.."
W=target/whole; mkdir -p $W; O=${OUT:-$W}; mkdir -p $O
if [ ! -f $W/cp.txt ]; then
  mvn -q -B dependency:build-classpath -Dmdep.outputFile=$W/cp.txt >/dev/null
  mkdir -p $W/kc && cat > $W/kc/pom.xml <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>
POM
  (cd $W/kc && mvn -q -B dependency:build-classpath -Dmdep.outputFile=../kcp.txt >/dev/null)
fi
CP="$PWD/target/classes:$(tr ':' '\n' < $W/cp.txt | grep -v '\.aar$' | paste -sd:)"
SRC=(src/main/java stubs)
# Files that stay out for a reason the README gives (build-tools/left-out.txt) are not counted.
find "${SRC[@]}" -name '*.kt' 2>/dev/null | grep -vxF -f <(sed 's#^#src/main/java/#' build-tools/left-out.txt) > $O/kt.txt
find "${SRC[@]}" -name '*.java' 2>/dev/null | grep -vxF -f <(sed 's#^#src/main/java/#' build-tools/left-out.txt) > $O/java.txt
rm -rf $O/kout; mkdir -p $O/kout
java -Xmx3g -cp "$(cat $W/kcp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
  -cp "$CP" -d $O/kout $(cat $O/kt.txt) $(cat $O/java.txt) > $O/kotlin.log 2>&1
rm -rf $O/jout; mkdir -p $O/jout
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $O/jout -cp "$O/kout:$CP" @$O/java.txt > $O/java.log 2>&1
grep -cE '\.kt:[0-9]+:[0-9]+: error' $O/kotlin.log | sed 's/^/kotlin errors: /'
grep -cE '\.java:[0-9]+: error' $O/java.log | sed 's/^/java errors: /'
echo "errors per package (kotlin+java):"
{ grep -ohE 'src/main/java/[^ ]+\.kt:[0-9]+:[0-9]+: error' $O/kotlin.log; grep -ohE 'src/main/java/[^ ]+\.java:[0-9]+: error' $O/java.log; } |
  sed -E 's#src/main/java/##; s#/[^/]+\.(kt|java):.*##' | sort | uniq -c | sort -rn | grep -- "${1:-}"
