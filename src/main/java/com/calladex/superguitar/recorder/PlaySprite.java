/*
 * Replays GameResources.liste with a repeating TimerHandler at GameTimer's INTERVAL, so a note
 * recorded at counter value t sounds about t intervals after the touch. The handler is stored in
 * GameResources.playTimerHandler, where StopSprite can remove it. Natural notes go through the
 * key's cal and bas, sharp ones through the sharp key's cal.
 */
package com.calladex.superguitar.recorder;

import android.app.Activity;

import com.calladex.superguitar.GameResources;
import com.calladex.superguitar.Nota;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Replays liste from its start on touch down, each note when its time comes, as a touch on its
 * key would play it.
 */
public class PlaySprite extends Sprite {

    public PlaySprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            play();
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    // Counts as GameTimer did while recording; unregisters itself after the last note.
    private void play() {
        // Also clears recordStarted, which matters: cal appends to liste while recording, and the
        // replay reads that same list. It also removes an earlier playback handler, so only one
        // playback runs.
        StopSprite.stop();
        GameResources.playTimerHandler = new TimerHandler(GameTimer.INTERVAL, true, new ITimerCallback() {
            // Per-playback state: mCounter counts ticks since the touch and mIndex is the next
            // note to play.
            private long mCounter = 0L;
            private int mIndex = 0;

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Plays every due note at this tick in list order, so notes with equal times sound
                // together; with times 0 and 50 the first plays on the first tick, with mCounter
                // 0, and the second on the 51st. A later note with an earlier time waits for the
                // notes before it.
                while (mIndex < GameResources.liste.size() && GameResources.liste.get(mIndex).getTime() <= mCounter) {
                    NotaDomain nota = GameResources.liste.get(mIndex++);
                    if (nota.isNormal()) {
                        Nota key = GameResources.notaSprites[nota.getNota()];
                        key.cal();
                        key.bas();
                    } else {
                        GameResources.diesNotaSprite[nota.getNota()].cal();
                    }
                }
                // Reached after the last note or, for an empty liste, on the first tick.
                if (mIndex >= GameResources.liste.size()) {
                    GameResources.engine.unregisterUpdateHandler(pTimerHandler);
                    GameResources.playTimerHandler = null;
                }
                mCounter++;
            }
        });
        GameResources.engine.registerUpdateHandler(GameResources.playTimerHandler);
    }
}
