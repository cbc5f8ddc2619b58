/*
 * Gives one unit of work over the TimeLock table: the constructor copies the master's shared
 * config, attaches an identity scope of the requested type to the copy and builds the DAO on it.
 */
package com.fendenor.applock.data.TimeLockInfoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.TimeLockInfo;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
   private final DaoConfig timeLockInfoDaoConfig;
   private final TimeLockInfoDao timeLockInfoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // The clone keeps this session's identity cache apart from other sessions; a master that
      // never registered TimeLockInfoDao gives null here.
      this.timeLockInfoDaoConfig = ((DaoConfig)daoConfigMap.get(TimeLockInfoDao.class)).clone();
      this.timeLockInfoDaoConfig.initIdentityScope(type);
      this.timeLockInfoDao = new TimeLockInfoDao(this.timeLockInfoDaoConfig, this);
      this.registerDao(TimeLockInfo.class, this.timeLockInfoDao);
   }

   public void clear() {
      // Empties only the cached entities; database rows are untouched.
      this.timeLockInfoDaoConfig.getIdentityScope().clear();
   }

   public TimeLockInfoDao getTimeLockInfoDao() {
      return this.timeLockInfoDao;
   }
}
