#!/usr/bin/env bash
# Lists the Kotlin compiler's errors over ALL of src/main/java and stubs/ (build/excluded.txt ignored),
# as paths under src/main/java, into target/errors.txt; with arguments, prints those whose path
# starts with one of them. For working on a part while other parts still have errors. What kotlinc
# compiles here stays in target/classes: clean target before the real build.
set -uo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g}"
: > target/none.txt 2>/dev/null || { mkdir -p target; : > target/none.txt; }
mvn -B -q -Dexcluded.file="$PWD/target/none.txt" \
  dependency:copy@processor dependency:copy-dependencies@aar-main dependency:copy-dependencies@aar-all \
  antrun:run@sources antrun:run@resources compiler:compile@r-compile >target/errors-prep.log 2>&1 \
  || { echo "preparation failed: target/errors-prep.log"; tail -20 target/errors-prep.log; exit 1; }
mvn -B -Dkotlin.compiler.daemon=false -Dexcluded.file="$PWD/target/none.txt" kotlin:compile@compile >target/errors-kotlin.log 2>&1
grep -a -E '^\[ERROR\] file:' target/errors-kotlin.log | sed "s#^\[ERROR\] file://$PWD/target/src/#src/main/java/#; s#^\[ERROR\] file://$PWD/##" | sort -u > target/errors.txt
echo "$(wc -l < target/errors.txt) errors in $(cut -d: -f1 target/errors.txt | sort -u | wc -l) files (target/errors.txt)"
for prefix in "$@"; do grep -a -E "^(src/main/java/)?$prefix" target/errors.txt; done
exit 0
