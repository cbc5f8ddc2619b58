// Local replacement for the update library's agent (stand-in; its server can't be had). The check
// reads the URL in the string resource stub_update_url; the file there is plain text:
//   versionCode\nversionName\napkUrl
// An update is available when versionCode is above the app's; its apk downloads through UpdateService.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.dotools.applock.R;
import com.fendenor.applock.service.UpdateService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {

    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    /** Whether to check only while on Wi-Fi. */
    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    /** Whether the check itself shows the update dialog. */
    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks in the background and reports to the listener on the main thread. */
    public static void update(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 3;
                UpdateResponse response = null;
                try {
                    WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (onlyWifi && wifi.getConnectionInfo().getNetworkId() == -1) {
                        status = 2;
                    } else {
                        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.stub_update_url)).openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        try {
                            int code = Integer.parseInt(in.readLine().trim());
                            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                            if (code > current) {
                                response = new UpdateResponse(in.readLine().trim(), in.readLine().trim());
                                status = 0;
                            } else {
                                status = 1;
                            }
                        } finally {
                            in.close();
                            connection.disconnect();
                        }
                    }
                } catch (Exception e) {
                    response = null;
                }
                final int result = status;
                final UpdateResponse update = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUpdateReturned(result, update);
                        }
                        if (autoPopup && result == 0) {
                            showUpdateDialog(context, update);
                        }
                    }
                });
            }
        }).start();
    }

    /** Shows the update; its download button hands the apk's URL to UpdateService. */
    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.stub_update_title)
                .setMessage(context.getString(R.string.stub_update_message, response.version))
                .setPositiveButton(R.string.stub_update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Downloads through the app's UpdateService rather than the library's own
                        // download service.
                        context.startService(new Intent(context, UpdateService.class).putExtra("appUrl", response.path));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
