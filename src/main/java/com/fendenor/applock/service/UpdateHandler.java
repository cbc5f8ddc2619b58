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
                service.notificationManager.notify(service.notificationId, service.notification);
                service.notificationManager.cancel(service.notificationId);
                service.stopService(service.serviceIntent);
                break;
            case 1://下载完成
                Uri uri = Uri.fromFile(StorageUtil.apkFile);
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                service.pendingIntent = PendingIntent.getActivity(service, 0, intent2, 0);
                //通知完成
                service.notificationManager.notify(service.notificationId, service.notification);
                service.stopService(service.serviceIntent);
                //直接打开 安装界面
                service.startActivity(intent2);
                service.notificationManager.cancel(service.notificationId);
                break;
            default:
                service.stopService(service.serviceIntent);
                break;
        }
    }
}
