/*
 * Once started, passes each element of audios, in list order, to owner.deleteHiddenAudio on this
 * thread. Every element must be a HideAudio, or the cast fails.
 */
package com.fendenor.applock.service;

import com.fendenor.applock.data.HideAudio;

import java.util.Iterator;
import java.util.List;

/**
 * Calls deleteHiddenAudio for each given audio off the caller's thread.
 */
class AudioRestoreThread extends Thread {
   final List audios;
   final AudioHideManager owner;

   AudioRestoreThread(AudioHideManager owner, List audios) {
      this.owner = owner;
      this.audios = audios;
   }

   public void run() {
      Iterator iterator = this.audios.iterator();

      while(iterator.hasNext()) {
         this.owner.deleteHiddenAudio((HideAudio)iterator.next());
      }

   }
}
