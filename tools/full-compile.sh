#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/, with nothing left out, and prints the errors
# that remain: counted per file, then in total. The messages go to .build/full-compile.log.
# An argument filters the files by a path fragment: tools/full-compile.sh app/words/
cd "$(dirname "$0")/.."
mkdir -p .build
exec 9>.build/full-compile.lock
flock 9
# The resources and R first; where aapt fails, its error is shown and the last R stays.
mvn -B -q -N generate-resources > .build/prepare.out 2>&1 || { echo "resources failed, R left as it was:"; grep -iE 'error' .build/prepare.out | head -20; }
if [ ! -s .build/classpath.txt ] || [ app.xml -nt .build/classpath.txt ] || [ pom.xml -nt .build/classpath.txt ]; then
  mvn -B -q -pl :punjabi dependency:build-classpath -Dmdep.outputFile=.build/classpath.txt > .build/classpath.out 2>&1 || { cat .build/classpath.out; exit 1; }
fi
rm -rf .build/full-classes; mkdir -p .build/full-classes
find src/main/java stubs .build/gen -name '*.java' > .build/full-sources.txt
javac -d .build/full-classes -cp "$(cat .build/classpath.txt)" --release 17 -encoding UTF-8 -nowarn -proc:none \
  -implicit:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW @.build/full-sources.txt > .build/full-compile.out 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error:' .build/full-compile.out > .build/full-compile.log
grep -e "${1:-.}" .build/full-compile.log | sed 's/:[0-9]*: error:.*//' | sort | uniq -c | sort -rn
echo "total: $(grep -ce "${1:-.}" .build/full-compile.log) errors in $(grep -e "${1:-.}" .build/full-compile.log | sed 's/:[0-9]*: error:.*//' | sort -u | wc -l) files"
