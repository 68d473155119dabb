// Stand-in for JcPlayer's AudioListNullPointerException: thrown when the playlist is null or empty.
package com.example.jean.jcplayer.JcPlayerExceptions;

public class AudioListNullPointerException extends NullPointerException {
  public AudioListNullPointerException() {
    super("The playlist is empty or null");
  }
}
