#!/usr/bin/env bash
# Builds the mod and the stand-in game, then starts the game in the current folder.
# Commands come from the file named as first argument, else from standard input.
set -e
root="$(cd "$(dirname "$0")" && pwd)"
mvn -q -f "$root/pom.xml" -DskipTests package
t="$root/target"
exec java -cp "$t/weaponmaster_ydm-1.0.0.jar:$t/weaponmaster_ydm-1.0.0-stubs.jar:$(cat "$t/classpath.txt")" net.minecraft.client.main.Main "$@"
