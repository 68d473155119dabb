/*
 * Holds process-wide settings in static, non-final fields, so any code may overwrite them at run
 * time; pageSize starts at five.
 */
package me.welbevan.courseapp.auth;

public final class Constants {

    public static String token = "";
    public static int pageSize = 5;
    public static String fragmentTypeKey = "fragmentType";
    public static String activityTypeKey = "activityType";
    public static String wxAppId = "";
    public static String payGoodsName = "";

}
