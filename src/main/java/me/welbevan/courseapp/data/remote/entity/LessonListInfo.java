/*
 * Wraps the lesson list that getAudioLesson, getColumnLesson and getLessonListInfo return; content
 * holds the lessons, or null until set.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class LessonListInfo {

    private List<LessonInfo> content;

    public List<LessonInfo> getContent() {
        return content;
    }

    public void setContent(List<LessonInfo> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LessonListInfo{" +
                "content=" + content +
                '}';
    }
}
