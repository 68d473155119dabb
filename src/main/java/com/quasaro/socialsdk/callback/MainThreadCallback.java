/*
 * Otto event bus whose post always delivers on the main thread. Posts made on the main looper go
 * straight to the bus, and posts from other threads are queued to a main-looper handler.
 */
package com.quasaro.socialsdk.callback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadCallback extends Bus {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(result);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadCallback.super.post(result);
                }
            });
        }
    }
}
