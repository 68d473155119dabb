/*
 * Parcelable collection entry with id, title and image; only the Parcel constructor and getters
 * exist.
 */
package me.welbevan.courseapp.data.remote.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One collection (complete set) on the home page, passed to CollectionActivity as a Parcelable.
 */
public class CollectionInfo implements Parcelable {

    private int id;
    private String title;
    private String imageUrl;

    /**
     * Reads id, title, imageUrl in the same order writeToParcel writes them. If the int and the
     * strings do not line up, the read returns wrong values.
     */
    protected CollectionInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<CollectionInfo> CREATOR = new Creator<CollectionInfo>() {
        @Override
        public CollectionInfo createFromParcel(Parcel in) {
            return new CollectionInfo(in);
        }

        @Override
        public CollectionInfo[] newArray(int size) {
            return new CollectionInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
    }
}
