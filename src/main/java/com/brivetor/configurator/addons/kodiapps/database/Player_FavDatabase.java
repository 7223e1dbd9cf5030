/*
 * Builds one Room database named "ipacxsepokdb" on first call and keeps it in the static instance
 * for the whole process. It exposes one abstract DAO getter for the channel favorites table and
 * one for the build favorites table.
 */
package com.brivetor.configurator.addons.kodiapps.database;

import android.app.Activity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.BuildFavoriteDao;
import dao.ChannelFavDao;

public abstract class Player_FavDatabase extends RoomDatabase {

    public static Player_FavDatabase instance;

    public abstract ChannelFavDao playerFavDao();

    public abstract BuildFavoriteDao favDao();

    public static Player_FavDatabase getInstance(Activity activity){
        if(instance==null){
            // The application context is passed instead of the activity, so the static instance
            // does not keep a reference to the activity.
            RoomDatabase.Builder builder = Room.databaseBuilder(activity.getApplicationContext(),Player_FavDatabase.class,"ipacxsepokdb");
            // With mRequireMigration false, a version change that has no migration path recreates
            // the tables and loses the stored favorites. Queries are also allowed on the main
            // thread.
            builder.mRequireMigration = false;
            builder.mAllowDestructiveMigrationOnDowngrade = true;
            builder.mAllowMainThreadQueries = true;
            instance= (Player_FavDatabase) builder.build();
        }
        return instance;
    }
}
