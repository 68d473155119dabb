/*
 * Stores and reads simple values in one private preferences file named share_data. The typed put
 * or get call is chosen from the runtime type of the value or default. The file handle is cached
 * in a static field on first use, and writes go through EditorCompat, which applies when it can
 * and commits otherwise.
 */
package me.welbevan.courseapp.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefs {
    /**
     * Set on the first call only; later calls ignore their context argument and reuse this handle.
     */
    private static SharedPreferences preferences;

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("share_data",
                    Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Supported types are String, Integer, Boolean, Float and Long; anything else is stored as its
     * toString text, so a Double 1.5 is saved as the string "1.5". A null object reaches that last
     * branch and throws.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences.Editor editor = getPreferences(context).edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        EditorCompat.applyEditor(editor);
    }

    /**
     * The default's type picks the getter, so a default of 0 reads an int. A default of any other
     * type, including null, is returned without reading the file, and a stored value of a
     * different type makes the typed getter throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return getPreferences(context).getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return getPreferences(context).getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return getPreferences(context).getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return getPreferences(context).getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return getPreferences(context).getLong(key, (Long) defaultObject);
        } else {
            return defaultObject;
        }
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; it is null when the Editor class has no
         * apply method.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            }
        }

        // Uses apply() when available, otherwise falls back to commit()
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }

            editor.commit();
        }
    }
}
