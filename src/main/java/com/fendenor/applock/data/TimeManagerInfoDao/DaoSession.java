/*
 * Holds the TimeManagerInfoDao for one session, built on a private copy of the master's registered
 * config so that the identity cache chosen by type belongs to this session alone.
 */
package com.fendenor.applock.data.TimeManagerInfoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.TimeManagerInfo;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
   private final DaoConfig timeManagerInfoDaoConfig;
   private final TimeManagerInfoDao timeManagerInfoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      this.timeManagerInfoDaoConfig = ((DaoConfig)daoConfigMap.get(TimeManagerInfoDao.class)).clone();
      this.timeManagerInfoDaoConfig.initIdentityScope(type);
      this.timeManagerInfoDao = new TimeManagerInfoDao(this.timeManagerInfoDaoConfig, this);
      // Registering under the entity class lets the base session's generic insert, load and delete
      // calls send TimeManagerInfo objects to this DAO.
      this.registerDao(TimeManagerInfo.class, this.timeManagerInfoDao);
   }

   public void clear() {
      // Dropping cached objects makes later loads reread their rows from the database.
      this.timeManagerInfoDaoConfig.getIdentityScope().clear();
   }

   public TimeManagerInfoDao getTimeManagerInfoDao() {
      return this.timeManagerInfoDao;
   }
}
