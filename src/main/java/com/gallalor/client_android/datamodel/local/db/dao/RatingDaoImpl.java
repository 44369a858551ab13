/*
 * Manages the Ratings table. It inserts lists of ratings, deletes every row, and streams the whole
 * table as an RxJava Observable. Writes go through a reusable INSERT OR REPLACE adapter and a
 * shared DELETE statement, each in its own transaction. replaceRatings places the interface's
 * default body inside one outer transaction. getRatings registers on the Ratings table, so every
 * committed change makes the Observable query again and emit a fresh list.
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

import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RatingDaoImpl implements RatingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RatingsEntity> __insertionAdapterOfRatingsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearRatings;

  public RatingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatingsEntity = new EntityInsertionAdapter<RatingsEntity>(__db) {
      @Override
      public String createQuery() {
        // The three placeholders map to id, title and Arabic title. A row that collides on a
        // unique or primary key replaces the stored one.
        return "INSERT OR REPLACE INTO `Ratings` (`id`,`title`,`titleAr`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatingsEntity value) {
        // The id is always bound as a long with no null check. Both titles fall back to SQL NULL
        // when null.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleAr());
        }
      }
    };
    // The DELETE is compiled once and shared, so every acquire in clearRatings is paired with a
    // release.
    this.__preparedStmtOfClearRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Ratings";
        return _query;
      }
    };
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceRatings(List<RatingsEntity> ratings) {
    // If the default body throws, no success mark is set, and endTransaction undoes all writes
    // made since beginTransaction.
    __db.beginTransaction();
    try {
      RatingsDao.DefaultImpls.replaceRatings(this, ratings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRatings(List<RatingsEntity> ratings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted in order on one statement. An empty list is a no-op commit, and a
      // failure partway rolls back the rows already inserted.
      __insertionAdapterOfRatingsEntity.insert(ratings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRatings() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction closes, even if the delete fails.
    // The affected-row count is unused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRatings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRatings.release(_stmt);
    }
  }

  @Override
  public Observable<List<RatingsEntity>> getRatings() {
    final String _sql = "SELECT * FROM Ratings";
    // No arguments are bound, so the size is 0. This pooled query object serves every re-run of
    // the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Observable re-runs the callable each time the Ratings table is invalidated. The false
    // flag runs the read outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"Ratings"}, new Callable<List<RatingsEntity>>() {
      @Override
      public List<RatingsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name makes the mapping independent of the column order of SELECT
          // *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAr");
          // The list is sized from the cursor's row count. An empty table gives an empty list.
          final List<RatingsEntity> _result = new ArrayList<RatingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RatingsEntity _item;
            final int _tmpId;
            // A NULL id reads as 0 through getInt, while NULL titles come back as null strings.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpTitleAr;
            _tmpTitleAr = _cursor.getString(_cursorIndexOfTitleAr);
            _item = new RatingsEntity(_tmpId,_tmpTitle,_tmpTitleAr);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits until this callable is finalized, since the Observable reuses the same query
      // for every emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
