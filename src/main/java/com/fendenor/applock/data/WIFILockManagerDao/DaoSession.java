/*
 * Builds one session's view of the WIFILockManager schema. The constructor copies the master's
 * config, gives the copy an identity scope of the requested type, and only then creates and
 * registers the DAO, which relies on that scope.
 */
package com.fendenor.applock.data.WIFILockManagerDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.WIFILockManager;

import java.util.Map;

/**
 * Holds one DAO for WIFILockManager, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig wifiLockManagerDaoConfig;
   private final WIFILockManagerDao wifiLockManagerDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Because the config is cloned, clear() and the scope set below affect only this session. If
      // the master never registered WIFILockManagerDao, get returns null and this line throws
      // NullPointerException.
      this.wifiLockManagerDaoConfig = ((DaoConfig)daoConfigMap.get(WIFILockManagerDao.class)).clone();
      this.wifiLockManagerDaoConfig.initIdentityScope(type);
      this.wifiLockManagerDao = new WIFILockManagerDao(this.wifiLockManagerDaoConfig, this);
      this.registerDao(WIFILockManager.class, this.wifiLockManagerDao);
   }

   public void clear() {
      // Empties this session's cached entities, so later loads read the rows again from the
      // database.
      this.wifiLockManagerDaoConfig.getIdentityScope().clear();
   }

   public WIFILockManagerDao getWIFILockManagerDao() {
      return this.wifiLockManagerDao;
   }
}
