/*
 * Serializable value for one share: a link with its title and text, the target platform's scene,
 * and an int extra that a successful share reports back unchanged. Only title, text, url and scene
 * have setters here, so subject and extra can only be read through this class.
 */
package com.quasaro.socialsdk.model;

import java.io.Serializable;

/**
 * What is shared: a link with its title and text. SocialShareActivity gets it as extra "scene" and sets the
 * scene of the chosen platform; extra comes back in a successful ShareResult.
 */
public class ShareContent implements Serializable {

    private String title;
    private String text;
    private String subject;
    private String url;
    /**
     * The scene of the chosen platform; every ShareResult built from this content reports this
     * value.
     */
    private int scene;
    private int extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getExtra() {
        return extra;
    }
}
