/*
 * Gives callers a HideVideoDao bound to its own identity scope; the scope type chosen in
 * DaoMaster.newSession decides how loaded entities are cached.
 */
package com.fendenor.applock.data.HideVideoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.HideVideo;

import java.util.Map;

/**
 * Holds one DAO for HideVideo, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig hideVideoDaoConfig;
   private final HideVideoDao hideVideoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Cloning gives this session its own identity scope instead of sharing the master's
      // template; if HideVideoDao was never registered, get yields null and clone throws.
      this.hideVideoDaoConfig = ((DaoConfig)daoConfigMap.get(HideVideoDao.class)).clone();
      this.hideVideoDaoConfig.initIdentityScope(type);
      this.hideVideoDao = new HideVideoDao(this.hideVideoDaoConfig, this);
      this.registerDao(HideVideo.class, this.hideVideoDao);
   }

   public void clear() {
      // Drops cached entities so later loads read rows from the database again.
      this.hideVideoDaoConfig.getIdentityScope().clear();
   }

   public HideVideoDao getHideVideoDao() {
      return this.hideVideoDao;
   }
}
