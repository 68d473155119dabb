/*
 * Implements OrderDao on a RoomDatabase. insertOrder writes an Order into the courseOrder table
 * inside a transaction. queryOrder returns a Flowable that reads at most one row and reads it
 * again whenever courseOrder changes. The row is mapped back into an Order, or the callable yields
 * null when the table is empty.
 */
package me.welbevan.courseapp.data.local.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import me.welbevan.courseapp.data.local.model.Order;

public class OrderDao_Impl implements OrderDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOrder;

  public OrderDao_Impl(RoomDatabase __db2) {
    this.__db = __db2;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db2) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a key or unique column, so inserting an
        // order with the same unique_key as a stored one replaces it.
        return "INSERT OR REPLACE INTO `courseOrder`(`unique_key`,`order_id`,`pay_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Order value) {
        // The key is bound exactly as given; unlike the course insert there is no nullif, so a key
        // of 0 is stored as 0.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getPayType());
      }
    };
  }

  @Override
  public void insertOrder(Order order) {
    __db.beginTransaction();
    try {
      // Should the insert throw, the success mark is never set and endTransaction discards the
      // write.
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Order> queryOrder() {
    // LIMIT 1 without ORDER BY leaves SQLite to pick which row comes back when several exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from courseOrder LIMIT 1",0);
        return RxRoom.createFlowable(__db,new String[]{"courseOrder"},new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is looked up by name and throws if the column is missing.
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("unique_key");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
          final int _cursorIndexOfPayType = _cursor.getColumnIndexOrThrow("pay_type");
          final Order _result;
          // moveToFirst is false on an empty result, and then the callable returns null instead of
          // an Order.
          if(_cursor.moveToFirst()) {
            _result = new Order();
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            _result.setPrimaryKey(_tmpPrimaryKey);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            _result.setOrderId(_tmpOrderId);
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _result.setPayType(_tmpPayType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Returns the pooled statement when the callable is collected, after all re-runs are over.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
