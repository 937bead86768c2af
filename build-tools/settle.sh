#!/usr/bin/env bash
# Rewrites build-tools/excluded.txt to the smallest list that leaves a compiling set: starts from every
# source under src/main/java and drops, round by round, the files that kotlinc or javac reject
# (with the classes and stubs of the last `mvn -B compile` on the class path). Run count-errors.sh
# once first (it fetches the class paths).
set -u
cd "$(dirname "$0")/.."
W=target/whole; O=target/settle; mkdir -p $O
CP="$PWD/target/classes:$(tr ':' '\n' < $W/cp.txt | grep -v '\.aar$' | paste -sd:)"
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort) > $O/in.txt
for round in $(seq 1 40); do
  sed 's#^#src/main/java/#' $O/in.txt > $O/src.txt; find stubs -name '*.kt' -o -name '*.java' 2>/dev/null >> $O/src.txt
  rm -rf $O/kout $O/jout; mkdir -p $O/kout $O/jout
  : > $O/bad.txt
  if grep -q '\.kt$' $O/src.txt; then
    java -Xmx4g -cp "$(cat $W/kcp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
      -cp "$CP" -d $O/kout $(cat $O/src.txt) > $O/kotlin.log 2>&1
    grep -ohE 'src/main/java/[^ :]+\.(kt|java):[0-9]+:[0-9]+: error' $O/kotlin.log | sed -E 's#^src/main/java/##; s#:[0-9]+:[0-9]+: error##' | sort -u >> $O/bad.txt
  fi
  if [ ! -s $O/bad.txt ]; then
    grep '\.java$' $O/src.txt > $O/java.txt
    javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $O/jout -cp "$O/kout:$CP" @$O/java.txt > $O/java.log 2>&1
    grep -ohE 'src/main/java/[^ :]+\.java:[0-9]+: error' $O/java.log | sed -E 's#^src/main/java/##; s#:[0-9]+: error##' | sort -u >> $O/bad.txt
  fi
  n=$(wc -l < $O/bad.txt); echo "round $round: $(wc -l < $O/in.txt) files, $n rejected"
  [ "$n" = 0 ] && break
  grep -vxF -f $O/bad.txt $O/in.txt > $O/in2.txt; mv $O/in2.txt $O/in.txt
done
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort) | grep -vxF -f $O/in.txt > build-tools/excluded.txt
echo "in the build: $(wc -l < $O/in.txt); excluded: $(wc -l < build-tools/excluded.txt)"
