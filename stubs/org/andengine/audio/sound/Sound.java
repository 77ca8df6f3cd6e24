// AndEngine stand-in: a sound loaded into a SoundPool.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {

    private final SoundPool mSoundPool;
    private final int mSoundID;
    private int mStreamID;

    Sound(SoundPool pSoundPool, int pSoundID) {
        mSoundPool = pSoundPool;
        mSoundID = pSoundID;
    }

    /**
     * Always full volume, no loop and rate 1, unlike AndEngine's Sound, which uses its settable
     * volume, loop count and rate.
     */
    public void play() { mStreamID = mSoundPool.play(mSoundID, 1, 1, 1, 0, 1); }

    public void stop() { mSoundPool.stop(mStreamID); }

    public void pause() { mSoundPool.pause(mStreamID); }
}
