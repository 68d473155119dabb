/*
 * Returns one lazily created MainThreadCallback bus shared by all callers.
 */
package com.quasaro.socialsdk.callback;

public class CallbackHolder {

    private static MainThreadCallback instance;

    public static MainThreadCallback getInstance() {
        if (instance == null) {
            instance = new MainThreadCallback();
        }
        return instance;
    }
}
