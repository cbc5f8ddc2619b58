/*
 * Started service that downloads an update APK. onStartCommand stores the URL from the intent's
 * appUrl extra in a static field, prepares the target file and builds a download notification. It
 * then starts a thread running UpdateCheckTask with an UpdateHandler bound to this service.
 * downloadApk streams a URL into a file and returns the number of bytes written.
 */
package com.fendenor.applock.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.dotools.applock.R;
import com.fendenor.applock.image.StorageUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    Notification notification;// 定义一个对象
    NotificationManager notificationManager;// 定义一个NotificationManager对象
    PendingIntent pendingIntent;// 创建一个PendingIntent对象
    int notificationId = 1;
    int progress = 0;
    Intent serviceIntent;
    /**
     * The field is static, so it is shared by every instance and replaced by each start command.
     */
    static String updateUrl = "";
    private String fileName = "AppLock";//保存的文件名

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateUrl = intent.getStringExtra("appUrl");
        StorageUtil.prepareApkFile(fileName);
        setupNotification();
        startDownload();
        // NOT_STICKY means the system does not recreate the service for this download if the
        // process is killed.
        return START_NOT_STICKY;
    }

    public void startDownload() {// 开启下载文件线程的方法
        UpdateHandler updateHandler = new UpdateHandler(this);
        new Thread(new UpdateCheckTask(this, new Message(), updateHandler)).start();
    }

    public void setupNotification() {
        serviceIntent = new Intent(this, UpdateService.class);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name))
                .build();
    }

    public long downloadApk(String urlString, String filename) throws Exception {
        // 读取网络流数据，保存到filename
        long fileLength = 0;
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        try {
            // 创建URL
            URL url = new URL(urlString);
            // 试图连接并取得返回状态码
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // 取得文件的大小
            int fileSize = connection.getContentLength();
            // 返回码
            int resCode = connection.getResponseCode();
            // Only a 404 is turned into an exception here; other error codes surface when
            // getInputStream throws.
            if (resCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            // 获取网络流
            input = connection.getInputStream();
            // 创建文件
            output = new FileOutputStream(filename, false);

            // 接收缓存
            byte buffer[] = new byte[1024];
            // 读取大小
            int length;
            int length_count = 0;
            int handle_cnt = 0;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
                length_count += length;
                // handle_cnt tracks progress in 5 percent steps and rises by 5 only once the
                // percentage reaches its value plus 5. With a 100000 byte file it becomes 5 after
                // the first read, then 10 once 10000 bytes have been written.
                if(handle_cnt!=0 && (length_count*100)/fileSize - 5 < handle_cnt)
                    continue;
                handle_cnt +=5;
            }
            // The returned length is the total number of bytes read, not the Content-Length
            // header.
            fileLength = length_count;
        } finally {
            if (connection != null)
                connection.disconnect();
            if (input != null)
                input.close();
            if (output != null)
                output.close();
        }
        return fileLength;
    }
}
