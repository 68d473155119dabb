/*
 * TextView used for share sheet entries; its only constructor takes a context and attributes, as
 * layout inflation supplies.
 */
package com.quasaro.socialsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One target of the share sheet: its icon (drawableTop) above its label.
 */
public class ShareButton extends TextView {

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
