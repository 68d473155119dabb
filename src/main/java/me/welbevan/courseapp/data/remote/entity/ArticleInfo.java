/*
 * Article entity that can pass between screens as a Parcelable. The public no-argument constructor
 * leaves every field at its default, and the Parcel constructor rebuilds a written instance. Only
 * id has a setter.
 */
package me.welbevan.courseapp.data.remote.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article, passed to ArticleDetailActivity as a Parcelable. content is the rich-text body.
 */
public class ArticleInfo implements Parcelable {

    private int id;
    private String title;
    private String imageUrl;
    private String iconUrl;
    private String content;
    private int count;

    public ArticleInfo() {
    }

    /**
     * Reads must follow writeToParcel exactly: id, title, imageUrl, iconUrl, content, count. A new
     * field must be added at the same position on both sides.
     */
    protected ArticleInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        iconUrl = in.readString();
        content = in.readString();
        count = in.readInt();
    }

    /**
     * The Parcelable machinery looks up this static CREATOR field to rebuild instances and arrays.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel in) {
            return new ArticleInfo(in);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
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
        dest.writeString(iconUrl);
        dest.writeString(content);
        dest.writeInt(count);
    }
}
