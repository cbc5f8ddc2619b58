/*
 * Opens a database of group video records and answers lookups of the videos whose parent ID
 * matches a given group. The constructor opens the database at once, so queries work as soon as
 * the object exists.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.data.GroupVideoDao.DaoMaster;
import com.fendenor.applock.data.GroupVideoDao.DaoSession;
import com.fendenor.applock.data.GroupVideoDao.GroupVideoDao;

import java.util.ArrayList;
import java.util.List;

public class GroupVideoManager {
    private Context context;
    private DaoSession session = null;
    private GroupVideoDao groupVideoDao = null;

    public GroupVideoManager(Context context) {
        this.context = context;
        openDatabase();
    }

    public void openDatabase() {
        // The null check makes repeated calls cheap, because a second call reuses the session and
        // DAO made by the first.
        if(groupVideoDao == null) {
            // The database file name comes from StoragePaths.resolvePath rather than from a bare
            // name.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, StoragePaths.resolvePath(context,"groupvideo"), null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster master = new DaoMaster(db);
            session = master.newSession();

            groupVideoDao = session.getGroupVideoDao();
        }
    }

    /**
     * Returns a fresh empty list when the DAO is missing, so callers never get null. Otherwise it
     * returns the rows whose ParentId equals groupId; for example, groupId 3 yields every video
     * filed under group 3.
     */
    public List getVideosByParentId(int groupId){
        List results = new ArrayList();
        if(groupVideoDao != null){
            results = groupVideoDao.queryBuilder().where(GroupVideoDao.Properties.ParentId.eq(groupId)).list();
        }
        return results;
    }
}
