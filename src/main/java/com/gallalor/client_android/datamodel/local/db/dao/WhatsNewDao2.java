package com.gallalor.client_android.datamodel.local.db.dao;

import androidx.room.b;
import androidx.room.i_2;
import androidx.room.p;

import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity;

import e.s.a.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WhatsNewDao2 implements WhatsNewDao {
  private final i_2 __db;

  private final b<WhatsNewEntity> __insertionAdapterOfWhatsNewEntity;

  private final p __preparedStmtOfClearWhatsNew;

  public WhatsNewDao2(i_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts on a unique or primary key is deleted and the
    // new row is written, so inserting an existing id overwrites that row.
    this.__insertionAdapterOfWhatsNewEntity = new b<WhatsNewEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `WhatsNew` (`id`,`whatsNewTitleEn`,`whatsNewTitleAr`,`whatsNewUrlEn`,`whatsNewUrlAr`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, WhatsNewEntity value) {
        // Indexes 1 to 5 follow the column order in the INSERT above. Each null field takes its
        // own branch instead of the value bind.
        if (value.getId() == null) {
          stmt.U(1);
        } else {
          stmt.I0(1, value.getId());
        }
        if (value.getWhatsNewTitleEn() == null) {
          stmt.U(2);
        } else {
          stmt.C(2, value.getWhatsNewTitleEn());
        }
        if (value.getWhatsNewTitleAr() == null) {
          stmt.U(3);
        } else {
          stmt.C(3, value.getWhatsNewTitleAr());
        }
        if (value.getWhatsNewUrlEn() == null) {
          stmt.U(4);
        } else {
          stmt.C(4, value.getWhatsNewUrlEn());
        }
        if (value.getWhatsNewUrlAr() == null) {
          stmt.U(5);
        } else {
          stmt.C(5, value.getWhatsNewUrlAr());
        }
      }
    };
    this.__preparedStmtOfClearWhatsNew = new p(__db) {
      @Override
      public String d() {
        // Removes every row. SQLite table names ignore case, so this matches `WhatsNew`.
        final String _query = "DELETE FROM whatsnew";
        return _query;
      }
    };
  }

  @Override
  public void insertWhatsNew(WhatsNewEntity whatsNewEntity) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfWhatsNewEntity.i(whatsNewEntity);
      // Reached only if the insert returns normally. The finally block runs either way.
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public void clearWhatsNew() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearWhatsNew.a();
    __db.c();
    try {
      _stmt.K();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfClearWhatsNew.f(_stmt);
    }
  }

  @Override
  public void updateWhatsNew(WhatsNewEntity whatsNewEntity) {
    __db.c();
    try {
      // Runs the interface's default body between the same c() and g() calls as the other writes.
      WhatsNewDao.DefaultImpls.updateWhatsNew(this, whatsNewEntity);
      __db.t();
    } finally {
      __db.g();
    }
  }
}
