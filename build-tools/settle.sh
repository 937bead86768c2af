#!/usr/bin/env bash
# Rewrites build-tools/excluded.txt to the smallest list that leaves a compiling set: starts from every
# source under src/main/java and drops, round by round, the files that kotlinc or javac reject
# (with the classes and stubs of the last `mvn -B compile` on the class path). Run count-errors.sh
# once first (it fetches the class paths).
set -u
cd "$(dirname "$0")/.."
W=target/whole; O=target/settle; mkdir -p $O
CP="$PWD/target/classes:$(tr ':' '\n' < $W/cp.txt | grep -v '\.aar$' | paste -sd:)"
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort) | grep -vxF -f build-tools/left-out.txt > $O/in.txt
: > $O/rejected.log
need_kt=1
for round in $(seq 1 60); do
  sed 's#^#src/main/java/#' $O/in.txt > $O/src.txt; find stubs -name '*.kt' -o -name '*.java' 2>/dev/null >> $O/src.txt
  rm -rf $O/jout; mkdir -p $O/kout $O/jout
  : > $O/bad.txt
  if [ $need_kt = 1 ] && grep -q '\.kt$' $O/src.txt; then
    rm -rf $O/kout; mkdir -p $O/kout
    java -Xmx4g -cp "$(cat $W/kcp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
      -cp "$CP" -d $O/kout $(cat $O/src.txt) > $O/kotlin.log 2>&1
    grep -ohE 'src/main/java/[^ :]+\.(kt|java):[0-9]+:[0-9]+: error' $O/kotlin.log | sed -E 's#^src/main/java/##; s#:[0-9]+:[0-9]+: error##' | sort -u >> $O/bad.txt
    # A compiler crash names the file it was compiling.
    grep -oE 'File being compiled: .*src/main/java/[^ ]+\.kt' $O/kotlin.log | sed -E 's#.*src/main/java/##' | sort -u >> $O/bad.txt
  fi
  if [ ! -s $O/bad.txt ]; then
    grep '\.java$' $O/src.txt > $O/java.txt
    javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $O/jout -cp "$O/kout:$CP" @$O/java.txt > $O/java.log 2>&1
    grep -ohE 'src/main/java/[^ :]+\.java:[0-9]+: error' $O/java.log | sed -E 's#^src/main/java/##; s#:[0-9]+: error##' | sort -u >> $O/bad.txt
  fi
  n=$(wc -l < $O/bad.txt); echo "round $round: $(wc -l < $O/in.txt) files, $n rejected"
  sed "s/^/round $round: /" $O/bad.txt >> $O/rejected.log
  [ "$n" = 0 ] && break
  grep -vxF -f $O/bad.txt $O/in.txt > $O/in2.txt; mv $O/in2.txt $O/in.txt
  # Kotlin is compiled again only when a rejected file is Kotlin or a Kotlin file names a rejected class.
  need_kt=0
  if grep -q '\.kt$' $O/bad.txt; then need_kt=1
  elif grep '\.kt$' $O/in.txt | sed 's#^#src/main/java/#' | xargs -r grep -lwF -f <(sed -E 's#.*/##; s#\.java$##' $O/bad.txt) > /dev/null 2>&1; then need_kt=1; fi
done
(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort) | grep -vxF -f $O/in.txt > build-tools/excluded.txt
echo "in the build: $(wc -l < $O/in.txt); excluded: $(wc -l < build-tools/excluded.txt)"
