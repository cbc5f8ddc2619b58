/*
 * Offers a VisitorModelDao with its own identity scope; the scope type passed from
 * DaoMaster.newSession decides whether and how loaded entities are cached.
 */
package com.fendenor.applock.data.VisitorModelDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.VisitorModel;

import java.util.Map;

/**
 * Holds one DAO for VisitorModel, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig visitorModelDaoConfig;
   private final VisitorModelDao visitorModelDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Cloning gives this session a separate identity scope instead of the master's template; if
      // VisitorModelDao was never registered, get returns null and clone throws.
      this.visitorModelDaoConfig = ((DaoConfig)daoConfigMap.get(VisitorModelDao.class)).clone();
      this.visitorModelDaoConfig.initIdentityScope(type);
      this.visitorModelDao = new VisitorModelDao(this.visitorModelDaoConfig, this);
      this.registerDao(VisitorModel.class, this.visitorModelDao);
   }

   public void clear() {
      // Forgets cached entities so later loads read the database again.
      this.visitorModelDaoConfig.getIdentityScope().clear();
   }

   public VisitorModelDao getVisitorModelDao() {
      return this.visitorModelDao;
   }
}
