/*
 * Room's concrete database for the two favorite tables, Player_FavModel and favModel. When the
 * builder builds the database, Room calls createOpenHelper, whose delegate creates the tables on
 * first use and checks their shape in validateMigration. On each open, the delegate stores the
 * database and starts the invalidation tracker, which watches both tables so DAO observers learn
 * of writes. Each table's DAO is created lazily and then reused.
 */
package com.brivetor.configurator.addons.kodiapps.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.BuildFavoriteDao;
import dao.BuildFavoriteDaoImpl;
import dao.ChannelFavDao;
import dao.ChannelFavDaoImpl;

public final class Player_FavDatabase_Impl extends Player_FavDatabase {

  /**
   * This field is volatile so that the lock-free read in playerFavDao sees an instance that
   * another thread has fully published.
   */
  public volatile ChannelFavDao cachedPlayerFavDao;

  public volatile BuildFavoriteDao cachedFavDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table has a shadow counterpart and no views exist, so both maps are empty. The two names
    // must match the tables created below, or writes to them are not reported to observers.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, new String[]{"Player_FavModel","favModel"});
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4. The first hash string is the value createAllTables() writes into room_master_table, so changing
    // either table definition means changing both places together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only when the database file is first created, and IF NOT EXISTS makes each statement
      // harmless on an existing file. The identity row lets later opens compare the stored schema
      // hash with the expected one.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Player_FavModel` (`id_chaine` INTEGER NOT NULL, `logoUrl` TEXT, `path` TEXT, `title` TEXT, PRIMARY KEY(`id_chaine`))");
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `favModel` (`id` INTEGER NOT NULL, `prname` TEXT, `link` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ea5a9c2303edab262fc0404b11a90f1f\")");
      }

      // Drops only the two entity tables, so createAllTables can rebuild them. room_master_table
      // is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("DROP TABLE IF EXISTS `Player_FavModel`");
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("DROP TABLE IF EXISTS `favModel`");
      }

      // The loop only requires each registered callback to be non-null, and none of them is
      // invoked on creation.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (Player_FavDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Player_FavDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Player_FavDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Order matters: mDatabase is stored first, then internalInitInvalidationTracker(_db) runs, then
      // every callback is called in list order with the same database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keep the opened database and notify the registered callbacks.
        Player_FavDatabase_Impl.this.mDatabase = _db;
        Player_FavDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (Player_FavDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Player_FavDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Player_FavDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected schema of each table and compares it with what TableInfo.read finds
      // in the file. Any difference in column name, type, NOT NULL flag or primary-key position
      // throws IllegalStateException, and its message shows both the expected and the found
      // schema.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlayerFavModel = new HashMap<String, TableInfo.Column>(4);
        // The last argument is the column's position in the primary key: 1 for id_chaine and 0 for
        // columns outside the key. The true flag matches NOT NULL in createAllTables.
        _columnsPlayerFavModel.put("id_chaine", new TableInfo.Column("id_chaine", "INTEGER", true, 1));
        _columnsPlayerFavModel.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0));
        _columnsPlayerFavModel.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsPlayerFavModel.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerFavModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerFavModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerFavModel = new TableInfo("Player_FavModel", _columnsPlayerFavModel, _foreignKeysPlayerFavModel, _indicesPlayerFavModel);
        // If the table is missing, the read result does not equal the expected info, so the open
        // fails with the exception below.
        final TableInfo _existingPlayerFavModel = TableInfo.read(_db, "Player_FavModel");
        if (!_infoPlayerFavModel.equals(_existingPlayerFavModel)) {
          throw new IllegalStateException("Migration didn't properly handle Player_FavModel(com.brivetor.configurator.addons.kodiapps.model.Player_FavModel).\n"
                  + " Expected:\n" + _infoPlayerFavModel + "\n"
                  + " Found:\n" + _existingPlayerFavModel);
        }
        final HashMap<String, TableInfo.Column> _columnsFavModel = new HashMap<String, TableInfo.Column>(4);
        _columnsFavModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavModel.put("prname", new TableInfo.Column("prname", "TEXT", false, 0));
        _columnsFavModel.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsFavModel.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavModel = new TableInfo("favModel", _columnsFavModel, _foreignKeysFavModel, _indicesFavModel);
        final TableInfo _existingFavModel = TableInfo.read(_db, "favModel");
        if (!_infoFavModel.equals(_existingFavModel)) {
          throw new IllegalStateException("Migration didn't properly handle favModel(com.brivetor.configurator.addons.kodiapps.model.FavModel).\n"
                  + " Expected:\n" + _infoFavModel + "\n"
                  + " Found:\n" + _existingFavModel);
        }
      }
    }, "ea5a9c2303edab262fc0404b11a90f1f", "f77fc4f4a8d493de609ee8f054dd20f7");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // configuration.name is passed on unchanged, and with the framework SQLiteOpenHelper a null
    // name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public ChannelFavDao playerFavDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
    // check inside synchronized(this) stops two threads from each creating a ChannelFavDaoImpl.
    if (cachedPlayerFavDao != null) {
      return cachedPlayerFavDao;
    } else {
      synchronized(this) {
        if(cachedPlayerFavDao == null) {
          cachedPlayerFavDao = new ChannelFavDaoImpl(this);
        }
        return cachedPlayerFavDao;
      }
    }
  }

  @Override
  public BuildFavoriteDao favDao() {
    // Uses the same pattern as playerFavDao, so every caller gets the single BuildFavoriteDaoImpl
    // bound to this database.
    if (cachedFavDao != null) {
      return cachedFavDao;
    } else {
      synchronized(this) {
        if(cachedFavDao == null) {
          cachedFavDao = new BuildFavoriteDaoImpl(this);
        }
        return cachedFavDao;
      }
    }
  }
}
