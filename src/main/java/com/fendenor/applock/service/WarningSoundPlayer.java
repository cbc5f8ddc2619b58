/*
 * Plays a warning sound through a SoundPool on the system stream, loading the sample once at
 * construction. After release(), play must not be called.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dotools.applock.R;

public class WarningSoundPlayer {

    private Context context;
    private SoundPool soundPool;

    public WarningSoundPlayer(Context context){
        this.context = context;

        // Allows up to 10 streams at once; the last argument is the sample-rate quality.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        this.soundPool.load(context,R.raw.warring01,1);
    }

    public void play(){
        // Plays sound ID 1 at full left and right volume, priority 0, no loop, at normal rate.
        this.soundPool.play(1,1,1,0,0,1);
    }

    public void release(){
        this.soundPool.release();
    }
}
