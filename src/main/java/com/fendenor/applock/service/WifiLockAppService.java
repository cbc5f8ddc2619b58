/*
 * Stores WIFILockInfo rows that link a package to a wifi manager id in a greenDAO table. Rows can
 * be saved, deleted by package and manager, deleted by manager, and listed by manager. The
 * constructor opens the database and close() closes it. The save and remove methods report success
 * as a boolean and return false when the DAO or the argument is null.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockInfoDao.DaoMaster;
import com.fendenor.applock.data.WIFILockInfoDao.DaoSession;
import com.fendenor.applock.data.WIFILockInfoDao.WIFILockInfoDao;
import com.fendenor.applock.data.WIFILockManager;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi自动上锁应用service
 */
public class WifiLockAppService {

	private Context context = null;
	private WIFILockInfoDao wifiLockInfoDao = null;
	private DaoSession daoSession = null;

	public WifiLockAppService(Context context) {
		this.context = context;
		initDao();
	}

	public void initDao() {
		if(wifiLockInfoDao == null) {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.context, "wifiLockInfo", null);
			SQLiteDatabase db = helper.getWritableDatabase();
			daoSession = new DaoMaster(db).newSession();
			this.wifiLockInfoDao = daoSession.getWIFILockInfoDao();
		}
	}

	public void close() {
		// Relies on daoSession having been set by initDao in the constructor.
		daoSession.getDatabase().close();
	}

	/**
	 * 删除一条wifilockinfo详情
	 * 成功返回true,不成功返回false
	 * */
	public boolean removeWifiLockInfo(WIFILockInfo lockInfo) {
		// Returns true once the delete runs, even if no row matched; it returns false only for a
		// null DAO or a null argument.
		boolean isSuccess = true;
		if(wifiLockInfoDao != null && lockInfo != null){
			wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.PackageName.eq(lockInfo.getPackageName())
					,WIFILockInfoDao.Properties.BeyoundWifiManager.eq(lockInfo.getBeyoundWifiManager())).buildDelete().executeDeleteWithoutDetachingEntities();
		}else{
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * 保存一条WifiLockInfo
	 * 成功返回true
	 *
	 * */
	public boolean saveWifiLockInfo(WIFILockInfo lockInfo){
		boolean isSuccess = true;
		if(wifiLockInfoDao != null && lockInfo != null){
			// insertOrReplace overwrites a row with the same key instead of adding a second one.
			wifiLockInfoDao.insertOrReplace(lockInfo);
		}else{
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * 通过wiflManager删除相关的wifiLockInfo项
	 * */
	public boolean removeByManager(WIFILockManager manager) {
		boolean isSuccess = false;
		if(wifiLockInfoDao != null && manager != null) {
			// manager.getId() is unboxed, so a manager with a null id throws NullPointerException.
			wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.BeyoundWifiManager.eq(manager.getId().intValue())).buildDelete().executeDeleteWithoutDetachingEntities();
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 获取匹配参数manager的WifiLockInfo
	 * */
	public List<WIFILockInfo> getByManager(WIFILockManager manager) {
		List<WIFILockInfo> result = new ArrayList<>();
		if(wifiLockInfoDao != null) {
			// Unlike removeByManager, this method does not check manager for null, and it compares
			// the id as a string.
			result = wifiLockInfoDao.queryBuilder().where(WIFILockInfoDao.Properties.BeyoundWifiManager.eq(String.valueOf(manager.getId().intValue()))).list();
		}
		return result;
	}

}
