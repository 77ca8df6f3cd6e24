/*
 * Ends recording and playback. It clears recordStarted, so GameTimer stops counting and key taps
 * stop appending notes. It shows the record button's IDLE tile and unregisters the playback
 * handler if one is set. PlaySprite calls the same static stop before each replay.
 */
package com.calladex.superguitar.recorder;

import android.app.Activity;

import com.calladex.superguitar.GameResources;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ends the recording and the playback on touch down.
 */
public class StopSprite extends Sprite {

    public StopSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            stop();
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    // PlaySprite runs it before a playback.
    static void stop() {
        GameResources.recordStarted = false;
        // GameResources.recordSprite must be set before any stop, including the one PlaySprite
        // makes.
        GameResources.recordSprite.setCurrentTileIndex(RecordSprite.IDLE);
        // With no playback the null check skips the engine call; clearing the field makes a second
        // stop do the same.
        if (GameResources.playTimerHandler != null) {
            GameResources.engine.unregisterUpdateHandler(GameResources.playTimerHandler);
            GameResources.playTimerHandler = null;
        }
    }
}
