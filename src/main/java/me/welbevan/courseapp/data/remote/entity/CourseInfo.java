/*
 * Holds one course as the audio, column and content endpoints of HttpApiSource return it, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence. The Parcel constructor, which CREATOR calls when unparcelling, reads them back in that
 * same sequence. Three lists carry the trial audio, the full audio and the comments. The other
 * fields are ints, doubles and strings that the getters and setters pass through unchanged.
 */
package me.welbevan.courseapp.data.remote.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseInfo implements Parcelable {

    private int id;
    private int goodsType;

    private String bannerUrl;
    private String iconUrl;
    private String title;
    private String speaker;
    private String author;
    private int count; // 课程总节数
    private int buyCount;
    private String detailImageUrl;
    private String authorIntroduce;
    /**
     * isFree and isPayed are ints, not booleans, and nothing in this class checks their values.
     */
    private int isFree;

    private double newPrice;
    private double oldPrice;
    private String buyIntroduce;
    private int isPayed;
    private List<AudioInfo> tryListenAudioUrls;
    private List<AudioInfo> audioUrls;
    private List<CommentInfo> comments;

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * This no-argument constructor leaves every list null; only the Parcel constructor allocates
     * them.
     */
    public CourseInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, goodsType, five strings, count,
     * buyCount, two strings, two prices, buyIntroduce, isPayed, isFree, then three lists. Any read
     * out of step shifts every later value; for example, swapping the readInt calls for count and
     * buyCount would silently exchange the two numbers.
     */
    protected CourseInfo(Parcel in) {
        id = in.readInt();
        goodsType = in.readInt();
        bannerUrl = in.readString();
        iconUrl = in.readString();
        title = in.readString();
        speaker = in.readString();
        author = in.readString();
        count = in.readInt();
        buyCount = in.readInt();
        detailImageUrl = in.readString();
        authorIntroduce = in.readString();
        newPrice = in.readDouble();
        oldPrice = in.readDouble();
        buyIntroduce = in.readString();
        isPayed = in.readInt();
        // isFree is read last among the scalars, after isPayed, to match its place in
        // writeToParcel, although it is declared earlier.
        isFree = in.readInt();

        // Each list is allocated before readList fills it, so an unparcelled course never has null
        // lists; a list that was null when written comes back empty.
        tryListenAudioUrls = new ArrayList<>();
        // readList needs a class loader to rebuild the elements, so AudioInfo's loader is passed
        // for both audio lists and CommentInfo's for the comments.
        in.readList(tryListenAudioUrls, AudioInfo.class.getClassLoader());

        audioUrls = new ArrayList<>();
        in.readList(audioUrls, AudioInfo.class.getClassLoader());

        comments = new ArrayList<>();
        in.readList(comments, CommentInfo.class.getClassLoader());
    }

    /**
     * Android finds CREATOR by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };

    public List<AudioInfo> getAudioUrls() {
        return audioUrls;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorIntroduce() {
        return authorIntroduce;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getBuyIntroduce() {
        return buyIntroduce;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getTitle() {
        return title;
    }

    public List<AudioInfo> getTryListenAudioUrls() {
        return tryListenAudioUrls;
    }

    public void setAudioUrls(List<AudioInfo> audioUrls) {
        this.audioUrls = audioUrls;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorIntroduce(String authorIntroduce) {
        this.authorIntroduce = authorIntroduce;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyIntroduce(String buyIntroduce) {
        this.buyIntroduce = buyIntroduce;
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryListenAudioUrls(List<AudioInfo> tryListenAudioUrls) {
        this.tryListenAudioUrls = tryListenAudioUrls;
    }

    /**
     * Leaves out buyIntroduce and comments, and prints isFree in quotes like a string.
     */
    @Override
    public String toString() {
        return "CourseInfo{" +
                "id=" + id +
                ", goodsType=" + goodsType +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", speaker='" + speaker + '\'' +
                ", isFree='" + isFree + '\'' +
                ", author='" + author + '\'' +
                ", count=" + count +
                ", buyCount=" + buyCount +
                ", detailImageUrl='" + detailImageUrl + '\'' +
                ", authorIntroduce='" + authorIntroduce + '\'' +
                ", newPrice=" + newPrice +
                ", oldPrice=" + oldPrice +
                ", isPayed=" + isPayed +
                ", tryListenAudioUrls=" + tryListenAudioUrls +
                ", audioUrls=" + audioUrls +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor depends on, so a new field must be
     * written and read at the same position in both methods. writeList tags each element with its
     * type, so the elements must be types a Parcel can write, such as Parcelable or Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(goodsType);
        dest.writeString(bannerUrl);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(speaker);
        dest.writeString(author);
        dest.writeInt(count);
        dest.writeInt(buyCount);
        dest.writeString(detailImageUrl);
        dest.writeString(authorIntroduce);
        dest.writeDouble(newPrice);
        dest.writeDouble(oldPrice);
        dest.writeString(buyIntroduce);
        dest.writeInt(isPayed);
        dest.writeInt(isFree);
        dest.writeList(tryListenAudioUrls);
        dest.writeList(audioUrls);
        dest.writeList(comments);
    }
}
