/*
 * Gives access to a HideFileDao tied to one session. The constructor copies the master's
 * HideFileDao config and gives the copy its own identity scope of the requested type, so objects
 * cached by one session are not shared with another. clear empties that cache.
 */
package com.fendenor.applock.data.HideFileDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.HideFile;

import java.util.Map;

/**
 * Holds one DAO for HideFile, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig hideFileDaoConfig;
   private final HideFileDao hideFileDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // Works on a clone so that setting up the identity scope does not change the config shared
      // by other sessions.
      this.hideFileDaoConfig = ((DaoConfig)daoConfigMap.get(HideFileDao.class)).clone();
      this.hideFileDaoConfig.initIdentityScope(type);
      this.hideFileDao = new HideFileDao(this.hideFileDaoConfig, this);
      this.registerDao(HideFile.class, this.hideFileDao);
   }

   public void clear() {
      // Removes only cached objects. Database rows are untouched, and later loads build new
      // objects.
      this.hideFileDaoConfig.getIdentityScope().clear();
   }

   public HideFileDao getHideFileDao() {
      return this.hideFileDao;
   }
}
