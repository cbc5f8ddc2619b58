/*
 * Keeps links between apps and time-manager entries in a "timelockinfo" database. Each row pairs a
 * package name with the integer ID of a TimeManagerInfo. Callers add links, list them per time
 * manager, and delete them by app, by time manager or by both. Each method checks the DAO first
 * and returns false or an empty list when it is missing. After close(), a new instance is needed,
 * because openDatabase sees a non-null DAO and does nothing.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.TimeLockInfo;
import com.fendenor.applock.data.TimeLockInfoDao.DaoMaster;
import com.fendenor.applock.data.TimeLockInfoDao.DaoSession;
import com.fendenor.applock.data.TimeLockInfoDao.TimeLockInfoDao;
import com.fendenor.applock.data.TimeManagerInfo;

import java.util.ArrayList;
import java.util.List;

public class TimeLockManager {
    private TimeLockInfoDao dao = null;
    private DaoSession session = null;
    private Context context = null;

    public TimeLockManager(Context context){
        this.context = context;
        openDatabase(context);
    }

    /**
     * Uses its context argument, not the stored field; the two are the same when called from the
     * constructor.
     */
    public void openDatabase(Context context){
        if(dao == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "timelockinfo", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster master = new DaoMaster(db);
            session = master.newSession();

            dao = session.getTimeLockInfoDao();
        }
    }

    public void close(){
        session.getDatabase().close();
    }

    public boolean add(String pkg, TimeManagerInfo timeManagerInfo){
        boolean ret = false;
        if(dao != null) {
            // The row ID is left null so the database assigns it. The time manager's Long ID is
            // narrowed to int, and a null ID throws a NullPointerException.
            dao.insert(new TimeLockInfo(null, timeManagerInfo.getId().intValue(), pkg));
            ret = true;
        }

        return ret;
    }

    public boolean removeByAppAndTimeManager(String pkg, TimeManagerInfo timeManagerInfo){
        boolean ret = false;
        if(dao != null) {
            // Both conditions must hold, so only this app's link under this time manager is
            // deleted. The delete runs as one statement and leaves loaded entities in the session
            // cache. The method returns true whenever the DAO exists, even if no row matched.
            dao.queryBuilder().where(TimeLockInfoDao.Properties.BeyondTimeManager.eq(timeManagerInfo.getId().intValue()), TimeLockInfoDao.Properties.PackageName.eq(pkg)).buildDelete().executeDeleteWithoutDetachingEntities();
            ret = true;
        }

        return ret;
    }

    public boolean removeByTimeManager(TimeManagerInfo timeManagerInfo){
        boolean ret = false;
        if(dao != null) {
            dao.queryBuilder().where(TimeLockInfoDao.Properties.BeyondTimeManager.eq(timeManagerInfo.getId().intValue())).buildDelete().executeDeleteWithoutDetachingEntities();
            ret = true;
        }

        return ret;
    }

    public List getByTimeManager(TimeManagerInfo timeManagerInfo){
        List results = new ArrayList();
        if(dao != null) {
            // For example, a time manager with ID 5 returns every link whose BeyondTimeManager is
            // 5.
            results = dao.queryBuilder().where(TimeLockInfoDao.Properties.BeyondTimeManager.eq(timeManagerInfo.getId().intValue())).list();
        }

        return results;
    }

    public boolean removeByPackage(String pkg){
        boolean ret = false;
        if(dao != null) {
            // Removes the app from every time manager at once.
            dao.queryBuilder().where(TimeLockInfoDao.Properties.PackageName.eq(pkg)).buildDelete().executeDeleteWithoutDetachingEntities();
            ret = true;
        }

        return ret;
    }
}
