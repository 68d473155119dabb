package me.welbevan.courseapp.data.local.dao;

import android.arch.persistence.room.c_2;
import android.arch.persistence.room.f;
import android.arch.persistence.room.i;
import android.arch.persistence.room.j;
import android.database.Cursor;

import b.a.d_2;

import java.util.concurrent.Callable;

import me.welbevan.courseapp.data.local.model.Order;

public class OrderDao_Impl implements OrderDao {

  private final f __db;

  private final c_2 __insertionAdapterOfOrder;

  public OrderDao_Impl(f __db2) {
    this.__db = __db2;
    this.__insertionAdapterOfOrder = new c_2<Order>(__db2) {
      @Override
      public String createQuery() {
        // The column names differ from the getters: unique_key is filled from getPrimaryKey. OR
        // REPLACE overwrites a row that has the same key.
        return "INSERT OR REPLACE INTO `courseOrder`(`unique_key`,`order_id`,`pay_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.a.f stmt, Order value) {
        // The primary key and pay type are bound with no null check. Only order_id takes the
        // index-only call when null.
        stmt.a(1, value.getPrimaryKey());
        if (value.getOrderId() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getOrderId());
        }
        stmt.a(3, value.getPayType());
      }
    };
  }

  @Override
  public void insertOrder(Order order) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction still runs in
    // finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public d_2<Order> queryOrder() {
    final i _statement = i.a("SELECT * from courseOrder LIMIT 1",0);
        return j.a(__db,new String[]{"courseOrder"},new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("unique_key");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
          final int _cursorIndexOfPayType = _cursor.getColumnIndexOrThrow("pay_type");
          final Order _result;
          // Only the first row is read. With no rows the callable returns null, not an empty
          // Order.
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
      protected void finalize() {
        _statement.b();
      }
    });
  }
}
