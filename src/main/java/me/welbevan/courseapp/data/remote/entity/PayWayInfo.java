/*
 * Describes one payment option: its display name, icon URL, introduction text, an integer default
 * flag and an integer pay type, with plain accessors and a toString for logging.
 */
package me.welbevan.courseapp.data.remote.entity;

public class PayWayInfo {

    private String name;
    private String iconUrl;
    private String introduce;
    /**
     * An int flag, not a boolean; nothing here limits it to 0 or 1, so any meaning is set by the
     * code that reads it.
     */
    private int isDefault;
    private int payType;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while the two ints print bare, so a null name shows
        // as name='null' and isDefault as a plain number.
        return "PayWayInfo{" +
                "name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", introduce='" + introduce + '\'' +
                ", isDefault=" + isDefault +
                ", payType=" + payType +
                '}';
    }
}
