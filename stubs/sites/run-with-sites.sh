#!/usr/bin/env bash
# Runs a command with the stand-in for the four web sites up (SitesServer.java, on 127.0.0.1:443),
# and stops it when the command ends. Each run makes a self-signed certificate for the four names
# with keytool, a trust store that holds it and a hosts file that points the names at this machine,
# all in target/sites: the app's JVM takes them through -Djdk.net.hosts.file and
# -Djavax.net.ssl.trustStore (surefire's argLine in pom.xml, and the README's start command).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
dir=$here/../../target/sites
names=(sms24.me temporary-phone-number.com mytempsms.com www.receivesms.co)
rm -rf "$dir"
mkdir -p "$dir"
keytool -genkeypair -alias sites -keyalg RSA -keysize 2048 -validity 7 -dname CN=sms24.me \
    -ext "SAN=$(printf 'dns:%s,' "${names[@]}" | sed 's/,$//')" \
    -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -alias sites -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias sites -file "$dir/server.cer" \
    -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
printf '127.0.0.1 localhost %s %s\n' "$(hostname)" "${names[*]}" > "$dir/hosts"

java "$here/SitesServer.java" "$dir/server.p12" changeit "$here/sites.txt" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 150); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
    kill -0 $server 2>/dev/null || { echo "the sites' stand-in did not start" >&2; exit 1; }
    sleep 0.2
done
"$@"
