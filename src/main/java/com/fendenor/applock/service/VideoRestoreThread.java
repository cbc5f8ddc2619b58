/*
 * Calls the owner's deleteVideo on each given record on its own thread, so records whose files are
 * gone are dropped without blocking the caller; results are ignored.
 */
package com.fendenor.applock.service;

import com.fendenor.applock.data.HideVideo;

import java.util.Iterator;
import java.util.List;

class VideoRestoreThread extends Thread {
   final List videos;
   final HiddenVideoManager owner;

   VideoRestoreThread(HiddenVideoManager owner, List videos) {
      this.owner = owner;
      this.videos = videos;
   }

   public void run() {
      Iterator iterator = this.videos.iterator();

      while(iterator.hasNext()) {
         this.owner.deleteVideo((HideVideo)iterator.next());
      }

   }
}
