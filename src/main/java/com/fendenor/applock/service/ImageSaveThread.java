/*
 * Saves a batch of images on its own thread by handing each one, in list order, to the saver given
 * at construction.
 */
package com.fendenor.applock.service;

import com.fendenor.applock.data.HideImage;

import java.util.Iterator;
import java.util.List;

class ImageSaveThread extends Thread {
    final List images;
    final HideImageSaver saver;

    ImageSaveThread(HideImageSaver saver, List images) {
        this.saver = saver;
        this.images = images;
    }

    @Override
    public void run() {
        // Each element must be a HideImage, because any other type fails the cast and ends the
        // thread.
        Iterator i = images.iterator();

        while (i.hasNext()) {
            HideImage image = (HideImage) i.next();
            saver.save(image);
        }

    }
}
