#!/usr/bin/env bash
# Starts web-support on this machine's stand-ins (README): builds the program, starts the SOAP and
# extrato stand-ins (stubs/servidores), then the program on the stand-in database, trusting the
# extrato stand-in's certificate. Ctrl+C stops both.
set -e
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests
java stubs/servidores/standin/ServicosStandIn.java &
STANDINS=$!
trap 'kill $STANDINS 2>/dev/null' EXIT
java -Djavax.net.ssl.trustStore=stubs/extrato.p12 -Djavax.net.ssl.trustStorePassword=standin \
    -jar target/web-support.jar --spring.config.additional-location=file:stubs/standin.properties
