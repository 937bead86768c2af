#!/usr/bin/env bash
# Pins a literal resource id of the code to a name in res/values/public.xml (ids also get a
# definition in res/values/ids.xml). Safe to run from several shells at once.
# Usage: bash build-tools/pin.sh TYPE NAME DECIMAL_ID   e.g. pin.sh id btnLetsGo 2131362526
# Prints the name the id is pinned to (an existing pin wins).
set -eu
cd "$(dirname "$0")/../src/main/res/values"
type=$1 name=$2 hex=$(printf '0x%08x' "$3")
exec 9>/tmp/pin.lock; flock 9
[ -f public.xml ] || printf '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n' > public.xml
[ -f ids.xml ] || printf '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n' > ids.xml
old=$(grep -o "<public type=\"$type\" name=\"[^\"]*\" id=\"$hex\"" public.xml | sed 's/.*name="\([^"]*\)".*/\1/' || true)
if [ -n "$old" ]; then echo "$old"; exit 0; fi
if grep -q "<public type=\"$type\" name=\"$name\" " public.xml; then echo "error: $type/$name is pinned to another id" >&2; exit 1; fi
sed -i "s#</resources>#    <public type=\"$type\" name=\"$name\" id=\"$hex\"/>\n</resources>#" public.xml
if [ "$type" = id ] && ! grep -q "name=\"$name\"" ids.xml; then
  sed -i "s#</resources>#    <item type=\"id\" name=\"$name\"/>\n</resources>#" ids.xml
fi
echo "$name"
