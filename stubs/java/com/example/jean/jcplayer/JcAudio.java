// Stand-in for JcPlayer's JcAudio (the fork's Parcelable form with getUrl): one playlist entry.
package com.example.jean.jcplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class JcAudio implements Parcelable {
  private long id = -1;
  private int position = -1;
  private String title;
  private String url;

  private JcAudio(String title, String url) {
    this.title = title;
    this.url = url;
  }

  private JcAudio(Parcel in) {
    id = in.readLong();
    position = in.readInt();
    title = in.readString();
    url = in.readString();
  }

  public static JcAudio createFromURL(String title, String url) {
    return new JcAudio(title, url);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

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
    dest.writeLong(id);
    dest.writeInt(position);
    dest.writeString(title);
    dest.writeString(url);
  }

  public static final Creator<JcAudio> CREATOR = new Creator<JcAudio>() {
    @Override
    public JcAudio createFromParcel(Parcel in) {
      return new JcAudio(in);
    }

    @Override
    public JcAudio[] newArray(int size) {
      return new JcAudio[size];
    }
  };
}
