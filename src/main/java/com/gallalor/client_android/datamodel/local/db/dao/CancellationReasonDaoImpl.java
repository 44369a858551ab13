/*
 * Keeps the CancellationReasons table: it inserts lists of reasons, deletes every row, and exposes
 * the whole table as an RxJava Observable. Writes use a reusable INSERT OR REPLACE adapter and a
 * shared DELETE statement, each inside its own transaction. replaceCancellationReasons wraps the
 * interface's default body in an outer transaction. The Observable re-runs its query whenever Room
 * reports that CancellationReasons has changed, so subscribers see each committed insert or clear
 * as a fresh full list.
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

import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CancellationReasonDaoImpl implements CancellationReasonsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CancellationReasonsEntity> __insertionAdapterOfCancellationReasonsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearCancellationReasons;

  public CancellationReasonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCancellationReasonsEntity = new EntityInsertionAdapter<CancellationReasonsEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, an incoming reason that clashes on a unique or primary key
        // replaces the stored row rather than aborting the batch.
        return "INSERT OR REPLACE INTO `CancellationReasons` (`id`,`reasonName`,`reasonArName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CancellationReasonsEntity value) {
        // The id has no null branch and is bound straight as a long. Both name columns bind NULL
        // when their value is null.
        stmt.bindLong(1, value.getId());
        if (value.getReasonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReasonName());
        }
        if (value.getReasonArName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReasonArName());
        }
      }
    };
    // The DELETE is compiled once and handed out through acquire/release, so concurrent callers
    // share it safely only if every acquire is paired with a release.
    this.__preparedStmtOfClearCancellationReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CancellationReasons";
        return _query;
      }
    };
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceCancellationReasons(List<CancellationReasonsEntity> cancellationReasonsEntity) {
    // A throw from the default body skips setTransactionSuccessful, and endTransaction then rolls
    // back all of its writes together.
    __db.beginTransaction();
    try {
      CancellationReasonsDao.DefaultImpls.replaceCancellationReasons(this, cancellationReasonsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCancellationReasons(List<CancellationReasonsEntity> cancellationReasonsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is bound and executed in list order on the same statement. An
      // empty list writes nothing. If any row throws, the rows before it are rolled back as well.
      __insertionAdapterOfCancellationReasonsEntity.insert(cancellationReasonsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCancellationReasons() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after endTransaction, so it is returned even if the
    // delete fails. The deleted-row count is ignored.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCancellationReasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCancellationReasons.release(_stmt);
    }
  }

  @Override
  public Observable<List<CancellationReasonsEntity>> getCancellationReasons() {
    final String _sql = "SELECT * FROM CancellationReasons";
    // The query takes no bind arguments, hence a size of 0. It is taken from Room's pool once and
    // reused by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the table whose invalidation triggers a new emission. The false flag
    // means the callable is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"CancellationReasons"}, new Callable<List<CancellationReasonsEntity>>() {
      @Override
      public List<CancellationReasonsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonName");
          final int _cursorIndexOfReasonArName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonArName");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<CancellationReasonsEntity> _result = new ArrayList<CancellationReasonsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CancellationReasonsEntity _item;
            final int _tmpId;
            // getInt returns 0 for a NULL id, while getString returns null for a NULL name, which
            // is then passed to the entity as is.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpReasonName;
            _tmpReasonName = _cursor.getString(_cursorIndexOfReasonName);
            final String _tmpReasonArName;
            _tmpReasonArName = _cursor.getString(_cursorIndexOfReasonArName);
            _item = new CancellationReasonsEntity(_tmpId,_tmpReasonName,_tmpReasonArName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, because the Observable
      // keeps calling it for as long as it is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
