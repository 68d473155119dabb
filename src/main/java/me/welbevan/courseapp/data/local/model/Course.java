/*
 * Plain data holder for one course row: the no-argument constructor and setters let the course
 * sources fill it field by field, and the getters let the database layer read it back.
 */
package me.welbevan.courseapp.data.local.model;

public class Course {

    public Course() {
    }

    /**
     * Neither mapping method in MyCourseDbSourceImpl sets this field, so courses built from
     * CourseInfo keep the default of 0 unless a caller sets it.
     */
    private int myIndex; //我的课程在列表的位置
    private int id;
    private int goodsType; // 商品类型
    private String iconUrl; // 课程ICON
    private String title; // 标题
    private String bannerUrl; // 课程banner

    public String getBannerUrl() {
        return bannerUrl;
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

    public int getMyIndex() {
        return myIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public void setMyIndex(int myIndex) {
        this.myIndex = myIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints all six fields, and quotes only the three text fields, for logging.
        return "Course{" +
                "myIndex=" + myIndex +
                ", id=" + id +
                ", goodsType=" + goodsType +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                '}';
    }
}
