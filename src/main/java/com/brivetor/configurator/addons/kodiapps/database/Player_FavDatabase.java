package com.brivetor.configurator.addons.kodiapps.database;

import android.app.Activity;

import dao.BuildFavoriteDao;
import dao.ChannelFavDao;
import e1.f_2;
import e1.g;

public abstract class Player_FavDatabase extends g {

    public static Player_FavDatabase instance;

    public abstract ChannelFavDao playerFavDao();

    public abstract BuildFavoriteDao favDao();

    /**
     * Builds one shared instance on first call, from the application context so that the activity
     * passed in is not held by it.
     */
    public static Player_FavDatabase getInstance(Activity activity){
        if(instance==null){
            g.a_2 builder = f_2.a(activity.getApplicationContext(),Player_FavDatabase.class,"ipacxsepokdb");
            builder.i = false;
            builder.j = true;
            builder.h = true;
            instance= (Player_FavDatabase) builder.b();
        }
        return instance;
    }
}
