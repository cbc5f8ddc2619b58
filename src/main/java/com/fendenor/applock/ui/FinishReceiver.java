/*
 * Finishes the BaseActivity it was created for when it receives an intent whose action is
 * "finish", logging a warning first; intents with any other action are ignored.
 */
package com.fendenor.applock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendenor.applock.image.Logger;

class FinishReceiver extends BroadcastReceiver {
   private final BaseActivity owner;

   FinishReceiver(BaseActivity owner) {
      this.owner = owner;
   }

   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("finish")) {
         Logger.warn("robin", "to finish and close activity");
         this.owner.finish();
      }

   }
}
