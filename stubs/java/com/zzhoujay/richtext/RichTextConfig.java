// Stand-in for RichText (com.zzhoujay.richtext, 3.0.x): the builder that from() returns.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public final class RichTextConfig {

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /**
         * Image sizes are what the library fixes; Html.fromHtml loads no images, so nothing changes.
         */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            return this;
        }

        /**
         * Nothing is cached here, so every cache mode behaves as none.
         */
        public RichTextConfigBuild cache(CacheType cacheType) {
            return this;
        }

        /**
         * Parses the HTML and sets the result on the TextView.
         */
        public RichText into(TextView textView) {
            textView.setText(Html.fromHtml(source));
            return new RichText();
        }
    }
}
