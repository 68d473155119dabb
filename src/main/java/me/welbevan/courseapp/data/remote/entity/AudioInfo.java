/*
 * Parcelable pair of title and url. The class offers only the Parcel constructor and getters, so
 * there is no other way to build or change one here.
 */
package me.welbevan.courseapp.data.remote.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio of a course or lesson; parceled inside CourseInfo.
 */
public class AudioInfo implements Parcelable {

    private String title;
    private String url;

    /**
     * Field order must match writeToParcel, title then url. Swapping the order on one side only
     * would silently swap the two strings.
     */
    protected AudioInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
        @Override
        public AudioInfo createFromParcel(Parcel in) {
            return new AudioInfo(in);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
