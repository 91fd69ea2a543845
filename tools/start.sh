#!/usr/bin/env bash
# The start command (README "Start"): builds without reading standard input, then runs RunApp (the stub
# backend on port 8089 and the app under Robolectric), which reads its commands from this terminal.
# Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q "$@" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/run-classpath.txt < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/run-classpath.txt)" co.cyrobex.caltenor.RunApp
