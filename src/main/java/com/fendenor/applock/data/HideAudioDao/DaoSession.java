/*
 * Gives callers the HideAudioDao bound to one database and one identity scope. The constructor
 * copies the master's registered config, sets up its cache, builds the DAO and registers it by
 * entity class.
 */
package com.fendenor.applock.data.HideAudioDao;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.HideAudio;

import java.util.Map;

/**
 * Holds one DAO for HideAudio, built from a per-session copy of the master's config.
 */
public class DaoSession extends AbstractDaoSession {
   private final DaoConfig hideAudioDaoConfig;
   private final HideAudioDao hideAudioDao;

   public DaoSession(SQLiteDatabase database, IdentityScopeType type, Map daoConfigMap) {
      super(database);
      // The clone gives this session its own config and identity scope, so cached objects are not
      // shared with other sessions.
      this.hideAudioDaoConfig = ((DaoConfig)daoConfigMap.get(HideAudioDao.class)).clone();
      this.hideAudioDaoConfig.initIdentityScope(type);
      this.hideAudioDao = new HideAudioDao(this.hideAudioDaoConfig, this);
      this.registerDao(HideAudio.class, this.hideAudioDao);
   }

   public void clear() {
      // Empties only the cache of loaded objects. Database rows stay, and later loads read them
      // again.
      this.hideAudioDaoConfig.getIdentityScope().clear();
   }

   public HideAudioDao getHideAudioDao() {
      return this.hideAudioDao;
   }
}
