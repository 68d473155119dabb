/*
 * Static helpers that turn images and streams into byte arrays. They can encode a bundled drawable
 * as PNG, read a whole stream, fetch a URL body, or re-encode an image as JPEG until it fits a
 * size limit. Failures come back as null or as the unchanged input, not as exceptions.
 */
package com.quasaro.socialsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 获取默认图标
     *
     * @return bytes
     */
    public static byte[] getDefaultIconBytes(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.es_icon_default);
        // The decoded bitmap is recycled once it has been encoded, so the caller gets only the PNG
        // bytes.
        return compressBitmap(bitmap, true);
    }

    /**
     * Android ignores the quality argument for lossless PNG. When recycle is true, the bitmap
     * cannot be drawn afterwards.
     */
    private static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static byte[] readStream(InputStream in) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int ch;
            // The stream is read one byte per call. An empty stream yields an empty array. A read
            // error, or a null stream, lands in the catch and returns null.
            while ((ch = in.read()) != -1) {
                bos.write(ch);
            }
            byte[] bytes = bos.toByteArray();
            bos.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the response is not 200 or the connection fails, by way of
     * readStream(null). The connection is released once read.
     */
    public static byte[] downloadBytes(String url) {
        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            connection =
                    (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bytes = readStream(is);
        // Disconnecting comes after the read because the input stream belongs to this connection.
        if (connection != null) {
            connection.disconnect();
        }
        return bytes;
    }

    /**
     * size is in kilobytes, since the length is divided by 1024, and undecodable input is returned
     * as is. Quality drops by 5 from 100. For example, with size 200, if quality 100 gives 300 KB
     * and 95 gives 180 KB, the quality-95 bytes are returned. If nothing down to quality 5 fits,
     * the quality-5 bytes are returned.
     */
    public static byte[] compressToSize(byte[] image, float size) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            return image;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            float length = baos.toByteArray().length / 1024.0F;
            // Written as !(length > size), so a length exactly equal to the limit is accepted.
            if (!(length > size)) {
                break;
            }
            quality -= 5;
            // keep the last result when the quality cannot go lower
            if (quality > 0) {
                baos.reset();
            }
        } while (quality > 0);
        return baos.toByteArray();
    }

    public static String appendTimestamp(String url) {
        // A null url gives only the current epoch milliseconds. Otherwise the digits are appended
        // with no separator, so "a.png" becomes "a.png" followed by the digits.
        return url == null ? String.valueOf(System.currentTimeMillis()) : url
                + System.currentTimeMillis();
    }
}
