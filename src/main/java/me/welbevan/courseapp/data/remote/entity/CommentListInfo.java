/*
 * Wraps the comment page that getAudioComment and getColumnComment return; content holds the
 * comments, or null until set.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class CommentListInfo {
    private List<CommentInfo> content;

    public List<CommentInfo> getContent() {
        return content;
    }

    public void setContent(List<CommentInfo> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "CommentListInfo{" +
                "content=" + content +
                '}';
    }
}
