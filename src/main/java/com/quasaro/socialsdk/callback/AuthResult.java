/*
 * Result of an authorization attempt: a code and a scene, plus at most one payload (a token, a
 * user or an error). Which payload is set depends on the constructor used.
 */
package com.quasaro.socialsdk.callback;

import com.quasaro.socialsdk.model.SocialToken;
import com.quasaro.socialsdk.model.SocialUser;

public class AuthResult {

    private int code;
    private int scene;
    private SocialToken token;
    private SocialUser user;
    private Exception error;

    /**
     * This constructor leaves token, user and error all null.
     */
    public AuthResult(int code, int scene) {
        this.code = code;
        this.scene = scene;
    }

    public AuthResult(int code, int scene, SocialToken token) {
        this.code = code;
        this.scene = scene;
        this.token = token;
    }

    public AuthResult(int code, int scene, SocialUser user) {
        this.code = code;
        this.scene = scene;
        this.user = user;
    }

    public AuthResult(int code, int scene, Exception error) {
        this.code = code;
        this.scene = scene;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    /**
     * scene and token have no getters, so outside code can read only the code, the user and the
     * error.
     */
    public SocialUser getUser() {
        return user;
    }

    public Exception getError() {
        return error;
    }
}
