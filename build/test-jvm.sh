#!/usr/bin/env bash
# Prints a java executable of version 21 or newer for the tests (surefire's -Dtest.jvm): Places 6 needs Java 21's
# classes (java.lang.MatchException) at run time, while the build itself runs on the default JDK 17.
for j in /usr/lib/jvm/*/bin/java; do
  v=$("$j" -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.specification.version = //p')
  if [ -n "$v" ] && [ "${v%%.*}" -ge 21 ] 2>/dev/null; then echo "$j"; exit 0; fi
done
command -v java
