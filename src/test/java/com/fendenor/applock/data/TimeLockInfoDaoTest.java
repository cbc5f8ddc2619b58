/*
 * Inserts three time-lock rows into a greenDAO database opened through DaoMaster.DevOpenHelper,
 * queries them by the BeyondTimeManager value, then bulk-deletes by package name and checks which
 * row is left.
 */
package com.fendenor.applock.data;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.TimeLockInfoDao.DaoMaster;
import com.fendenor.applock.data.TimeLockInfoDao.TimeLockInfoDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeLockInfoDaoTest {

    @Test
    public void insertsQueriesAndDeletesByProperty() {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "timelockinfo", null).getWritableDatabase();
        TimeLockInfoDao dao = new DaoMaster(db).newSession().getTimeLockInfoDao();
        // The rows overlap on purpose: rows one and two share the value 1, and rows one and three
        // share "a.b". The query and the delete therefore each match two rows.
        dao.insert(new TimeLockInfo(null, 1, "a.b"));
        dao.insert(new TimeLockInfo(null, 1, "c.d"));
        dao.insert(new TimeLockInfo(null, 2, "a.b"));

        List<TimeLockInfo> first = dao.queryBuilder().where(TimeLockInfoDao.Properties.BeyondTimeManager.eq(1)).list();
        assertEquals(2, first.size());

        // One SQL delete removes both "a.b" rows (values 1 and 2), so loadAll should return only
        // the "c.d" row.
        dao.queryBuilder().where(TimeLockInfoDao.Properties.PackageName.eq("a.b")).buildDelete().executeDeleteWithoutDetachingEntities();
        List<TimeLockInfo> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("c.d", left.get(0).getPackageName());
    }
}
