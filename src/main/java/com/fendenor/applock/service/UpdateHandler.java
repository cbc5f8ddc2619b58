/*
 * Finishes an update after UpdateCheckTask reports back. Code 0 clears the notification and stops
 * the service. Code 1 posts the notification, stops the service, opens the installer for the
 * downloaded APK and clears the notification. Any other code only stops the service.
 */
package com.fendenor.applock.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fendenor.applock.image.StorageUtil;

class UpdateHandler extends Handler {
    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0://下载失败
                // Posting and then cancelling at once leaves no notification on screen.
                service.notificationManager.notify(service.notificationId, service.notification);
                service.notificationManager.cancel(service.notificationId);
                service.stopService(service.serviceIntent);
                break;
            case 1://下载完成
                // Points to the file UpdateCheckTask wrote; the archive MIME type makes the system
                // open the package installer.
                Uri uri = Uri.fromFile(StorageUtil.apkFile);
                Intent installIntent = new Intent();
                installIntent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the activity is started from a service rather than
                // from an activity.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Built with request code 0 and no flags, and stored on the service.
                service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);
                //通知完成
                service.notificationManager.notify(service.notificationId, service.notification);
                service.stopService(service.serviceIntent);
                //直接打开 安装界面
                service.startActivity(installIntent);
                service.notificationManager.cancel(service.notificationId);
                break;
            default:
                service.stopService(service.serviceIntent);
                break;
        }
    }
}
