/*
 * Holds one session's FaviterAppsDao, built on a clone of the master's config so that the identity
 * scope chosen for this session is its own.
 */
package com.fendenor.applock.data.FaviterAppsDao;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDaoSession;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.FaviterApps;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig faviterAppsDaoConfig;
    private final FaviterAppsDao faviterAppsDao;

    public DaoSession(SQLiteDatabase database, IdentityScopeType identityScopeType, Map daoConfigMap) {
        super(database);
        // The map must hold a config under FaviterAppsDao.class, or get returns null and clone
        // throws; cloning keeps the caches of separate sessions apart.
        this.faviterAppsDaoConfig = ((DaoConfig) daoConfigMap.get(FaviterAppsDao.class)).clone();
        this.faviterAppsDaoConfig.initIdentityScope(identityScopeType);
        this.faviterAppsDao = new FaviterAppsDao(this.faviterAppsDaoConfig, this);
        registerDao(FaviterApps.class, this.faviterAppsDao);
    }

    public void clear() {
        // Drops the cached entities so later loads read fresh rows; stored data is untouched.
        this.faviterAppsDaoConfig.getIdentityScope().clear();
    }

    public FaviterAppsDao getFaviterAppsDao() {
        return this.faviterAppsDao;
    }
}
