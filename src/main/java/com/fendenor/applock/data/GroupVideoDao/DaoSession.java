/*
 * Gives callers the GroupVideoDao bound to one database and one identity scope. The constructor
 * copies the master's registered config, sets up its cache, builds the DAO and registers it by
 * entity class.
 */
package com.fendenor.applock.data.GroupVideoDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.GroupVideo;

import java.util.Map;

/**
 * Holds one DAO for GroupVideo, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig groupVideoDaoConfig;
   private final GroupVideoDao groupVideoDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // The clone gives this session its own config and identity scope, so cached objects are not
      // shared with other sessions.
      this.groupVideoDaoConfig = ((DaoConfig)daoConfigMap.get(GroupVideoDao.class)).clone();
      this.groupVideoDaoConfig.initIdentityScope(type);
      this.groupVideoDao = new GroupVideoDao(this.groupVideoDaoConfig, this);
      this.registerDao(GroupVideo.class, this.groupVideoDao);
   }

   public void clear() {
      // Empties only the cache of loaded objects. Database rows stay, and later loads read them
      // again.
      this.groupVideoDaoConfig.getIdentityScope().clear();
   }

   public GroupVideoDao getGroupVideoDao() {
      return this.groupVideoDao;
   }
}
