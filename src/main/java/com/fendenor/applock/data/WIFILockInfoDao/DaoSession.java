/*
 * Builds one session's view of the WIFILockInfo schema. The constructor copies the master's
 * config, gives the copy an identity scope of the requested type, and only then creates and
 * registers the DAO, which relies on that scope.
 */
package com.fendenor.applock.data.WIFILockInfoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.WIFILockInfo;

import java.util.Map;

/**
 * Holds one DAO for WIFILockInfo, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig wifiLockInfoDaoConfig;
   private final WIFILockInfoDao wifiLockInfoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Because the config is cloned, clear() and the scope set below affect only this session. If
      // the master never registered WIFILockInfoDao, get returns null and this line throws
      // NullPointerException.
      this.wifiLockInfoDaoConfig = ((DaoConfig)daoConfigMap.get(WIFILockInfoDao.class)).clone();
      this.wifiLockInfoDaoConfig.initIdentityScope(type);
      this.wifiLockInfoDao = new WIFILockInfoDao(this.wifiLockInfoDaoConfig, this);
      this.registerDao(WIFILockInfo.class, this.wifiLockInfoDao);
   }

   public void clear() {
      // Empties this session's cached entities, so later loads read the rows again from the
      // database.
      this.wifiLockInfoDaoConfig.getIdentityScope().clear();
   }

   public WIFILockInfoDao getWIFILockInfoDao() {
      return this.wifiLockInfoDao;
   }
}
