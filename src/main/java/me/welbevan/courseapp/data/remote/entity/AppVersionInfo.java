/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package me.welbevan.courseapp.data.remote.entity;

public class AppVersionInfo {
}
