/*
 * Starts a recording: empties the shared liste, resets recordCounter to 0 and sets recordStarted,
 * which GameTimer reads to count time and Nota.cal reads to append notes. A touch while a
 * recording runs starts over and drops the notes taken so far. IDLE and RECORDING are tile indexes
 * into the record region's two tiles.
 */
package com.calladex.superguitar.recorder;

import android.app.Activity;

import com.calladex.superguitar.GameResources;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Starts a new recording on touch down: empties liste and counts from 0. Shows the RECORDING
 * tile until StopSprite ends it.
 */
public class RecordSprite extends TiledSprite {
    public static final int IDLE = 0;
    public static final int RECORDING = 1;

    public RecordSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            GameResources.liste.clear();
            GameResources.recordCounter = 0L;
            GameResources.recordStarted = true;
            setCurrentTileIndex(RECORDING);
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
