#!/bin/sh
# Packs src/main/res into target/companyreview.ap_ with the ids of R.java, linked against the
# framework jar given as $1. The ids are pinned by a values/public.xml derived from R.java.
set -e
rm -rf target/res
mkdir -p target
cp -r src/main/res target/res
awk '/ class /{t=$5} / int /{n=$4; if(t=="style")gsub("_",".",n); sub(";","",$6)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6}
  BEGIN{print "<resources>"} END{print "</resources>"}' \
  src/main/java/com/solnonor/companyreview/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/companyreview.ap_
