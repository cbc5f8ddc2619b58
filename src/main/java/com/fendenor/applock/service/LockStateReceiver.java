/*
 * Copies lock settings carried in broadcast intents into LockService's static fields, which the
 * watcher loop reads. On a refresh request it reopens the service's repository instead. Each
 * action name is also the key of its extra.
 */
package com.fendenor.applock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockStateReceiver extends BroadcastReceiver {

    final LockService service;

    public LockStateReceiver(LockService service){
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("LOCK_SERVICE_LASTTIME".equals(intent.getAction())){
            // The current value is passed as the default, so a field keeps its value when the
            // extra is absent.
            LockService.lastUnlockTime = intent.getLongExtra("LOCK_SERVICE_LASTTIME", LockService.lastUnlockTime);
        }else if("LOCK_SERVICE_LEAVEAMENT".equals(intent.getAction())){
            LockService.leaveEnabled = intent.getBooleanExtra("LOCK_SERVICE_LEAVEAMENT", LockService.leaveEnabled);
        }else if("LOCK_SERVICE_LEAVERTIME".equals(intent.getAction())){
            LockService.leaveDuration = intent.getLongExtra("LOCK_SERVICE_LEAVERTIME", LockService.leaveDuration);
        }else if("LOCK_SERVICE_LOCKSTATE".equals(intent.getAction())){
            LockService.lockEnabled = intent.getBooleanExtra("LOCK_SERVICE_LOCKSTATE", LockService.lockEnabled);
        }else if("LOCK_SERVICE_REFRESH_DB".equals(intent.getAction())){
            // Skipped if the watcher has not yet created the repository. Closing and then
            // reopening makes the repository read the database again.
            if(service.repository != null){
                service.repository.close();
                service.repository.open();
            }
        }
    }
}
