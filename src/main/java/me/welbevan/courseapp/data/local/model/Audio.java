/*
 * Plain holder for one saved audio entry; url is marked @NonNull as the key, title may be null,
 * and setters do no checks.
 */
package me.welbevan.courseapp.data.local.model;

import android.support.annotation.NonNull;

/**
 * One row of the audio table: the saved playlist, keyed by url.
 */
public class Audio {

    @NonNull
    private String url;

    private String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
