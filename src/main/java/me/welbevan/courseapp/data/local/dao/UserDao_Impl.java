/*
 * Implements UserDao on a RoomDatabase with one insertion adapter for writes and two Flowable
 * reads of the user table. insertUser writes all four string fields inside a transaction. loadUser
 * maps the first row into a User, while getAccessToken reads only the access_token column of the
 * first row. Both reads run again whenever the user table changes, so a new insert reaches both
 * kinds of subscriber.
 */
package me.welbevan.courseapp.data.local.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import me.welbevan.courseapp.data.local.model.User;

public class UserDao_Impl implements UserDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db2) {
    this.__db = __db2;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db2) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a key or unique column, so
        // re-inserting the same user replaces it instead of failing.
        return "INSERT OR REPLACE INTO `user`(`nickname`,`user_id`,`avatar_url`,`access_token`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, User value) {
        // All four fields are nullable strings; each null one is bound as SQL NULL rather than
        // passed to bindString.
        if (value.getNickname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNickname());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
      }
    };
  }

  @Override
  public Flowable<String> getAccessToken() {
    // The select names a single column, so the value is read by position 0 without a column
    // lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT access_token from user LIMIT 1",0);
        // Watching the user table means each insertUser call re-runs this query and emits the
        // token again, even when the token itself did not change.
        return RxRoom.createFlowable(__db,new String[]{"user"},new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          // An empty table gives null, and a row whose access_token is NULL also gives null, so
          // the caller cannot tell the two cases apart.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Releases the pooled statement once the callable is collected.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertUser(User user) {
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<User> loadUser() {
    // LIMIT 1 with no ORDER BY: if several users are stored, which one is loaded is left to
    // SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user LIMIT 1",0);
        return RxRoom.createFlowable(__db,new String[]{"user"},new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name once per run and throw if a column is missing.
          final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatar_url");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final User _result;
          // An empty table makes the callable return null instead of a User with empty fields.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // The pooled statement is released only when the callable is collected, since every table
      // change reuses it.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
