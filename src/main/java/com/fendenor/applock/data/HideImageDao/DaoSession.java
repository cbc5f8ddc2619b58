/*
 * Gives access to a HideImageDao bound to one session. The constructor clones the master's
 * HideImageDao config and initialises a private identity scope of the requested type on the clone,
 * so cached objects are not shared between sessions. clear empties that cache.
 */
package com.fendenor.applock.data.HideImageDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.HideImage;

import java.util.Map;

/**
 * Holds one DAO for HideImage, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig hideImageDaoConfig;
   private final HideImageDao hideImageDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Cloning keeps the identity scope set up below off the config that the master hands to
      // every session.
      this.hideImageDaoConfig = ((DaoConfig)daoConfigMap.get(HideImageDao.class)).clone();
      this.hideImageDaoConfig.initIdentityScope(type);
      this.hideImageDao = new HideImageDao(this.hideImageDaoConfig, this);
      this.registerDao(HideImage.class, this.hideImageDao);
   }

   public void clear() {
      // Empties only the object cache. No rows are changed, and later loads create new objects.
      this.hideImageDaoConfig.getIdentityScope().clear();
   }

   public HideImageDao getHideImageDao() {
      return this.hideImageDao;
   }
}
