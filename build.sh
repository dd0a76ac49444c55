#!/bin/sh
# Builds R and BuildConfig, links the resources and checks their ids.
set -e
mvn -q package
V=14-robolectric-10818077
JAR=$HOME/.m2/repository/org/robolectric/android-all/$V/android-all-$V.jar
awk '/class [a-z]+ \{/ { t = $5 }
  / int / { sub(";", ""); printf "com.cv222.app:%s/%s = 0x%x\n", t, $4, $6 }' \
  src/main/java/com/cv222/app/R.java | sort > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I "$JAR" --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids.txt -o target/app.ap_
aapt2 dump resources target/app.ap_ | awk '$1 == "resource" {
  printf "com.cv222.app:%s = %s\n", $3, $2 }' | sort > target/linked.txt
diff target/ids.txt target/linked.txt
echo "ids: $(wc -l < target/ids.txt) passed, 0 failed"
