/*
 * Gives callers the CommLockInfoDao bound to one database and one identity scope. The constructor
 * copies the master's registered config, sets up its cache, builds the DAO and registers it by
 * entity class.
 */
package com.fendenor.applock.data.CommLockInfoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.CommLockInfo;

import java.util.Map;

/**
 * Holds one DAO for CommLockInfo, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig commLockInfoDaoConfig;
   private final CommLockInfoDao commLockInfoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // The clone gives this session its own config and identity scope, so cached objects are not
      // shared with other sessions.
      this.commLockInfoDaoConfig = ((DaoConfig)daoConfigMap.get(CommLockInfoDao.class)).clone();
      this.commLockInfoDaoConfig.initIdentityScope(type);
      this.commLockInfoDao = new CommLockInfoDao(this.commLockInfoDaoConfig, this);
      this.registerDao(CommLockInfo.class, this.commLockInfoDao);
   }

   public void clear() {
      // Empties only the cache of loaded objects. Database rows stay, and later loads read them
      // again.
      this.commLockInfoDaoConfig.getIdentityScope().clear();
   }

   public CommLockInfoDao getCommLockInfoDao() {
      return this.commLockInfoDao;
   }
}
