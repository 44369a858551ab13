/*
 * Sets up the app's local SQLite database at schema version 2 with eight tables, and hands out one
 * data-access object per group of tables. createOpenHelper wraps an anonymous delegate in a
 * RoomOpenHelper and passes it to the configured helper factory. On open, that helper calls
 * createAllTables and onCreate for a new file, or runs migration and schema validation for an
 * existing one, then calls onOpen. The table list must stay the same in createAllTables,
 * dropAllTables, onValidateSchema and createInvalidationTracker. The delegate shares mDatabase and
 * mCallbacks with the base class, while each accessor caches its own data-access object in a
 * volatile field.
 */
package com.gallalor.client_android.datamodel.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gallalor.client_android.datamodel.local.db.dao.AppValidationDao;
import com.gallalor.client_android.datamodel.local.db.dao.AppValidationDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.CancellationReasonDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.CancellationReasonsDao;
import com.gallalor.client_android.datamodel.local.db.dao.DestinationsDao;
import com.gallalor.client_android.datamodel.local.db.dao.EventDao;
import com.gallalor.client_android.datamodel.local.db.dao.EventDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.RatingDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.RatingsDao;
import com.gallalor.client_android.datamodel.local.db.dao.SavedDestinationDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.SavedTripDaoImpl;
import com.gallalor.client_android.datamodel.local.db.dao.TripsDao;
import com.gallalor.client_android.datamodel.local.db.dao.WhatsNewDao;
import com.gallalor.client_android.datamodel.local.db.dao.WhatsNewDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of these seven fields stays null until its accessor is first called, and from then on
  // holds the one instance handed out for this database; volatile makes a value set inside the
  // synchronized block visible to threads that read it without the lock.
  private volatile AppValidationDao _appValidationDao;

  private volatile EventDao _eventDao;

  private volatile WhatsNewDao _whatsNewDao;

  private volatile CancellationReasonsDao _cancellationReasonsDao;

  private volatile RatingsDao _ratingsDao;

  private volatile DestinationsDao _destinationsDao;

  private volatile TripsDao _tripsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version, and the first string after the delegate
    // is the identity hash, which must be the same literal that createAllTables writes into
    // room_master_table, otherwise an existing file will not match the expected schema on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The tables declared with INTEGER PRIMARY KEY AUTOINCREMENT leave id nullable, so
        // inserting a row whose id is null lets SQLite assign the next rowid; the validation below
        // expects these id columns with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppValidation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` INTEGER NOT NULL, `url` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventTitleEn` TEXT NOT NULL, `eventTitleAr` TEXT NOT NULL, `eventUrlEn` TEXT NOT NULL, `eventUrlAr` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WhatsNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `whatsNewTitleEn` TEXT NOT NULL, `whatsNewTitleAr` TEXT NOT NULL, `whatsNewUrlEn` TEXT NOT NULL, `whatsNewUrlAr` TEXT NOT NULL)");
        // SavedTrips is keyed by the text tripId, not a number, and stores every latitude and
        // longitude as TEXT, so callers must convert them to and from numbers themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedTrips` (`tripId` TEXT NOT NULL, `originStationId` INTEGER NOT NULL, `originStationName` TEXT NOT NULL, `originStationAddress` TEXT NOT NULL, `originStationAreaName` TEXT NOT NULL, `originStationLat` TEXT NOT NULL, `originStationLng` TEXT NOT NULL, `destinationStationId` INTEGER NOT NULL, `destinationStationName` TEXT NOT NULL, `destinationStationAddress` TEXT NOT NULL, `destinationStationAreaName` TEXT NOT NULL, `destinationStationLat` TEXT NOT NULL, `destinationStationLng` TEXT NOT NULL, PRIMARY KEY(`tripId`))");
        // Here the id is INTEGER NOT NULL with a separate PRIMARY KEY clause and no AUTOINCREMENT,
        // so the caller must supply the id; a second insert with the same id collides with the
        // existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedDestinations` (`id` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CancellationReasons` (`id` INTEGER NOT NULL, `reasonName` TEXT NOT NULL, `reasonArName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ratings` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `titleAr` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `alarmTime` TEXT NOT NULL, `alarmDays` TEXT NOT NULL, `availability` INTEGER NOT NULL)");
        // The master table records the identity hash of the schema, so that on later opens the
        // stored value can be compared with the hash passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'add7ef9b2079356db7d882421cc5e9f8')");
      }

      // Removes the eight entity tables but leaves room_master_table in place, then tells each
      // registered callback about the destructive migration, in list order, only after all the
      // tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppValidation`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        _db.execSQL("DROP TABLE IF EXISTS `WhatsNew`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedTrips`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedDestinations`");
        _db.execSQL("DROP TABLE IF EXISTS `CancellationReasons`");
        _db.execSQL("DROP TABLE IF EXISTS `Ratings`");
        _db.execSQL("DROP TABLE IF EXISTS `Alarm`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded
        // the same way.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only after a new database file has been created; it creates nothing itself and just
      // forwards the event to each registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database in the shared mDatabase and starts the invalidation tracker on it
      // before any callback runs, so a callback that queries or observes tables already sees a
      // working database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the triggers that keep full-text tables in sync before any migration runs, so
      // migration statements do not fire them; with no full-text tables in this schema, it finds
      // nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after a migration here, so this stays empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, this builds the expected TableInfo, reads the real one from the
      // file with TableInfo.read and compares the two; it returns at the first table that differs,
      // so a file with several wrong tables reports only the first in this order.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppValidation = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are the name, the declared type, notNull, the position in the
        // primary key (1 for the first key column, 0 for a column outside the key) and the
        // expected default, which is null meaning none; id here has notNull false because it is an
        // AUTOINCREMENT key.
        _columnsAppValidation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAppValidation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsAppValidation.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        // No table in this schema has foreign keys or indices, so every expected set is empty and
        // an extra index or foreign key in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppValidation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppValidation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppValidation = new TableInfo("AppValidation", _columnsAppValidation, _foreignKeysAppValidation, _indicesAppValidation);
        final TableInfo _existingAppValidation = TableInfo.read(_db, "AppValidation");
        // If the real table differs in any column, for example url allowing nulls, the result is
        // false with a message naming the table and its entity class, followed by the expected and
        // found descriptions; RoomOpenHelper then reports that as an error instead of opening the
        // database.
        if (! _infoAppValidation.equals(_existingAppValidation)) {
          return new RoomOpenHelper.ValidationResult(false, "AppValidation(com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity).\n"
                  + " Expected:\n" + _infoAppValidation + "\n"
                  + " Found:\n" + _existingAppValidation);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsEvent.put("eventTitleEn", new TableInfo.Column("eventTitleEn", "TEXT", true, 0, null, 1));
        _columnsEvent.put("eventTitleAr", new TableInfo.Column("eventTitleAr", "TEXT", true, 0, null, 1));
        _columnsEvent.put("eventUrlEn", new TableInfo.Column("eventUrlEn", "TEXT", true, 0, null, 1));
        _columnsEvent.put("eventUrlAr", new TableInfo.Column("eventUrlAr", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.gallalor.client_android.datamodel.local.db.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsWhatsNew = new HashMap<String, TableInfo.Column>(5);
        _columnsWhatsNew.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWhatsNew.put("whatsNewTitleEn", new TableInfo.Column("whatsNewTitleEn", "TEXT", true, 0, null, 1));
        _columnsWhatsNew.put("whatsNewTitleAr", new TableInfo.Column("whatsNewTitleAr", "TEXT", true, 0, null, 1));
        _columnsWhatsNew.put("whatsNewUrlEn", new TableInfo.Column("whatsNewUrlEn", "TEXT", true, 0, null, 1));
        _columnsWhatsNew.put("whatsNewUrlAr", new TableInfo.Column("whatsNewUrlAr", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhatsNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhatsNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhatsNew = new TableInfo("WhatsNew", _columnsWhatsNew, _foreignKeysWhatsNew, _indicesWhatsNew);
        final TableInfo _existingWhatsNew = TableInfo.read(_db, "WhatsNew");
        if (! _infoWhatsNew.equals(_existingWhatsNew)) {
          return new RoomOpenHelper.ValidationResult(false, "WhatsNew(com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity).\n"
                  + " Expected:\n" + _infoWhatsNew + "\n"
                  + " Found:\n" + _existingWhatsNew);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedTrips = new HashMap<String, TableInfo.Column>(13);
        // tripId is the only primary-key column in SavedTrips, so it has position 1, and unlike an
        // AUTOINCREMENT id it is notNull true, matching its TEXT NOT NULL declaration.
        _columnsSavedTrips.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, 1));
        _columnsSavedTrips.put("originStationId", new TableInfo.Column("originStationId", "INTEGER", true, 0, null, 1));
        _columnsSavedTrips.put("originStationName", new TableInfo.Column("originStationName", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("originStationAddress", new TableInfo.Column("originStationAddress", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("originStationAreaName", new TableInfo.Column("originStationAreaName", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("originStationLat", new TableInfo.Column("originStationLat", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("originStationLng", new TableInfo.Column("originStationLng", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationId", new TableInfo.Column("destinationStationId", "INTEGER", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationName", new TableInfo.Column("destinationStationName", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationAddress", new TableInfo.Column("destinationStationAddress", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationAreaName", new TableInfo.Column("destinationStationAreaName", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationLat", new TableInfo.Column("destinationStationLat", "TEXT", true, 0, null, 1));
        _columnsSavedTrips.put("destinationStationLng", new TableInfo.Column("destinationStationLng", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedTrips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedTrips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedTrips = new TableInfo("SavedTrips", _columnsSavedTrips, _foreignKeysSavedTrips, _indicesSavedTrips);
        final TableInfo _existingSavedTrips = TableInfo.read(_db, "SavedTrips");
        if (! _infoSavedTrips.equals(_existingSavedTrips)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedTrips(com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity).\n"
                  + " Expected:\n" + _infoSavedTrips + "\n"
                  + " Found:\n" + _existingSavedTrips);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedDestinations = new HashMap<String, TableInfo.Column>(5);
        // For SavedDestinations, id is notNull true with position 1 because the table declares it
        // INTEGER NOT NULL, whereas the AUTOINCREMENT id of AppValidation above is notNull false;
        // swapping these would make validation fail on every open.
        _columnsSavedDestinations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSavedDestinations.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsSavedDestinations.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsSavedDestinations.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsSavedDestinations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedDestinations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedDestinations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedDestinations = new TableInfo("SavedDestinations", _columnsSavedDestinations, _foreignKeysSavedDestinations, _indicesSavedDestinations);
        final TableInfo _existingSavedDestinations = TableInfo.read(_db, "SavedDestinations");
        if (! _infoSavedDestinations.equals(_existingSavedDestinations)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedDestinations(com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity).\n"
                  + " Expected:\n" + _infoSavedDestinations + "\n"
                  + " Found:\n" + _existingSavedDestinations);
        }
        final HashMap<String, TableInfo.Column> _columnsCancellationReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsCancellationReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCancellationReasons.put("reasonName", new TableInfo.Column("reasonName", "TEXT", true, 0, null, 1));
        _columnsCancellationReasons.put("reasonArName", new TableInfo.Column("reasonArName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCancellationReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCancellationReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCancellationReasons = new TableInfo("CancellationReasons", _columnsCancellationReasons, _foreignKeysCancellationReasons, _indicesCancellationReasons);
        final TableInfo _existingCancellationReasons = TableInfo.read(_db, "CancellationReasons");
        if (! _infoCancellationReasons.equals(_existingCancellationReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "CancellationReasons(com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity).\n"
                  + " Expected:\n" + _infoCancellationReasons + "\n"
                  + " Found:\n" + _existingCancellationReasons);
        }
        final HashMap<String, TableInfo.Column> _columnsRatings = new HashMap<String, TableInfo.Column>(3);
        _columnsRatings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRatings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRatings.put("titleAr", new TableInfo.Column("titleAr", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatings = new TableInfo("Ratings", _columnsRatings, _foreignKeysRatings, _indicesRatings);
        final TableInfo _existingRatings = TableInfo.read(_db, "Ratings");
        if (! _infoRatings.equals(_existingRatings)) {
          return new RoomOpenHelper.ValidationResult(false, "Ratings(com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity).\n"
                  + " Expected:\n" + _infoRatings + "\n"
                  + " Found:\n" + _existingRatings);
        }
        // Alarm is validated like the other tables: nullable AUTOINCREMENT id, and availability
        // stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(4);
        _columnsAlarm.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAlarm.put("alarmTime", new TableInfo.Column("alarmTime", "TEXT", true, 0, null, 1));
        _columnsAlarm.put("alarmDays", new TableInfo.Column("alarmDays", "TEXT", true, 0, null, 1));
        _columnsAlarm.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("Alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "Alarm");
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "Alarm(com.gallalor.client_android.datamodel.local.db.entity.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // Reached only when all eight tables matched, so the database may be used as is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "add7ef9b2079356db7d882421cc5e9f8", "bc82c420cbc11f9af683414b60732c22");
    // The SQLite helper configuration takes the context, file name and callback from the Room
    // configuration, and RoomOpenHelper is the callback, so every create, upgrade and open goes
    // through the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The helper comes from whatever factory the Room configuration holds, and the database file
    // is opened through that factory rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views, so
    // changes to a table are reported under that table's own name only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names listed here must match the created tables exactly, since observers are notified
    // only for changes to tables that the tracker knows about.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppValidation","Event","WhatsNew","SavedTrips","SavedDestinations","CancellationReasons","Ratings","Alarm");
  }

  // Double-checked lazy creation: the unlocked read serves callers cheaply once the field is set,
  // and the locked second check makes sure two threads that both saw null still build only one
  // instance.
  @Override
  public AppValidationDao appValidationDao() {
    if (_appValidationDao != null) {
      return _appValidationDao;
    } else {
      // The lock is this database object, so creating one data-access object blocks the other
      // accessors for that moment as well.
      synchronized(this) {
        if(_appValidationDao == null) {
          // The implementation receives this database, so it runs its queries against the same
          // open helper and invalidation tracker.
          _appValidationDao = new AppValidationDaoImpl(this);
        }
        return _appValidationDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // Same double-checked pattern as appValidationDao, caching the Event table's data-access
    // object.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public WhatsNewDao whatsNewDao() {
    if (_whatsNewDao != null) {
      return _whatsNewDao;
    } else {
      synchronized(this) {
        if(_whatsNewDao == null) {
          // The instance stored as WhatsNewDao is a WhatsNewDaoImpl, and callers only see the
          // WhatsNewDao type.
          _whatsNewDao = new WhatsNewDaoImpl(this);
        }
        return _whatsNewDao;
      }
    }
  }

  @Override
  public CancellationReasonsDao cancellationReasonsDao() {
    if (_cancellationReasonsDao != null) {
      return _cancellationReasonsDao;
    } else {
      synchronized(this) {
        if(_cancellationReasonsDao == null) {
          // The field type is CancellationReasonsDao while the class created is
          // CancellationReasonDaoImpl; only the interface type is returned to callers.
          _cancellationReasonsDao = new CancellationReasonDaoImpl(this);
        }
        return _cancellationReasonsDao;
      }
    }
  }

  @Override
  public RatingsDao ratingsDao() {
    if (_ratingsDao != null) {
      return _ratingsDao;
    } else {
      synchronized(this) {
        if(_ratingsDao == null) {
          // Built once per database object and then reused by every later call of ratingsDao.
          _ratingsDao = new RatingDaoImpl(this);
        }
        return _ratingsDao;
      }
    }
  }

  @Override
  public DestinationsDao destinationsDao() {
    if (_destinationsDao != null) {
      return _destinationsDao;
    } else {
      synchronized(this) {
        if(_destinationsDao == null) {
          // destinationsDao hands out a SavedDestinationDaoImpl, created once under the lock like
          // the others.
          _destinationsDao = new SavedDestinationDaoImpl(this);
        }
        return _destinationsDao;
      }
    }
  }

  @Override
  public TripsDao tripsDao() {
    if (_tripsDao != null) {
      return _tripsDao;
    } else {
      synchronized(this) {
        if(_tripsDao == null) {
          // tripsDao returns a SavedTripDaoImpl bound to this database, built at most once under
          // the lock.
          _tripsDao = new SavedTripDaoImpl(this);
        }
        return _tripsDao;
      }
    }
  }
}
