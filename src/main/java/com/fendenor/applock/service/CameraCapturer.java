/*
 * takePicture opens the first front camera it finds, shows its preview in surfaceView and asks for
 * a picture with this object as the JPEG callback. onPictureTaken writes the bytes to a file,
 * hands the record and the file path to the manager, sends message 1 to the manager's handler and
 * releases the camera. lookMyPrivate has to be set before the picture arrives. A device without a
 * front camera gets no picture and no message.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.image.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes the intruder's picture with the front camera and hands it to the intrusion record.
 */
public class CameraCapturer implements Camera.PictureCallback {
    private final Context context;
    private final SurfaceView surfaceView;
    private final LookMyPrivateManager manager;
    private Camera camera;

    /**
     * The record that the next picture belongs to.
     */
    public LookMyPrivate lookMyPrivate;

    public CameraCapturer(Context context, SurfaceView surfaceView, LookMyPrivateManager manager) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.manager = manager;
    }

    public void takePicture() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first front camera counts; the return below ends the search whether or not
        // opening it worked.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewDisplay(surfaceView.getHolder());
                    camera.startPreview();
                    // The picture arrives later in onPictureTaken, and the camera stays open until
                    // that method releases it.
                    camera.takePicture(null, null, this);
                } catch (Exception e) {
                    Logger.warn("CameraCapturer", "no picture: " + e);
                    // If any step before the callback fails, the camera is freed right away.
                    release();
                }
                return;
            }
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File dir = new File(context.getFilesDir(), "intruder");
        // The result of mkdirs is ignored; a folder that already exists is fine.
        dir.mkdirs();
        // The time in milliseconds keeps the names of successive pictures apart.
        File file = new File(dir, "intruder_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            // pending and picPath are set before the message, so the handler sees both. If the
            // write fails, neither is changed and no message is sent.
            manager.pending = lookMyPrivate;
            manager.picPath = file.getPath();
            manager.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            Logger.warn("CameraCapturer", "can't save the picture: " + e);
        }
        // The camera is released whether saving worked or not.
        release();
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the camera makes a second release call do nothing.
            camera = null;
        }
    }
}
