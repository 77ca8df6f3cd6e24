/*
 * Holds one shared set of textures, sounds and the interstitial ad, which key sprites and buttons
 * read through getInstance. The load methods read asset files and fill these fields. Each load
 * method throws IOException when a file is missing, so they must finish before sprites are built
 * that index these arrays. Natural keys have fourteen sounds and sharp keys nine, while all keys
 * of one kind share a single texture region.
 */
package com.calladex.superguitar;

import static org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset;
import static org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Arrays;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Textures and sounds from the assets. Regions have the images' pixel sizes.
 */
public class ResourceManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    public ITextureRegion mBackgroundTextureRegion;
    /**
     * loadNoteTextures puts the same region in every slot; Nota picks a slot by its texture index,
     * so only indexes 0 to 13 are valid.
     */
    public ITextureRegion[] mNormalNotesTextureRegion = new ITextureRegion[14];
    public ITextureRegion[] mDiesNotesTextureRegion = new ITextureRegion[9];
    /**
     * Slot i holds sfx/notai.wav, so slot 3 comes from sfx/nota3.wav; Nota.cal stops slots 0 to 7
     * before it plays its own.
     */
    public Sound[] mNoteSound = new Sound[14];
    public Sound[] mDiesNoteSound = new Sound[9];
    // Two tiles each: LongPlayButton.MUTE and UNMUTE; RecordSprite.IDLE and RECORDING.
    public ITiledTextureRegion mButtonTextureRegion;
    public ITiledTextureRegion mRecordRegion;
    public ITextureRegion mPlayRegion;
    public ITextureRegion mStopRegion;
    public ITextureRegion mSaveRegion;
    public ITextureRegion mListRegion;
    public InterstitialAd mInterstitialAd;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void loadBackgroundTextures(Engine pEngine, Context pContext) throws IOException {
        mBackgroundTextureRegion = createFromAsset(pContext, "gfx/background.png");
    }

    public void loadNoteTextures(Engine pEngine, Context pContext) throws IOException {
        // Arrays.fill stores one region object in every slot, so all keys of a kind point at the
        // same region.
        Arrays.fill(mNormalNotesTextureRegion, createFromAsset(pContext, "gfx/nota.png"));
        Arrays.fill(mDiesNotesTextureRegion, createFromAsset(pContext, "gfx/dies.png"));
    }

    public void loadSounds(Engine pEngine, Context pContext) throws IOException {
        // The loop bound is the array length, so resizing an array changes which numbered files
        // are read; a missing file throws out of the loop and leaves the later slots null.
        for (int i = 0; i < mNoteSound.length; i++) {
            mNoteSound[i] = SoundFactory.createSoundFromAsset(pContext, "sfx/nota" + i + ".wav");
        }
        for (int i = 0; i < mDiesNoteSound.length; i++) {
            mDiesNoteSound[i] = SoundFactory.createSoundFromAsset(pContext, "sfx/dies" + i + ".wav");
        }
    }

    public void loadGameButtonTextures(Engine pEngine, Context pContext) throws IOException {
        mButtonTextureRegion = createTiledFromAsset(pContext, "gfx/multitouch.png", 2);
        mRecordRegion = createTiledFromAsset(pContext, "gfx/record.png", 2);
        mPlayRegion = createFromAsset(pContext, "gfx/play.png");
        mStopRegion = createFromAsset(pContext, "gfx/stop.png");
        mSaveRegion = createFromAsset(pContext, "gfx/save.png");
        mListRegion = createFromAsset(pContext, "gfx/list.png");
    }
}
