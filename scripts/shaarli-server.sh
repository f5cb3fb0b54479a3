#!/usr/bin/env bash
# Starts Debian's Shaarli (packages shaarli and php-cli) on 127.0.0.1:PORT with its REST API on,
# signed with SECRET, and an empty bookmark store. Runs in the foreground until killed.
# With PATH (e.g. shaarli), Shaarli answers under http://127.0.0.1:PORT/PATH/ instead of the root.
# usage: scripts/shaarli-server.sh PORT SECRET [PATH]
set -euo pipefail
port=${1:?port}
secret=${2:?secret}
data=/var/lib/shaarli/data
mkdir -p "$data" /var/cache/shaarli/cache /var/cache/shaarli/tmp /var/cache/shaarli/pagecache
salt=0123456789abcdef0123456789abcdef01234567
hash=$(printf '%s' "elnodor-pass" "elnodor" "$salt" | sha1sum | cut -d' ' -f1)
cat > "$data/config.json.php" <<CONFIG
<?php /*
{"credentials": {"login": "elnodor", "hash": "$hash", "salt": "$salt"},
 "general": {"title": "ElnoDor test", "timezone": "UTC", "header_link": "?"},
 "api": {"enabled": true, "secret": "$secret"},
 "updates": {"check_updates": false},
 "security": {"session_protection_disabled": true}}
*/ ?>
CONFIG
# An absent datastore makes Shaarli start with its sample bookmarks: give it an empty one instead.
cd /usr/share/shaarli
php -r 'require "autoload.php"; echo "<?php /* ".base64_encode(gzdeflate(serialize(new Shaarli\Bookmark\BookmarkArray())))." */ ?>";' > "$data/datastore.php"
rm -f "$data/updates.txt"
rm -rf /var/cache/shaarli/pagecache/* /var/cache/shaarli/tmp/*
if [ -n "${3:-}" ]; then
  root=$(mktemp -d)
  ln -s /usr/share/shaarli "$root/$3"
  exec php -S "127.0.0.1:$port" -t "$root"
fi
exec php -S "127.0.0.1:$port" index.php
