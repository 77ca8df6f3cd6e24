// AndEngine stand-in: loads sounds from the assets into one SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

public class SoundFactory {

    /**
     * One static pool serves every sound in this stub, unlike AndEngine's factory, which takes a
     * SoundManager and loads into its pool.
     */
    private static final SoundPool SOUND_POOL = new SoundPool.Builder().setMaxStreams(10).build();

    public static Sound createSoundFromAsset(Context pContext, String pAssetPath) throws IOException {
        try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath)) {
            return new Sound(SOUND_POOL, SOUND_POOL.load(descriptor, 1));
        }
    }
}
