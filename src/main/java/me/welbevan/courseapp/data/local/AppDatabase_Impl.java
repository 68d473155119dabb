/*
 * Concrete Room database with four tables, user, course, courseOrder and audio, at schema version
 * 1. createOpenHelper wires a RoomOpenHelper delegate. The delegate creates the tables in a fresh
 * file, drops all four for a destructive rebuild, checks the stored schema against the expected
 * columns and indexes after a migration, and starts invalidation tracking on open. clearAllTables
 * empties every table in one transaction. Each DAO getter creates its implementation once per
 * database instance and returns that same object afterwards.
 */
package me.welbevan.courseapp.data.local;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import me.welbevan.courseapp.data.local.dao.AudioDao;
import me.welbevan.courseapp.data.local.dao.AudioDao_Impl;
import me.welbevan.courseapp.data.local.dao.MyCourseDao;
import me.welbevan.courseapp.data.local.dao.MyCourseDao_Impl;
import me.welbevan.courseapp.data.local.dao.OrderDao;
import me.welbevan.courseapp.data.local.dao.OrderDao_Impl;
import me.welbevan.courseapp.data.local.dao.UserDao;
import me.welbevan.courseapp.data.local.dao.UserDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile, so the unsynchronized null check in its getter sees a fully
     * built object published by another thread.
     */
    private volatile UserDao _userDao;

    private volatile MyCourseDao _myCourseDao;

    private volatile OrderDao _orderDao;

    private volatile AudioDao _audioDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. The identity hash given after the
        // delegate must equal the value written into room_master_table, because RoomOpenHelper
        // compares the two on open to detect a schema that differs from this code.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Rows in user are keyed by the text user_id, which must be non-null; the other
                // three columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`nickname` TEXT, `user_id` TEXT NOT NULL, `avatar_url` TEXT, `access_token` TEXT, PRIMARY KEY(`user_id`))");
                // my_index is an auto-incremented key assigned by SQLite, separate from the id
                // column; id and goods_type are required integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `course` (`my_index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `goods_type` INTEGER NOT NULL, `icon_url` TEXT, `title` TEXT, `banner_url` TEXT)");
                // The unique index blocks duplicate (id, goods_type) pairs: a row with id 7 and
                // goods_type 1 prevents a second such row, while id 7 with goods_type 2 is
                // allowed.
                _db.execSQL("CREATE UNIQUE INDEX `index_course_id_goods_type` ON `course` (`id`, `goods_type`)");
                // courseOrder uses unique_key as its integer primary key; pay_type is required and
                // order_id may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `courseOrder` (`unique_key` INTEGER NOT NULL, `order_id` TEXT, `pay_type` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
                // Rows in audio are keyed by the icon_url text, so no two rows can share an
                // icon_url.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`icon_url` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`icon_url`))");
                // The bookkeeping table holds a single fixed-id row; INSERT OR REPLACE overwrites
                // that row rather than adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8714948738f831438ec14b03464d5ee6\")");
            }

            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Only the four entity tables are dropped and room_master_table is kept; dropping
                // course also removes its unique index.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `course`");
                _db.execSQL("DROP TABLE IF EXISTS `courseOrder`");
                _db.execSQL("DROP TABLE IF EXISTS `audio`");
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks registered on the database builder and may be
                // null when none were added; each one is told about the newly created file, in
                // registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // The connection is stored and change tracking is set up before the callbacks run,
                // so they see a database whose invalidation tracking is already in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Rebuilds the expected layout of each table and compares it with what
                // TableInfo.read finds in the file. The first mismatch throws
                // IllegalStateException carrying both descriptions, so a migration that leaves a
                // wrong column, nullability, key or index stops the open before any queries run on
                // that schema.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUser = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                // Column arguments are the name, the SQL type affinity, the not-null flag and the
                // position within the primary key, where 0 means not part of the key and 1 means
                // the first key column.
                _columnsUser.put("nickname", new android.arch.persistence.room.util.TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsUser.put("user_id", new android.arch.persistence.room.util.TableInfo.Column("user_id", "TEXT", true, 1));
                _columnsUser.put("avatar_url", new android.arch.persistence.room.util.TableInfo.Column("avatar_url", "TEXT", false, 0));
                _columnsUser.put("access_token", new android.arch.persistence.room.util.TableInfo.Column("access_token", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUser = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUser = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoUser = new android.arch.persistence.room.util.TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final android.arch.persistence.room.util.TableInfo _existingUser = android.arch.persistence.room.util.TableInfo.read(_db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(me.welbevan.courseapp.data.local.model.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCourse = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(6);
                _columnsCourse.put("my_index", new android.arch.persistence.room.util.TableInfo.Column("my_index", "INTEGER", true, 1));
                _columnsCourse.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCourse.put("goods_type", new android.arch.persistence.room.util.TableInfo.Column("goods_type", "INTEGER", true, 0));
                _columnsCourse.put("icon_url", new android.arch.persistence.room.util.TableInfo.Column("icon_url", "TEXT", false, 0));
                _columnsCourse.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
                _columnsCourse.put("banner_url", new android.arch.persistence.room.util.TableInfo.Column("banner_url", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCourse = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
                // The expected unique index is part of the comparison, so an upgraded course table
                // that lacks index_course_id_goods_type, or has its columns in another order,
                // fails the check.
                _indicesCourse.add(new android.arch.persistence.room.util.TableInfo.Index("index_course_id_goods_type", true, Arrays.asList("id", "goods_type")));
                final android.arch.persistence.room.util.TableInfo _infoCourse = new android.arch.persistence.room.util.TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
                final android.arch.persistence.room.util.TableInfo _existingCourse = android.arch.persistence.room.util.TableInfo.read(_db, "course");
                if (!_infoCourse.equals(_existingCourse)) {
                    throw new IllegalStateException("Migration didn't properly handle course(me.welbevan.courseapp.data.local.model.Course).\n"
                            + " Expected:\n" + _infoCourse + "\n"
                            + " Found:\n" + _existingCourse);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCourseOrder = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
                _columnsCourseOrder.put("unique_key", new android.arch.persistence.room.util.TableInfo.Column("unique_key", "INTEGER", true, 1));
                _columnsCourseOrder.put("order_id", new android.arch.persistence.room.util.TableInfo.Column("order_id", "TEXT", false, 0));
                _columnsCourseOrder.put("pay_type", new android.arch.persistence.room.util.TableInfo.Column("pay_type", "INTEGER", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCourseOrder = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCourseOrder = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoCourseOrder = new android.arch.persistence.room.util.TableInfo("courseOrder", _columnsCourseOrder, _foreignKeysCourseOrder, _indicesCourseOrder);
                final android.arch.persistence.room.util.TableInfo _existingCourseOrder = android.arch.persistence.room.util.TableInfo.read(_db, "courseOrder");
                if (!_infoCourseOrder.equals(_existingCourseOrder)) {
                    throw new IllegalStateException("Migration didn't properly handle courseOrder(me.welbevan.courseapp.data.local.model.Order).\n"
                            + " Expected:\n" + _infoCourseOrder + "\n"
                            + " Found:\n" + _existingCourseOrder);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsAudio = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
                _columnsAudio.put("icon_url", new android.arch.persistence.room.util.TableInfo.Column("icon_url", "TEXT", true, 1));
                _columnsAudio.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesAudio = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoAudio = new android.arch.persistence.room.util.TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                final android.arch.persistence.room.util.TableInfo _existingAudio = android.arch.persistence.room.util.TableInfo.read(_db, "audio");
                if (!_infoAudio.equals(_existingAudio)) {
                    throw new IllegalStateException("Migration didn't properly handle audio(me.welbevan.courseapp.data.local.model.Audio).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
            }
        }, "8714948738f831438ec14b03464d5ee6");
        // The factory from the configuration builds the actual SQLite helper under the configured
        // name. The RoomOpenHelper is set as its callback, so the delegate methods above run on
        // create, upgrade and open.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches changes only in the tables named here to notify observers; a table
        // missing from this list is not observed.
        return new InvalidationTracker(this, "user", "course", "courseOrder", "audio");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, since the deletes run synchronously on the writable
        // connection.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes run in one transaction, so either all tables are emptied or, if one
            // statement throws, none of the deletes are kept; endTransaction in finally closes the
            // transaction on both paths.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `course`");
            _db.execSQL("DELETE FROM `courseOrder`");
            _db.execSQL("DELETE FROM `audio`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public UserDao getUserDao() {
        // This is double-checked locking: the first read skips the lock once the DAO exists, and
        // the second check inside synchronized(this) stops two threads from each building a
        // UserDao_Impl. The other three getters follow the same pattern.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public MyCourseDao getMyCourseDao() {
        if (_myCourseDao != null) {
            return _myCourseDao;
        } else {
            synchronized(this) {
                if(_myCourseDao == null) {
                    _myCourseDao = new MyCourseDao_Impl(this);
                }
                return _myCourseDao;
            }
        }
    }

    @Override
    public OrderDao getOrderDao() {
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized(this) {
                if(_orderDao == null) {
                    _orderDao = new OrderDao_Impl(this);
                }
                return _orderDao;
            }
        }
    }

    @Override
    public AudioDao getAudioDao() {
        if (_audioDao != null) {
            return _audioDao;
        } else {
            synchronized(this) {
                if(_audioDao == null) {
                    _audioDao = new AudioDao_Impl(this);
                }
                return _audioDao;
            }
        }
    }
}
