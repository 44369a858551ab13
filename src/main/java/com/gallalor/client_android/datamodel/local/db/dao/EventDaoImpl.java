/*
 * Writes rows to the Event table and can empty it; nothing here reads the table. Inserts use a
 * reusable INSERT OR REPLACE adapter over five columns, and clears use a shared DELETE statement;
 * each runs in its own transaction. replaceEvent wraps the interface's default body in an outer
 * transaction, so the writes made while it runs land together or not at all.
 */
package com.gallalor.client_android.datamodel.local.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallalor.client_android.datamodel.local.db.entity.EventEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearEvent;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders map in order to id, English title, Arabic title, English URL and
        // Arabic URL. A clash on a unique or primary key replaces the old row.
        return "INSERT OR REPLACE INTO `Event` (`id`,`eventTitleEn`,`eventTitleAr`,`eventUrlEn`,`eventUrlAr`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // Every one of the five fields has a null branch. An entity with all fields null therefore
        // binds five NULLs rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEventTitleEn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventTitleEn());
        }
        if (value.getEventTitleAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventTitleAr());
        }
        if (value.getEventUrlEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventUrlEn());
        }
        if (value.getEventUrlAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventUrlAr());
        }
      }
    };
    // A single compiled DELETE is shared across calls and must be released after each acquire.
    this.__preparedStmtOfClearEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event";
        return _query;
      }
    };
  }

  @Override
  public void insertEvent(EventEntity eventEntity) {
    // Fails fast if the calling thread is inside a suspending transaction. The insert then commits
    // alone, or rolls back if binding or executing throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntity.insert(eventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEvent() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before beginTransaction, and release happens in finally after
    // endTransaction, so the statement is returned on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEvent.release(_stmt);
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void replaceEvent(EventEntity eventEntity) {
    // Unlike the single-statement methods, this one makes no suspending-transaction check. A throw
    // in the default body skips setTransactionSuccessful, and everything is rolled back.
    __db.beginTransaction();
    try {
      EventDao.DefaultImpls.replaceEvent(this, eventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
