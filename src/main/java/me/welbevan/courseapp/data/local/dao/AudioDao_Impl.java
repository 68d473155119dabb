/*
 * Implements AudioDao over a RoomDatabase by pairing prepared SQL with binders that copy Audio
 * fields into statement slots. Writes go through one insertion adapter and one deletion adapter,
 * and each write call runs in its own transaction. Reads build a Flowable that runs the select
 * when subscribed and again whenever the audio table changes. Each cursor row is mapped back into
 * an Audio.
 */
package me.welbevan.courseapp.data.local.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.welbevan.courseapp.data.local.model.Audio;

public class AudioDao_Impl implements AudioDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAudio;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAudio;

  public AudioDao_Impl(RoomDatabase __db2) {
    this.__db = __db2;
    this.__insertionAdapterOfAudio = new EntityInsertionAdapter<Audio>(__db2) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a key or unique constraint is overwritten
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `audio`(`icon_url`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Audio value) {
        // Slot 1 takes the url and slot 2 the title; a null field is bound as SQL NULL rather than
        // passed to bindString.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(__db2) {
      @Override
      public String createQuery() {
        // Rows are matched only on icon_url, so the title of the passed Audio plays no part in
        // which row is removed.
        return "DELETE FROM `audio` WHERE `icon_url` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Audio value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
  }

  @Override
  public void deleteAudioList(List<Audio> audios) {
    // Begin, mark successful, end in finally: if any delete throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every delete in the batch.
    __db.beginTransaction();
    try {
      __deletionAdapterOfAudio.handleMultiple(audios);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAudio(Audio audio) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudio.insert(audio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAudioList(List<Audio> audios) {
    __db.beginTransaction();
    try {
      // All items go in within one transaction, so a failure on the third of five items leaves
      // none of the five stored.
      __insertionAdapterOfAudio.insert(audios);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Audio>> queryAudioList() {
    // Pooled query with zero bind arguments; it is released only from the callable's finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from audio",0);
        // The table name array tells Room which changes re-run the callable, so each insert or
        // delete through this DAO pushes a fresh list to subscribers.
        return RxRoom.createFlowable(__db,new String[]{"audio"},new Callable<List<Audio>>() {
      @Override
      public List<Audio> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the column is absent instead of reading from a wrong
          // index.
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("icon_url");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Audio _item;
            _item = new Audio();
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally means the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }
      // The pooled statement is returned only when the callable itself is collected, because the
      // Flowable may run the query many times.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
