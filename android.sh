#!/usr/bin/env bash
# Build helper, run by Maven at generate-sources: unpacks the AARs that copy-dependencies left in
# target/aars (their classes into target/classes, Robolectric's own into target/test-classes) and
# compiles src/main/res with the AARs' res into R classes and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for scope in main test; do
    classes=classes; [ $scope = test ] && classes=test-classes
    mkdir -p $classes
    for aar in aars/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e aars/main/$name.aar ] && continue
        dir=aar/$name
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -qo "$jar" -d $classes -x 'META-INF/*' || [ $? -eq 11 ]
        done
        [ $scope = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -0 wav --extra-packages "$extra" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
