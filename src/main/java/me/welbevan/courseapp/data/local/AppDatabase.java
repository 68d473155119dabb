/*
 * Room database type exposing one accessor per DAO; AppDatabase_Impl extends it and builds and
 * caches each DAO on first request.
 */
package me.welbevan.courseapp.data.local;

import android.arch.persistence.room.RoomDatabase;

import me.welbevan.courseapp.data.local.dao.AudioDao;
import me.welbevan.courseapp.data.local.dao.MyCourseDao;
import me.welbevan.courseapp.data.local.dao.OrderDao;
import me.welbevan.courseapp.data.local.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    public abstract MyCourseDao getMyCourseDao();
    public abstract OrderDao getOrderDao();
    public abstract AudioDao getAudioDao();
}
