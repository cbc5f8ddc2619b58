/*
 * Covers two service flows. In the first, CameraCapturer takes a front-camera picture and stores
 * its path on an existing LookMyPrivate record. In the second, UpdateService downloads an APK from
 * a local HTTP server and starts a view intent with the package-archive type.
 */
package com.fendenor.applock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.image.StorageUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class IntruderAndUpdateTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
    }

    @Test
    public void theIntrudersPictureIsSavedOnTheRecord() throws Exception {
        // A front-facing camera is registered at index 0 with the shadow, so the capturer has one
        // to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        LookMyPrivateManager records = new LookMyPrivateManager(app);
        // The record is stored with no picture path. The capturer is handed this same object, so
        // the path should land on this row.
        LookMyPrivate record = new LookMyPrivate(null, new Date(), "com.example.bank", null);
        records.insert(record);

        CameraCapturer capturer = new CameraCapturer(app, new SurfaceView(app), records);
        capturer.lookMyPrivate = record;
        capturer.takePicture();
        // The capture completes asynchronously, so the test idles until the stored record has a
        // path.
        TestSupport.idleUntil(() -> ((LookMyPrivate) records.getAll().get(0)).getPicPath() != null);

        // A size of 1 shows the existing record was updated rather than a second one being
        // inserted.
        assertEquals(1, records.getAll().size());
        assertTrue(new File(((LookMyPrivate) records.getAll().get(0)).getPicPath()).exists());
    }

    @Test
    public void theUpdateIsDownloadedAndTheInstallerOpened() throws Exception {
        byte[] apk = "new version".getBytes();
        // Port 0 lets the system choose a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/applock.apk", exchange -> {
            // The declared length equals the byte count, 11 for "new version", which the
            // file-length check compares against.
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream body = exchange.getResponseBody();
            body.write(apk);
            body.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/applock.apk";
            // The download URL reaches the service through the "appUrl" extra; startCommand passes
            // flags 0 and start id 1.
            Robolectric.buildService(UpdateService.class, new Intent().putExtra("appUrl", url)).create().startCommand(0, 1);
            AtomicReference<Intent> installer = new AtomicReference<>();
            // Each poll takes the next started activity off the shadow queue. compareAndSet keeps
            // the first non-null intent, so later empty polls cannot overwrite it.
            TestSupport.idleUntil(() -> {
                installer.compareAndSet(null, shadowOf(app).getNextStartedActivity());
                return installer.get() != null;
            });
            assertEquals(Intent.ACTION_VIEW, installer.get().getAction());
            assertEquals("application/vnd.android.package-archive", installer.get().getType());
            assertEquals(apk.length, StorageUtil.apkFile.length());
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
