/*
 * Outcome of a share: a code and the scene it came from. Depending on the constructor, it can also
 * carry an extra int or a cause exception.
 */
package com.quasaro.socialsdk.callback;

public class ShareResult {

    private int code;
    private Exception cause;
    private int scene;
    private int extra;

    /**
     * extra stays 0 and cause stays null with this constructor.
     */
    public ShareResult(int code, int scene) {
        this.code = code;
        this.scene = scene;
    }

    public ShareResult(int code, int scene, int extra) {
        this.code = code;
        this.scene = scene;
        this.extra = extra;
    }

    public ShareResult(int code, int scene, Exception cause) {
        this.code = code;
        this.scene = scene;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public int getScene() {
        return scene;
    }
}
