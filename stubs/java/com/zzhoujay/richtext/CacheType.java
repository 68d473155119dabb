// Stand-in for RichText (com.zzhoujay.richtext, 3.0.x): the cache modes of a request.
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
