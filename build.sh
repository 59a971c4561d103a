#!/bin/bash
# Links src/main/res with aapt2 into target/app.apk; fails unless its ids equal R.java's.
set -e
mkdir -p target && cd target
for a in com.android.tools.build:aapt2:8.7.3-12006047:jar:linux org.robolectric:android-all:14-robolectric-10818077; do
    mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=.
done
jar xf aapt2-*.jar aapt2 && chmod +x aapt2
aapt2=(./aapt2)
[ "$(uname -m)" = x86_64 ] || aapt2=(qemu-x86_64 /usr/x86_64-linux-gnu/lib/ld-linux-x86-64.so.2 --library-path /usr/x86_64-linux-gnu/lib ./aapt2)
"${aapt2[@]}" compile --dir ../src/main/res -o res.zip
"${aapt2[@]}" link -I android-all-*.jar --manifest ../src/main/AndroidManifest.xml -o app.apk --java gen res.zip
javac -d classes ../src/main/java/com/AlriTor/per1206/R.java
ids() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' "$1" | tr -d ' ' | sort; }
diff <(ids ../src/main/java/com/AlriTor/per1206/R.java) <(ids gen/com/AlriTor/per1206/R.java)
echo; echo "$(ids gen/com/AlriTor/per1206/R.java | wc -l) ids match R.java"
