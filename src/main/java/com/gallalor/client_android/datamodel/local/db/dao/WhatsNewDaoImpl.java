/*
 * Writes and deletes WhatsNew rows through Room: an insertion adapter writes one entity, and a
 * shared DELETE statement empties the table. Each write begins a transaction, marks it successful
 * only after the statement runs, and ends it in finally, so an exception thrown by the statement
 * leaves the transaction unmarked and Room rolls it back. replaceWhatsNew runs the interface's
 * default body inside one outer transaction, so the steps that body takes commit or roll back
 * together.
 */
package com.gallalor.client_android.datamodel.local.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WhatsNewDaoImpl implements WhatsNewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WhatsNewEntity> __insertionAdapterOfWhatsNewEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearWhatsNew;

  public WhatsNewDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhatsNewEntity = new EntityInsertionAdapter<WhatsNewEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is overwritten instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `WhatsNew` (`id`,`whatsNewTitleEn`,`whatsNewTitleAr`,`whatsNewUrlEn`,`whatsNewUrlAr`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhatsNewEntity value) {
        // Placeholders are 1-based and follow the column order in the query. A null field binds
        // SQL NULL, because passing a null Long to bindLong would unbox it and throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getWhatsNewTitleEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWhatsNewTitleEn());
        }
        if (value.getWhatsNewTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWhatsNewTitleAr());
        }
        if (value.getWhatsNewUrlEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWhatsNewUrlEn());
        }
        if (value.getWhatsNewUrlAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWhatsNewUrlAr());
        }
      }
    };
    this.__preparedStmtOfClearWhatsNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM whatsnew";
        return _query;
      }
    };
  }

  @Override
  public void insertWhatsNew(WhatsNewEntity whatsNewEntity) {
    // Room's check that this blocking write is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhatsNewEntity.insert(whatsNewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearWhatsNew() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWhatsNew.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearWhatsNew.release(_stmt);
    }
  }

  @Override
  public void replaceWhatsNew(WhatsNewEntity whatsNewEntity) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body between the same beginTransaction() and endTransaction() calls as the other writes.
      WhatsNewDao.DefaultImpls.replaceWhatsNew(this, whatsNewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
