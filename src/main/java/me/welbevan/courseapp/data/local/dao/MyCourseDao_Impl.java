/*
 * Implements MyCourseDao on a RoomDatabase, writing Course rows through one insertion adapter and
 * reading them as a Flowable list. Each insert runs inside its own transaction. The read queries
 * again and emits a new list whenever the course table changes. Rows come back ordered by my_index
 * from highest to lowest.
 */
package me.welbevan.courseapp.data.local.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.welbevan.courseapp.data.local.model.Course;

public class MyCourseDao_Impl implements MyCourseDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCourse;

  public MyCourseDao_Impl(RoomDatabase __db2) {
    this.__db = __db2;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db2) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a myIndex of 0 into NULL: binding 0 inserts my_index as NULL, while
        // binding 7 inserts 7. With OR REPLACE, a row colliding on a key or unique column is
        // replaced instead of failing.
        return "INSERT OR REPLACE INTO `course`(`my_index`,`id`,`goods_type`,`icon_url`,`title`,`banner_url`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Course value) {
        // The three int fields are bound as longs and so are never NULL; only the three strings
        // can be null, and a null string is bound as SQL NULL.
        stmt.bindLong(1, value.getMyIndex());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getGoodsType());
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBannerUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerUrl());
        }
      }
    };
  }

  @Override
  public void insertCourse(Course course) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseList(List<Course> course) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; if any row throws, endTransaction rolls
      // back the earlier rows too.
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Course>> loadCourse() {
    // Descending my_index puts the largest index first: rows with indexes 1, 2, 3 arrive as 3, 2,
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from course ORDER BY my_index desc ",0);
        // Watching the course table means every insert through this DAO re-runs the query and
        // emits the whole list again.
        return RxRoom.createFlowable(__db,new String[]{"course"},new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per run, before the loop, and a missing column
          // throws instead of being misread.
          final int _cursorIndexOfMyIndex = _cursor.getColumnIndexOrThrow("my_index");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfGoodsType = _cursor.getColumnIndexOrThrow("goods_type");
          final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("icon_url");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBannerUrl = _cursor.getColumnIndexOrThrow("banner_url");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            _item = new Course();
            final int _tmpMyIndex;
            _tmpMyIndex = _cursor.getInt(_cursorIndexOfMyIndex);
            _item.setMyIndex(_tmpMyIndex);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpGoodsType;
            _tmpGoodsType = _cursor.getInt(_cursorIndexOfGoodsType);
            _item.setGoodsType(_tmpGoodsType);
            final String _tmpIconUrl;
            // getString returns null for a NULL column, matching how null strings were bound on
            // insert.
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _item.setIconUrl(_tmpIconUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpBannerUrl;
            _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
            _item.setBannerUrl(_tmpBannerUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Releases the pooled statement only when the callable is collected, since each table change
      // reuses it.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
