#!/usr/bin/env bash
# maps-compose's pom imports a Compose BOM that no registry here serves, so Maven cannot read it: fetch the aar
# alone (the dependency plugin 2.8's copy goal does not read the artifact's pom) and install it under its own
# coordinates with a plain pom (its dependencies are listed in pom.xml).
set -euo pipefail
tmp=$(mktemp -d)
repo=$(mvn -B -ntp -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
for gav in com.google.maps.android:maps-compose:6.4.1; do
  IFS=: read -r g a v <<< "$gav"
  pom=$repo/${g//.//}/$a/$v/$a-$v.pom
  grep -q "install:install-file" "$pom" 2>/dev/null && continue
  mvn -B -ntp -q org.apache.maven.plugins:maven-dependency-plugin:2.8:copy -Dartifact="$g:$a:$v:aar" \
    -DoutputDirectory="$tmp"
  mvn -B -ntp -q install:install-file -Dfile="$tmp/$a-$v.aar" -DgroupId="$g" -DartifactId="$a" -Dversion="$v" \
    -Dpackaging=aar -DgeneratePom=true
done
rm -rf "$tmp"
