/*
 * Reads nothing and only writes to the AppValidation table, through the RoomDatabase handed to the
 * constructor. Inserts go through one reusable insertion adapter, and a shared DELETE statement
 * empties the table; each of these runs in its own transaction. replaceAppValidation opens an
 * outer transaction around the interface's default body, so the writes made while it runs commit
 * or roll back as one unit.
 */
package com.gallalor.client_android.datamodel.local.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppValidationDaoImpl implements AppValidationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppValidationEntity> __insertionAdapterOfAppValidationEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAppValidation;

  public AppValidationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once and reused for every call. Because of INSERT OR
    // REPLACE, a new row that collides on a unique or primary key removes the old row instead of
    // failing.
    this.__insertionAdapterOfAppValidationEntity = new EntityInsertionAdapter<AppValidationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppValidation` (`id`,`status`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppValidationEntity value) {
        // A null id is bound as SQL NULL. Status has no null branch and is always bound as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getStatus());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    // One compiled DELETE is shared across calls, so every acquire must be matched by a release.
    this.__preparedStmtOfClearAppValidation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppValidation";
        return _query;
      }
    };
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceAppValidation(AppValidationEntity appValidationEntity) {
    // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back everything written since beginTransaction.
    __db.beginTransaction();
    try {
      AppValidationDao.DefaultImpls.replaceAppValidation(this, appValidationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAppValidation(AppValidationEntity appValidationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppValidationEntity.insert(appValidationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAppValidation() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // closes, so it goes back to the shared slot even when the delete throws. The number of
    // deleted rows is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAppValidation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAppValidation.release(_stmt);
    }
  }
}
