/*
 * Stores Wi-Fi lock rules in a database named "wifiLockManager" and lists the SSIDs of the
 * networks saved on the device, so a rule can name one of them. The constructor opens the database
 * once in writable mode, and every rule method then goes straight to that single DAO until close()
 * shuts it. getSsidList asks WifiManager for the saved networks and passes each SSID through
 * unquote.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.data.WIFILockManagerDao.DaoMaster;
import com.fendenor.applock.data.WIFILockManagerDao.WIFILockManagerDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi rules, and the networks that can have one.
 */
public class WifiLockRepository {
    private final Context context;
    private final WIFILockManagerDao dao;

    public WifiLockRepository(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "wifiLockManager", null);
        // The database opens here, on the calling thread, and stays open for the repository's
        // whole life, so the repository must not be used after close().
        this.dao = new DaoMaster(helper.getWritableDatabase()).newSession().getWIFILockManagerDao();
    }

    public void close() {
        dao.getDatabase().close();
    }

    public List<WIFILockManager> getAll() {
        return dao.loadAll();
    }

    /**
     * The SSIDs of the networks configured on the device.
     */
    public List<String> getSsidList() {
        // The system service comes from the application context, so it is not tied to the caller's
        // activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<String> ssids = new ArrayList<>();
        // getConfiguredNetworks can return null, and in that case this method returns an empty
        // list.
        List<WifiConfiguration> networks = wifi.getConfiguredNetworks();
        if (networks != null) {
            for (WifiConfiguration network : networks) {
                if (network.SSID != null) {
                    ssids.add(unquote(network.SSID));
                }
            }
        }
        return ssids;
    }

    /**
     * Android quotes an SSID that is text.
     */
    static String unquote(String ssid) {
        // "\"Home\"" becomes Home. A lone quote has length 1 and is kept as it is, as is any SSID
        // without quotes at both ends.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public long insert(WIFILockManager manager) {
        // Returns the row id that the DAO assigned to the new rule.
        return dao.insert(manager);
    }

    public void updateWifi(WIFILockManager manager) {
        dao.update(manager);
    }

    public void deleteWifi(WIFILockManager manager) {
        dao.delete(manager);
    }
}
