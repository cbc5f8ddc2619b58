/*
 * Keeps time-manager entries in a "timemanagerinfo" database, with add, find, save and delete by
 * ID. It also builds the app list shown for one entry. getAppsWithLockState joins all apps from a
 * freshly opened AppLockRepository with that entry's links from a new TimeLockManager. It then
 * sorts the result with AppLockApplication.lockInfoComparator. Each data method returns -1, false,
 * null or an empty list when the DAO is missing.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.TimeLockInfo;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.TimeManagerInfoDao.DaoMaster;
import com.fendenor.applock.data.TimeManagerInfoDao.DaoSession;
import com.fendenor.applock.data.TimeManagerInfoDao.TimeManagerInfoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TimeManagerStore {
    private TimeManagerInfoDao dao = null;
    private DaoSession session = null;
    private Context context;

    public TimeManagerStore(Context context){
        this.context = context;
        openDatabase(context);
    }

    public void openDatabase(Context context){
        if(dao == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "timemanagerinfo", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster master = new DaoMaster(db);
            session = master.newSession();

            this.dao = session.getTimeManagerInfoDao();
        }
    }

    public void close(){
        session.getDatabase().close();
    }

    public List getAll(){
        List results = new ArrayList();
        if(dao != null) {
            results = dao.loadAll();
        }
        return results;
    }

    /**
     * Returns the new row ID, or -1 when there is no DAO.
     */
    public long add(TimeManagerInfo timeManagerInfo){
        long ret = -1;

        if(dao != null){
            ret = dao.insert(timeManagerInfo);
        }

        return ret;

    }

    public boolean removeById(long id){
        boolean ret = false;
        if(dao != null){
            // Returns true even when no row had that ID.
            dao.queryBuilder().where(TimeManagerInfoDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
            ret = true;
        }
        return ret;
    }

    public TimeManagerInfo findById(long id){
        TimeManagerInfo info = null;
        if(dao != null){
            // The loop takes only the first match and leaves info null when nothing matches.
            Iterator i = dao.queryBuilder().where(TimeManagerInfoDao.Properties.Id.eq(id)).list().iterator();
            while (i.hasNext()){
                info = (TimeManagerInfo)i.next();
                break;
            }
        }

        return info;
    }

    public boolean save(TimeManagerInfo info){
        boolean ret = false;
        if(dao != null){
            // Replaces the row with the same ID, or inserts it if there is none.
            dao.insertOrReplace(info);
            ret = true;

        }

        return ret;
    }

    /**
     * Each app is marked locked when a link with its package name exists under this entry. For
     * example, with links for packages A and C, apps A, B and C come back as true, false, true and
     * are then sorted. Matching is a nested scan, so the cost grows with apps times links.
     */
    public List getAppsWithLockState(TimeManagerInfo timeManagerInfo){
        List ret = new ArrayList();
        List locked = new ArrayList();

        // Both helpers are built per call, so the result reflects the databases at the moment of
        // the call.
        AppLockRepository repository = new AppLockRepository(context);
        repository.open();

        ret = repository.getAllApps();

        TimeLockManager manager = new TimeLockManager(context);
        locked = manager.getByTimeManager(timeManagerInfo);


        Iterator i = ret.iterator();
        while (i.hasNext()){
            CommLockInfo app = (CommLockInfo) i.next();
            Iterator j = locked.iterator();
            boolean lockState = false;
            while (j.hasNext()) {
                TimeLockInfo timeLock = (TimeLockInfo) j.next();
                if(timeLock.getPackageName().equals(app.getPackageName())) {
                    lockState = true;
                    break;
                }
            }
            // The flag is written into the CommLockInfo objects the repository returned, replacing
            // whatever lock state they carried.
            app.setIsLocked(lockState);
        }

        Collections.sort(ret, AppLockApplication.lockInfoComparator);

        return ret;
    }
}
