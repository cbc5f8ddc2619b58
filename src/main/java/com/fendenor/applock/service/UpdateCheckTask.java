/*
 * Downloads the update APK on a worker thread and reports the outcome through a handler. It sends
 * what 1 when the download returned a positive size. It sends what 0 when the download returned
 * zero or less, or threw. The given message is filled and sent exactly once.
 */
package com.fendenor.applock.service;

import android.os.Handler;
import android.os.Message;

import com.fendenor.applock.image.StorageUtil;

class UpdateCheckTask implements Runnable {
    final UpdateService service;
    final Message message;
    final Handler handler;

    UpdateCheckTask(UpdateService service, Message message, Handler handler) {
        this.service = service;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Downloads from UpdateService.updateUrl to the path of StorageUtil.apkFile, which
            // UpdateHandler later opens.
            long downloadSize = service.downloadApk(UpdateService.updateUrl, StorageUtil.apkFile.toString());
            if (downloadSize > 0) {
                //下载成功
                message.what = 1;
                handler.sendMessage(message);
            } else {
                message.what = 0;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 0;
            handler.sendMessage(message);
        }
    }
}
