/*
 * Holds one comment's nickname, text and avatar URL. It implements Serializable, and CourseInfo
 * writes its comments into a Parcel with writeList, which can store Serializable elements.
 */
package me.welbevan.courseapp.data.remote.entity;

public class CommentInfo implements java.io.Serializable {

    private String nickName;
    private String content;
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "CommentInfo{" +
                "nickName='" + nickName + '\'' +
                ", content='" + content + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
