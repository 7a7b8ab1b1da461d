#!/usr/bin/env bash
# Starts the society service stand-in (server.py) on 127.0.0.1:443, runs the command given, and
# stops the stand-in after it. Usage: stubs/society-service/with-service.sh mvn -B test
set -u
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$here/run"
python3 "$here/server.py" > "$here/run/server.log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null' EXIT
for i in $(seq 100); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
  kill -0 $pid 2>/dev/null || { cat "$here/run/server.log"; exit 1; }
  sleep 0.2
done
"$@"
