/*
 * Persists saved trips as flat rows in the SavedTrips table. Each row holds a trip id plus an
 * origin block and a destination block, each made of a station id, name, address, area name,
 * latitude and longitude. One reusable INSERT OR REPLACE adapter handles both the list insert and
 * the single insert, and a shared DELETE empties the table; each runs in its own transaction,
 * while replaceTrips wraps the interface's default body in an outer one. getTrips and
 * getSavedTrips each return an RxJava Observable that re-queries the whole table whenever Room
 * reports SavedTrips changed. Both run the same SQL and the same row mapping, so they emit equal
 * lists.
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

import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedTripDaoImpl implements TripsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavedTripsEntity> __insertionAdapterOfSavedTripsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTrips;

  public SavedTripDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedTripsEntity = new EntityInsertionAdapter<SavedTripsEntity>(__db) {
      @Override
      public String createQuery() {
        // There are thirteen placeholders. Position 1 is tripId, positions 2 to 7 are the origin
        // block and positions 8 to 13 the destination block, each in the order id, name, address,
        // area name, lat, lng. A row that clashes on a unique or primary key replaces the stored
        // trip.
        return "INSERT OR REPLACE INTO `SavedTrips` (`tripId`,`originStationId`,`originStationName`,`originStationAddress`,`originStationAreaName`,`originStationLat`,`originStationLng`,`destinationStationId`,`destinationStationName`,`destinationStationAddress`,`destinationStationAreaName`,`destinationStationLat`,`destinationStationLng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedTripsEntity value) {
        // tripId is text here and binds NULL when null. For example, a trip with id "abc" and
        // origin station 7 binds "abc" at position 1 and the long 7 at position 2.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        // Station ids have no null branch and are always bound as longs at positions 2 and 8.
        // Every other field binds NULL when its value is null.
        stmt.bindLong(2, value.getOriginStationId());
        if (value.getOriginStationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginStationName());
        }
        if (value.getOriginStationAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginStationAddress());
        }
        if (value.getOriginStationAreaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginStationAreaName());
        }
        // Coordinates are held and bound as text, not numbers, so any formatting in the entity's
        // strings is stored as given.
        if (value.getOriginStationLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginStationLat());
        }
        if (value.getOriginStationLng() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginStationLng());
        }
        // The destination block starts at position 8, exactly six positions after the origin id at
        // 2, mirroring the origin binds field for field.
        stmt.bindLong(8, value.getDestinationStationId());
        if (value.getDestinationStationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDestinationStationName());
        }
        if (value.getDestinationStationAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestinationStationAddress());
        }
        if (value.getDestinationStationAreaName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDestinationStationAreaName());
        }
        if (value.getDestinationStationLat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDestinationStationLat());
        }
        if (value.getDestinationStationLng() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDestinationStationLng());
        }
      }
    };
    // One compiled DELETE is shared across calls, and each acquire in clearTrips is matched by a
    // release.
    this.__preparedStmtOfClearTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedTrips";
        return _query;
      }
    };
  }

  @Override
  public void insertTrips(List<SavedTripsEntity> savedTripsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Trips are inserted in list order on a single statement. An empty list commits nothing, and
      // a throw on any trip rolls back those already inserted in this call.
      __insertionAdapterOfSavedTripsEntity.insert(savedTripsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceTrips(List<SavedTripsEntity> savedTripsEntity) {
    __db.beginTransaction();
    try {
      // There is no suspending-transaction check here. If the default body throws,
      // setTransactionSuccessful is skipped and endTransaction undoes every write made since
      // beginTransaction.
      TripsDao.DefaultImpls.replaceTrips(this, savedTripsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTrips() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws. The number of removed rows is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTrips.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTrips.release(_stmt);
    }
  }

  @Override
  public Observable<List<SavedTripsEntity>> getTrips() {
    final String _sql = "SELECT * FROM SavedTrips";
    // No bind arguments, so the size is 0. This pooled query is reused on every re-run of the
    // callable and freed only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable whenever the SavedTrips table is invalidated. The false flag performs
    // the read without wrapping it in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"SavedTrips"}, new Callable<List<SavedTripsEntity>>() {
      @Override
      public List<SavedTripsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All thirteen columns are resolved by name, so the mapping does not depend on the
          // column order of SELECT *. A renamed or missing column throws at this point.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfOriginStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationId");
          final int _cursorIndexOfOriginStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationName");
          final int _cursorIndexOfOriginStationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationAddress");
          final int _cursorIndexOfOriginStationAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationAreaName");
          final int _cursorIndexOfOriginStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationLat");
          final int _cursorIndexOfOriginStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationLng");
          final int _cursorIndexOfDestinationStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationId");
          final int _cursorIndexOfDestinationStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationName");
          final int _cursorIndexOfDestinationStationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationAddress");
          final int _cursorIndexOfDestinationStationAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationAreaName");
          final int _cursorIndexOfDestinationStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationLat");
          final int _cursorIndexOfDestinationStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationLng");
          // The list is presized to the cursor's row count. An empty table emits an empty list
          // rather than null.
          final List<SavedTripsEntity> _result = new ArrayList<SavedTripsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedTripsEntity _item;
            final String _tmpTripId;
            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            final int _tmpOriginStationId;
            // getInt turns a NULL station id into 0, whereas the text columns below return null
            // when NULL.
            _tmpOriginStationId = _cursor.getInt(_cursorIndexOfOriginStationId);
            final String _tmpOriginStationName;
            _tmpOriginStationName = _cursor.getString(_cursorIndexOfOriginStationName);
            final String _tmpOriginStationAddress;
            _tmpOriginStationAddress = _cursor.getString(_cursorIndexOfOriginStationAddress);
            final String _tmpOriginStationAreaName;
            _tmpOriginStationAreaName = _cursor.getString(_cursorIndexOfOriginStationAreaName);
            final String _tmpOriginStationLat;
            _tmpOriginStationLat = _cursor.getString(_cursorIndexOfOriginStationLat);
            final String _tmpOriginStationLng;
            _tmpOriginStationLng = _cursor.getString(_cursorIndexOfOriginStationLng);
            final int _tmpDestinationStationId;
            _tmpDestinationStationId = _cursor.getInt(_cursorIndexOfDestinationStationId);
            final String _tmpDestinationStationName;
            _tmpDestinationStationName = _cursor.getString(_cursorIndexOfDestinationStationName);
            final String _tmpDestinationStationAddress;
            _tmpDestinationStationAddress = _cursor.getString(_cursorIndexOfDestinationStationAddress);
            final String _tmpDestinationStationAreaName;
            _tmpDestinationStationAreaName = _cursor.getString(_cursorIndexOfDestinationStationAreaName);
            final String _tmpDestinationStationLat;
            _tmpDestinationStationLat = _cursor.getString(_cursorIndexOfDestinationStationLat);
            final String _tmpDestinationStationLng;
            _tmpDestinationStationLng = _cursor.getString(_cursorIndexOfDestinationStationLng);
            // The arguments follow the insert's column order: trip id, the six origin fields, then
            // the six destination fields. A row written by insertTrip therefore reads back into
            // the same field positions.
            _item = new SavedTripsEntity(_tmpTripId,_tmpOriginStationId,_tmpOriginStationName,_tmpOriginStationAddress,_tmpOriginStationAreaName,_tmpOriginStationLat,_tmpOriginStationLng,_tmpDestinationStationId,_tmpDestinationStationName,_tmpDestinationStationAddress,_tmpDestinationStationAreaName,_tmpDestinationStationLat,_tmpDestinationStationLng);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on finalization, since the Observable keeps reusing this query for as long
      // as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertTrip(SavedTripsEntity savedTripsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the same adapter as insertTrips, so a single trip gets the same
      // thirteen-position binding and replace-on-conflict behaviour.
      __insertionAdapterOfSavedTripsEntity.insert(savedTripsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<SavedTripsEntity>> getSavedTrips() {
    final String _sql = "SELECT * FROM SavedTrips";
    // The same SQL as getTrips, but with a separate pooled query and callable, so each Observable
    // owns and eventually releases its own statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers on SavedTrips just as getTrips does, so both Observables re-emit after the same
    // writes.
    return RxRoom.createObservable(__db, false, new String[]{"SavedTrips"}, new Callable<List<SavedTripsEntity>>() {
      @Override
      public List<SavedTripsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups and per-row reads below match getTrips one for one. A schema change
          // must be made in both methods to keep their lists equal.
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfOriginStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationId");
          final int _cursorIndexOfOriginStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationName");
          final int _cursorIndexOfOriginStationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationAddress");
          final int _cursorIndexOfOriginStationAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationAreaName");
          final int _cursorIndexOfOriginStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationLat");
          final int _cursorIndexOfOriginStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "originStationLng");
          final int _cursorIndexOfDestinationStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationId");
          final int _cursorIndexOfDestinationStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationName");
          final int _cursorIndexOfDestinationStationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationAddress");
          final int _cursorIndexOfDestinationStationAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationAreaName");
          final int _cursorIndexOfDestinationStationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationLat");
          final int _cursorIndexOfDestinationStationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationStationLng");
          // An empty table again yields an empty, presized list.
          final List<SavedTripsEntity> _result = new ArrayList<SavedTripsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedTripsEntity _item;
            final String _tmpTripId;
            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            final int _tmpOriginStationId;
            // A NULL origin or destination station id reads as 0 through getInt. Text fields stay
            // null.
            _tmpOriginStationId = _cursor.getInt(_cursorIndexOfOriginStationId);
            final String _tmpOriginStationName;
            _tmpOriginStationName = _cursor.getString(_cursorIndexOfOriginStationName);
            final String _tmpOriginStationAddress;
            _tmpOriginStationAddress = _cursor.getString(_cursorIndexOfOriginStationAddress);
            final String _tmpOriginStationAreaName;
            _tmpOriginStationAreaName = _cursor.getString(_cursorIndexOfOriginStationAreaName);
            final String _tmpOriginStationLat;
            _tmpOriginStationLat = _cursor.getString(_cursorIndexOfOriginStationLat);
            final String _tmpOriginStationLng;
            _tmpOriginStationLng = _cursor.getString(_cursorIndexOfOriginStationLng);
            final int _tmpDestinationStationId;
            _tmpDestinationStationId = _cursor.getInt(_cursorIndexOfDestinationStationId);
            final String _tmpDestinationStationName;
            _tmpDestinationStationName = _cursor.getString(_cursorIndexOfDestinationStationName);
            final String _tmpDestinationStationAddress;
            _tmpDestinationStationAddress = _cursor.getString(_cursorIndexOfDestinationStationAddress);
            final String _tmpDestinationStationAreaName;
            _tmpDestinationStationAreaName = _cursor.getString(_cursorIndexOfDestinationStationAreaName);
            final String _tmpDestinationStationLat;
            _tmpDestinationStationLat = _cursor.getString(_cursorIndexOfDestinationStationLat);
            final String _tmpDestinationStationLng;
            _tmpDestinationStationLng = _cursor.getString(_cursorIndexOfDestinationStationLng);
            // The thirteen values are passed in insert order, so origin and destination fields
            // cannot swap on the way back.
            _item = new SavedTripsEntity(_tmpTripId,_tmpOriginStationId,_tmpOriginStationName,_tmpOriginStationAddress,_tmpOriginStationAreaName,_tmpOriginStationLat,_tmpOriginStationLng,_tmpDestinationStationId,_tmpDestinationStationName,_tmpDestinationStationAddress,_tmpDestinationStationAreaName,_tmpDestinationStationLat,_tmpDestinationStationLng);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees this method's own pooled query when its callable is finalized, independent of the
      // one used by getTrips.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
