/*
 * Stores and lists records in a database named "lookmyprivate". It also holds a pending record and
 * a picture path, which its handler joins and saves when told to. The database opens in the
 * constructor. Each data method does nothing, or returns an empty or failure value, when the DAO
 * is null.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.data.LookMyPrivateDao.DaoMaster;
import com.fendenor.applock.data.LookMyPrivateDao.DaoSession;
import com.fendenor.applock.data.LookMyPrivateDao.LookMyPrivateDao;

import java.util.ArrayList;
import java.util.List;

public class LookMyPrivateManager {
    private Context context = null;
    private DaoSession session = null;
    private LookMyPrivateDao dao = null;

    /**
     * Static, so one value is shared by every instance.
     */
    public static int sourceType = 1;
    /**
     * Must be filled in before a message with what 1 reaches handler; see PicPathHandler.
     */
    public LookMyPrivate pending = null;
    public String picPath;
    /**
     * Created on the thread that constructs this manager, so that thread needs a Looper.
     */
    public Handler handler = new PicPathHandler(this);

    public LookMyPrivateManager(Context context){
        this.context = context;
        openDatabase();
    }

    public void openDatabase(){
        if(dao == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "lookmyprivate", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster master = new DaoMaster(db);
            session = master.newSession();

            dao = session.getLookMyPrivateDao();
        }
    }

    /**
     * Returns the new row ID, or -1 when the DAO or the record is null.
     */
    public long insert(LookMyPrivate lookMyPrivate){
        long ret = -1;
        if(dao != null && lookMyPrivate != null){
            ret = dao.insert(lookMyPrivate);

        }
        return ret;
    }

    /**
     * Unlike insert, this replaces a row that has the same key.
     */
    public boolean save(LookMyPrivate lookMyPrivate){
        boolean ret = false;
        if(dao != null){
            dao.insertOrReplace(lookMyPrivate);
            ret = true;
        }
        return ret;
    }

    public List getAll(){
        List results = new ArrayList();
        if(dao != null){
            results = dao.loadAll();
        }
        return results;
    }

    public void deleteAll(){
        if(dao != null){
            dao.deleteAll();
        }
    }
}
