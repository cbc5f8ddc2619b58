package com.fendenor.applock.data.GroupAudioDao;

import a.a.a.b.d;
import a.a.a.c.a_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.GroupAudio;

import java.util.Map;

public class DaoSession extends c_2 {
    private final a_2 groupAudioDaoConfig;
    private final GroupAudioDao groupAudioDao;

    public DaoSession(SQLiteDatabase database, d identityScopeType, Map map) {
        super(database);
        // The shared config is copied before the scope is set, so sessions do not alter one
        // another's settings.
        this.groupAudioDaoConfig = ((a_2) map.get(GroupAudioDao.class)).a();
        this.groupAudioDaoConfig.a(identityScopeType);
        this.groupAudioDao = new GroupAudioDao(this.groupAudioDaoConfig, this);
        registerDao(GroupAudio.class, this.groupAudioDao);
    }

    public void clear() {
        // Clears this session's identity scope only; stored rows are untouched.
        this.groupAudioDaoConfig.b().a();
    }

    public GroupAudioDao getGroupAudioDao() {
        return this.groupAudioDao;
    }
}
