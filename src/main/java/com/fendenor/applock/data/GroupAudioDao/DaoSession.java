/*
 * Gives one session its own GroupAudioDao, built on a copy of the shared config so the identity
 * scope picked for this session does not leak into others; registerDao lets the session's generic
 * calls for GroupAudio objects reach it.
 */
package com.fendenor.applock.data.GroupAudioDao;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDaoSession;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.GroupAudio;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig groupAudioDaoConfig;
    private final GroupAudioDao groupAudioDao;

    public DaoSession(SQLiteDatabase database, IdentityScopeType identityScopeType, Map daoConfigMap) {
        super(database);
        // Requires a GroupAudioDao.class entry in the map; without one get returns null and clone
        // throws.
        this.groupAudioDaoConfig = ((DaoConfig) daoConfigMap.get(GroupAudioDao.class)).clone();
        this.groupAudioDaoConfig.initIdentityScope(identityScopeType);
        this.groupAudioDao = new GroupAudioDao(this.groupAudioDaoConfig, this);
        registerDao(GroupAudio.class, this.groupAudioDao);
    }

    public void clear() {
        // Only cached objects are dropped; table rows stay.
        this.groupAudioDaoConfig.getIdentityScope().clear();
    }

    public GroupAudioDao getGroupAudioDao() {
        return this.groupAudioDao;
    }
}
