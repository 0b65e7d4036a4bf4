#!/usr/bin/env bash
# Installs the androidx classes named in androidx.txt as one jar, local.androidx:compose-classes:1.9.4:
# Maven puts no .aar on a classpath, so each one's classes.jar is taken out and joined with the plain
# jars and an R class for each .aar whose R.txt is not empty. Does nothing when the installed jar was
# made from the same list.
set -euo pipefail
cd "$(dirname "$0")"
installed=~/.m2/repository/local/androidx/compose-classes/1.9.4/compose-classes-1.9.4.jar
unzip -p "$installed" androidx.txt 2>/dev/null | cmp -s - androidx.txt && exit 0
work=$(mktemp -d)
while read -r artifact; do
  (cd "$work" && mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy \
    -Dartifact="$artifact" -DoutputDirectory="$work/lib")
done < androidx.txt
for file in "$work"/lib/*; do
  case "$file" in
    *.jar) unzip -qo "$file" -d "$work/classes" ;;
    *.aar)
      unzip -qo "$file" classes.jar R.txt AndroidManifest.xml -d "$work/aar"
      unzip -qo "$work/aar/classes.jar" -d "$work/classes"
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/aar/AndroidManifest.xml")
      mkdir -p "$work/r/${package//.//}"
      # R.txt gives 0x0 for every int; each gets a value that is the same for its type and name in
      # every package. Styleable arrays and indexes stay as R.txt gives them.
      [ -s "$work/aar/R.txt" ] && sort -s -k2,2 "$work/aar/R.txt" | awk -v package="$package" '
        BEGIN { print "package " package "; public final class R {" }
        $2 != type { if (type) print "}"; type = $2; print "public static final class " type " {" }
        {
          value = $4; for (i = 5; i <= NF; i++) value = value " " $i
          if ($1 == "int" && type != "styleable") value = "0x7f000000 | (\"" type "/" $3 "\".hashCode() & 0xffffff)"
          print "public static final " $1 " " $3 " = " value ";"
        }
        END { if (type) print "}"; print "}" }' > "$work/r/${package//.//}/R.java"
      rm -r "$work/aar" ;;
  esac
done
javac -nowarn -d "$work/classes" $(find "$work/r" -name R.java)
cp androidx.txt "$work/classes/"
jar cfM "$work/compose-classes.jar" -C "$work/classes" .
(cd "$work" && mvn -B -q org.apache.maven.plugins:maven-install-plugin:3.1.4:install-file -Dfile=compose-classes.jar \
  -DgroupId=local.androidx -DartifactId=compose-classes -Dversion=1.9.4 -Dpackaging=jar)
rm -rf "$work"
