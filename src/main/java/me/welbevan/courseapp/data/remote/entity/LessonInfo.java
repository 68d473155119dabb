/*
 * Holds one lesson as LessonListInfo's content carries it: an id, a title, audioTime kept as a
 * String, the trial and full audio lists, and an int isPayed. The accessors pass values through
 * unchanged.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class LessonInfo {

    private int id;
    private String title;
    private String audioTime;
    /**
     * Unlike CourseInfo, this class implements neither Parcelable nor Serializable, so these lists
     * are held only in memory here.
     */
    private List<AudioInfo> tryListenAudioUrls;
    private List<AudioInfo> audioUrls;
    private int isPayed;

    public String getAudioTime() {
        return audioTime;
    }

    public List<AudioInfo> getAudioUrls() {
        return audioUrls;
    }

    public int getId() {
        return id;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public String getTitle() {
        return title;
    }

    public List<AudioInfo> getTryListenAudioUrls() {
        return tryListenAudioUrls;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudioUrls(List<AudioInfo> audioUrls) {
        this.audioUrls = audioUrls;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryListenAudioUrls(List<AudioInfo> tryListenAudioUrls) {
        this.tryListenAudioUrls = tryListenAudioUrls;
    }

    /**
     * Labels the audioUrls list as audioUrl in its output.
     */
    @Override
    public String toString() {
        return "LessonInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", isPayed=" + isPayed +
                ", tryListenAudioUrls=" + tryListenAudioUrls +
                ", audioUrl=" + audioUrls +
                '}';
    }
}
