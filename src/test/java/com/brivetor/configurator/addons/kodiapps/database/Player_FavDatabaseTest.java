/*
 * Tests Player_FavDatabase directly: it reuses one instance, inserts through the generated DAO's
 * insertion adapter inside a transaction, reads raw rows back and deletes them. Every test nulls
 * the static instance first, so getInstance builds a new database. fixture writes the file
 * ipacxsepokdb before Room opens it. This lets a test choose which version and tables Room finds,
 * and check that an older version is rebuilt empty while a wrong schema or identity hash throws
 * IllegalStateException on first use.
 */
package com.brivetor.configurator.addons.kodiapps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dao.BuildFavoriteDaoImpl;
import dao.ChannelFavDaoImpl;
import model.ChannelItem;
import model.FavoriteItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Player_FavDatabaseTest {
    private Activity activity;

    @Before
    public void setUp() {
        Player_FavDatabase.instance = null;
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** Reads a table the way FavoritesFragment and ChannelFavFragment do. */
    private String readAll(androidx.room.RoomDatabase db, String table) {
        // The query object comes from Room's pool with zero bind arguments, and the finally block
        // releases it back to the pool.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from " + table, 0);
        Cursor cursor = db.query(query, null);
        StringBuilder rows = new StringBuilder();
        try {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // A NULL column comes back as a null String, and StringBuilder appends it as
                    // the text null, which is why the expected rows show url=null.
                    rows.append(cursor.getColumnName(i)).append('=').append(cursor.getString(i)).append(' ');
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
        // trim drops the last trailing space, so an empty table reads as "".
        return rows.toString().trim();
    }

    @Test
    public void keepsBuildFavourites() {
        Player_FavDatabase db = Player_FavDatabase.getInstance(activity);
        assertSame(db, Player_FavDatabase.getInstance(activity));
        BuildFavoriteDaoImpl dao = (BuildFavoriteDaoImpl) db.favDao();
        // isFavorite gives 0 for an id that is not stored and 1 once the row exists.
        assertEquals(0, dao.isFavorite(7));
        FavoriteItem item = new FavoriteItem();
        item.setId(7);
        item.setName("Build");
        item.setLink("http://h/b.zip");
        // as BuildFavoriteClick inserts
        dao.db.beginTransaction();
        try {
            dao.insertionAdapter.insert(item);
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
        }
        assertEquals(1, dao.isFavorite(7));
        assertEquals("id=7 prname=Build link=http://h/b.zip url=null", readAll(dao.db, "favModel"));
        dao.delete(item);
        assertEquals(0, dao.isFavorite(7));
        assertEquals("", readAll(dao.db, "favModel"));
    }

    @Test
    public void keepsChannelFavouritesAcrossReopening() {
        ChannelFavDaoImpl dao = (ChannelFavDaoImpl) Player_FavDatabase.getInstance(activity).playerFavDao();
        ChannelItem item = new ChannelItem();
        item.setId_chaine(3);
        item.setTitle("News");
        item.setPath("http://h/n.m3u8");
        item.setLogoUrl("http://h/n.png");
        // as ChannelFavoriteClick inserts
        dao.db.beginTransaction();
        try {
            dao.insertionAdapter.insert(item);
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
        }
        // Dropping the singleton forces the file to be opened again, so the read below shows the
        // row was written to the file.
        Player_FavDatabase.instance = null;
        dao = (ChannelFavDaoImpl) Player_FavDatabase.getInstance(activity).playerFavDao();
        assertEquals(1, dao.isFavorite(3));
        assertEquals("id_chaine=3 logoUrl=http://h/n.png path=http://h/n.m3u8 title=News", readAll(dao.db, "Player_FavModel"));
        dao.delete(item);
        assertEquals(0, dao.isFavorite(3));
    }

    private void fixture(int version, String... sql) {
        // Same file name the database opens, so Room finds exactly the tables and version written
        // here.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("ipacxsepokdb"), null);
        for (String statement : sql) {
            file.execSQL(statement);
        }
        // setVersion sets SQLite's user_version, which is the number Room compares with its own
        // version when it opens.
        file.setVersion(version);
        file.close();
    }

    @Test
    public void recreatesTablesOfAnOlderVersion() {
        // At version 3 the old favModel row is gone afterwards and both tables read as empty, so
        // the tables were recreated and not migrated.
        fixture(3, "CREATE TABLE favModel (id INTEGER NOT NULL, prname TEXT, PRIMARY KEY(id))",
                "INSERT INTO favModel VALUES (1, 'old')");
        BuildFavoriteDaoImpl dao = (BuildFavoriteDaoImpl) Player_FavDatabase.getInstance(activity).favDao();
        assertEquals(0, dao.isFavorite(1));
        assertEquals("", readAll(dao.db, "favModel"));
        assertEquals("", readAll(dao.db, "Player_FavModel"));
    }

    @Test
    public void rejectsAFileOfAnotherLayoutOrSchema() {
        // Player_FavModel matches the expected layout, but favModel's id is nullable and not a
        // primary key, so the layout check on open fails.
        fixture(4, "CREATE TABLE `Player_FavModel` (`id_chaine` INTEGER NOT NULL, `logoUrl` TEXT, `path` TEXT, `title` TEXT, PRIMARY KEY(`id_chaine`))",
                "CREATE TABLE favModel (id INTEGER, prname TEXT, link TEXT, url TEXT)");
        try {
            Player_FavDatabase.getInstance(activity).favDao().isFavorite(1);
            fail();
        } catch (IllegalStateException e) {
            String expected = "Column{name='id', type='INTEGER', notNull=true, primaryKeyPosition=1}";
            String found = "Column{name='id', type='INTEGER', notNull=false, primaryKeyPosition=0}";
            String message = e.getMessage();
            // Room's message gives the expected table before "Found:" and the actual one after, so
            // each column text is searched only on its own side of that marker.
            int at = message.indexOf("Found:");
            assertTrue(message, message.startsWith("Migration didn't properly handle favModel"));
            assertTrue(message, message.lastIndexOf(expected, at) > 0 && message.indexOf(found, at) > 0);
        }
        // The file is deleted so the next fixture starts from an empty database.
        activity.deleteDatabase("ipacxsepokdb");
        // The identity hash 'another' does not match the hash Room expects, so Room refuses to use
        // the file.
        fixture(4, "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table VALUES (42, 'another')");
        // A new instance is needed, or getInstance would return the one already built on the
        // deleted file.
        Player_FavDatabase.instance = null;
        try {
            Player_FavDatabase.getInstance(activity).playerFavDao().isFavorite(1);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Room cannot verify the data integrity"));
        }
    }
}
