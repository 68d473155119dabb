// Stand-in for RichText (com.zzhoujay.richtext, 3.0.x): renders an HTML string into a TextView.
package com.zzhoujay.richtext;

import android.content.Context;

public class RichText {

    RichText() {
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /**
     * The library keeps its image and layout cache there; this stand-in caches nothing.
     */
    public static void initCacheDir(Context context) {
    }

    /**
     * Releases the cache of the library; this stand-in holds none.
     */
    public static void recycle() {
    }
}
