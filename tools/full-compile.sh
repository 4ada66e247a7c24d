#!/usr/bin/env bash
# Compiles every file of src/main/java and stubs/, with nothing left out, and prints the errors
# that remain: counted per file, then in total. The messages themselves go to .build/full-compile.log.
# An argument filters the files by a path fragment: tools/full-compile.sh app/words/
cd "$(dirname "$0")/.."
mvn -B -q -Pfull compile -Dmaven.compiler.useIncrementalCompilation=false > .build/full-compile.out 2>&1
grep -E '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\]' .build/full-compile.out | sed 's/^\[ERROR\] //; s#^'"$PWD"'/##' > .build/full-compile.log
grep -e "${1:-.}" .build/full-compile.log | sed 's/:\[.*//' | sort | uniq -c | sort -rn
echo "total: $(grep -ce "${1:-.}" .build/full-compile.log) errors in $(grep -e "${1:-.}" .build/full-compile.log | sed 's/:\[.*//' | sort -u | wc -l) files"
