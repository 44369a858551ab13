/*
 * Stores saved destinations in the SavedDestinations table and streams them back as an RxJava
 * Observable. One reusable INSERT OR REPLACE adapter serves both the list insert and the single
 * insert, and a shared DELETE statement empties the table; each of these runs in its own
 * transaction. replaceDestinations wraps the interface's default body in an outer transaction.
 * getDestinations listens on SavedDestinations, so each committed write makes it query the table
 * again and emit the whole current list.
 */
package com.gallalor.client_android.datamodel.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedDestinationDaoImpl implements DestinationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedDestinationsEntity> __insertionAdapterOfSavedDestinationsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearDestinations;

  public SavedDestinationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedDestinationsEntity = new EntityInsertionAdapter<SavedDestinationsEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 map to id, lat, lng, address and type. A clash on a unique or
        // primary key replaces the stored destination.
        return "INSERT OR REPLACE INTO `SavedDestinations` (`id`,`lat`,`lng`,`address`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedDestinationsEntity value) {
        // The id is bound as a long with no null branch. Latitude and longitude are held and bound
        // as strings, not numbers, so whatever text the entity carries is stored unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLng());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    // A single compiled DELETE is shared across calls, so acquire and release must always be
    // paired.
    this.__preparedStmtOfClearDestinations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedDestinations";
        return _query;
      }
    };
  }

  @Override
  public void insertDestinations(List<SavedDestinationsEntity> savedDestinationsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are inserted in list order on one statement. An empty list writes nothing, and a
      // failure on any entity rolls back the earlier ones.
      __insertionAdapterOfSavedDestinationsEntity.insert(savedDestinationsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDestination(SavedDestinationsEntity savedDestinationsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter as the list insert, so a single destination follows the same binding
      // and replace-on-conflict rules.
      __insertionAdapterOfSavedDestinationsEntity.insert(savedDestinationsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDestinations() {
    __db.assertNotSuspendingTransaction();
    // Release runs in finally after endTransaction, so the shared statement is returned even if
    // the delete throws. The deleted-row count is ignored.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDestinations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDestinations.release(_stmt);
    }
  }

  @Override
  public Observable<List<SavedDestinationsEntity>> getDestinations() {
    final String _sql = "SELECT * FROM SavedDestinations";
    // No bind arguments, hence size 0. The same pooled query is reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The named table drives invalidation: any committed change to SavedDestinations makes the
    // Observable call this again. The false flag keeps the read out of a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"SavedDestinations"}, new Callable<List<SavedDestinationsEntity>>() {
      @Override
      public List<SavedDestinationsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, so a reordered schema still maps correctly, and a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the row count. An empty table emits an empty list.
          final List<SavedDestinationsEntity> _result = new ArrayList<SavedDestinationsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedDestinationsEntity _item;
            final int _tmpId;
            // getInt turns a NULL id into 0. The four text columns come back as null when stored
            // as NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            final String _tmpLng;
            _tmpLng = _cursor.getString(_cursorIndexOfLng);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            // The constructor arguments follow the same order as the insert placeholders: id, lat,
            // lng, address, type.
            _item = new SavedDestinationsEntity(_tmpId,_tmpLat,_tmpLng,_tmpAddress,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is finalized, because the Observable
      // keeps calling it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceDestinations(List<SavedDestinationsEntity> savedDestinationsEntities) {
    // A throw from the default body skips setTransactionSuccessful, and endTransaction rolls back
    // all of its writes.
    __db.beginTransaction();
    try {
      DestinationsDao.DefaultImpls.replaceDestinations(this, savedDestinationsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
