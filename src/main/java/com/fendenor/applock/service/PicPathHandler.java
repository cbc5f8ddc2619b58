/*
 * Handles messages for a LookMyPrivateManager. On what 1 it stamps the manager's picPath onto the
 * pending record and saves it; other codes are ignored.
 */
package com.fendenor.applock.service;

import android.os.Handler;
import android.os.Message;

import com.fendenor.applock.image.Logger;

class PicPathHandler extends Handler {
    final LookMyPrivateManager owner;

    PicPathHandler(LookMyPrivateManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                //插入一条新数据
                if(owner.pending != null) {
                    owner.pending.setPicPath(owner.picPath);
                    Logger.warn("devlog", "插入一条新数据:" + owner.pending.getResolver());
                    owner.save(owner.pending);
                }
                break;
        }
    }
}
