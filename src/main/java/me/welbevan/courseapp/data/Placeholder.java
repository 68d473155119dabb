/*
 * Declares an empty class with no members or behavior.
 */
package me.welbevan.courseapp.data;

public class Placeholder {
}
