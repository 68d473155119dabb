/*
 * Holds four public mutable fields with no accessors, which are set and read directly.
 */
package me.welbevan.courseapp.data.remote.entity;

public class LoopBean {
    public int res;
    public String url;
    public int uri;
    public String text;
}
