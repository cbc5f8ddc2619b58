package com.fendenor.applock.data.FaviterAppsDao;

import a.a.a.b.d;
import a.a.a.c.a_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.FaviterApps;

import java.util.Map;

public class DaoSession extends c_2 {
    private final a_2 faviterAppsDaoConfig;
    private final FaviterAppsDao faviterAppsDao;

    public DaoSession(SQLiteDatabase database, d identityScopeType, Map map) {
        super(database);
        // The shared config is copied before the scope is set, so sessions do not alter one
        // another's settings.
        this.faviterAppsDaoConfig = ((a_2) map.get(FaviterAppsDao.class)).a();
        this.faviterAppsDaoConfig.a(identityScopeType);
        this.faviterAppsDao = new FaviterAppsDao(this.faviterAppsDaoConfig, this);
        registerDao(FaviterApps.class, this.faviterAppsDao);
    }

    public void clear() {
        // Clears this session's identity scope only; stored rows are untouched.
        this.faviterAppsDaoConfig.b().a();
    }

    public FaviterAppsDao getFaviterAppsDao() {
        return this.faviterAppsDao;
    }
}
