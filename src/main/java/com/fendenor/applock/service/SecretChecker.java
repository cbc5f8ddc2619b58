/*
 * Keeps a greenDAO table of package names flagged as visitors and merges it into the locked-app
 * list. getLockedAppList reads every visitor row and loads the locked apps from a newly opened
 * AppLockRepository. It then overwrites each app's locked flag with whether its package has a
 * visitor row, and sorts the list with the application's comparator. addVisitor, removeVisitor and
 * hasVisitors return false when the DAO is null, and getLockedAppList returns an empty list.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.VisitorModel;
import com.fendenor.applock.data.VisitorModelDao.DaoMaster;
import com.fendenor.applock.data.VisitorModelDao.DaoSession;
import com.fendenor.applock.data.VisitorModelDao.VisitorModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 检测乱入管理类
 */
public class SecretChecker {

    private Context context = null;

    private DaoSession daoSession = null;
    private VisitorModelDao visitorModelDao = null;

    public SecretChecker(Context context) {
        this.context = context;
        initDao();
    }

    /**
     * There is no null guard, so each call opens a new helper and replaces both the session and
     * the DAO.
     */
    public void initDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.context, "visitorModel", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        this.visitorModelDao = daoSession.getVisitorModelDao();
    }

    /**
     * 添加乱入app标记
     * */
    public boolean addVisitor(String packageName) {
        // Inserts without checking for an existing row, so a package can be recorded more than
        // once.
        if (this.visitorModelDao != null) {
            VisitorModel model = new VisitorModel(null, packageName);
            this.visitorModelDao.insert(model);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除乱入app标记
     * */
    public boolean removeVisitor(String packageName) {
        if (this.visitorModelDao != null) {
            // Deletes every row for the package, duplicates included, and reports true even when
            // no row matched.
            this.visitorModelDao.queryBuilder()
                    .where(VisitorModelDao.Properties.PackageName.eq(packageName))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        }
        return false;
    }

    /**
     * 获得锁定的app列表，并标记被乱入的app
     *
     **/
    public List<CommLockInfo> getLockedAppList() {
        List<CommLockInfo> result = new ArrayList<>();
        if (this.visitorModelDao != null) {
            List<VisitorModel> allDatas = this.visitorModelDao.loadAll();
            AppLockRepository lockRepository = new AppLockRepository(context);
            lockRepository.open();
            result = lockRepository.getLockedAppInfos();
            for (CommLockInfo info : result) {
                boolean isVisitor = false;
                for (VisitorModel model : allDatas) {
                    if (model.getPackageName().equals(info.getPackageName())) {
                        isVisitor = true;
                        break;
                    }
                }
                // An app is marked locked only if some visitor row has the same package name. For
                // example, visitors {a} and locked apps {a, b} leave a true and b false.
                info.setIsLocked(isVisitor);
            }
        }
        Collections.sort(result, AppLockApplication.lockInfoComparator);
        return result;
    }

    /**
     * 是否有乱入
     * */
    public boolean hasVisitors() {
        return this.visitorModelDao != null
                && this.visitorModelDao.loadAll().size() > 0;
    }
}
