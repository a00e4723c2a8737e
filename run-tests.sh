#!/usr/bin/env bash
# One command for a fresh clone / CI: tools, AARs, then the Maven build and its tests.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
python3 android/prepare.py
exec mvn -B -ntp "${@:-test}"
