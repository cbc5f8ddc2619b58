/*
 * Exposes a LookMyPrivateDao tied to its own identity scope, whose type comes from
 * DaoMaster.newSession and decides how loaded rows are cached.
 */
package com.fendenor.applock.data.LookMyPrivateDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.LookMyPrivate;

import java.util.Map;

/**
 * Holds one DAO for LookMyPrivate, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig lookMyPrivateDaoConfig;
   private final LookMyPrivateDao lookMyPrivateDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // The clone gives this session a private identity scope rather than the master's shared
      // template; if LookMyPrivateDao was never registered, get yields null and clone throws.
      this.lookMyPrivateDaoConfig = ((DaoConfig)daoConfigMap.get(LookMyPrivateDao.class)).clone();
      this.lookMyPrivateDaoConfig.initIdentityScope(type);
      this.lookMyPrivateDao = new LookMyPrivateDao(this.lookMyPrivateDaoConfig, this);
      // Lets the base session's generic entity methods route LookMyPrivate objects to this DAO.
      this.registerDao(LookMyPrivate.class, this.lookMyPrivateDao);
   }

   public void clear() {
      this.lookMyPrivateDaoConfig.getIdentityScope().clear();
   }

   public LookMyPrivateDao getLookMyPrivateDao() {
      return this.lookMyPrivateDao;
   }
}
