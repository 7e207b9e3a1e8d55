// Stand-in for Google's native ads templates' NativeTemplateStyle: an empty style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        /**
         * Sets nothing, unlike the real builder's colours.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
