/*
 * A sharp-note key sprite that plays its sound from ResourceManager.mDiesNoteSound, records the
 * press while recording is on, and flashes briefly. It fires in two ways: on touch-down via
 * onAreaTouched, and on every frame in onManagedUpdate when a pointer in
 * GameResources.xFloatList/yFloatList lies inside its bounds. MainActivity's scene listener fills
 * those lists. The press flag makes a continuous touch fire only once: cal acts only while press
 * is false, and cek clears press on the first frame with no pointer inside. This lets a finger
 * sliding onto the key play it.
 */
package com.calladex.superguitar;

import com.calladex.superguitar.recorder.NotaDomain;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Dies extends Sprite {

    private SequenceEntityModifier mNoteSequenceModifier = null;

    /**
     * Stays true while a pointer remains over the key, which blocks replays until the pointer
     * leaves.
     */
    private boolean press = false;
    private int mSound;
    /**
     * Scene-space bounds set once by loadXY from the constructor position. Moving the sprite later
     * does not update them.
     */
    float x1, y1, x2, y2;
    private boolean touched;

    public Dies(float pX, float pY, int pTextureIndex, int pSound, Engine pEngine) {
        super(pX, pY, ResourceManager.getInstance().mDiesNotesTextureRegion[pTextureIndex], pEngine.getVertexBufferObjectManager());
        loadXY(pX, pY);
        mSound = pSound;
    }

    /**
     * When multiTouchPlay is false, pauses the last sharp and normal notes so only this one
     * sounds. Any running flash is unregistered before the new one starts, so repeated presses
     * restart it: 0.1 s white to black, then 0.1 s back.
     */
    public void cal() {
        if (!press) {
            if(!GameResources.multiTouchPlay) {
                ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
                ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
            }
            record();
            ResourceManager.getInstance().mDiesNoteSound[mSound].play();
            GameResources.playingDiesNote = mSound;
            press = true;
            if(mNoteSequenceModifier != null)
            unregisterEntityModifier(mNoteSequenceModifier);
            ColorModifier showModifier = new ColorModifier(0.1f, Color.WHITE, Color.BLACK);
            ColorModifier hideModifier = new ColorModifier(0.1f, Color.BLACK, Color.WHITE);
            mNoteSequenceModifier = new SequenceEntityModifier(showModifier, hideModifier);
            registerEntityModifier(mNoteSequenceModifier);
        }
    }

    /**
     * Stores a NotaDomain with normal set to false and the current recordCounter as its time.
     */
    private void record() {
        if (GameResources.recordStarted) {
            NotaDomain nota = new NotaDomain();
            nota.setNormal(false);
            nota.setNota(mSound);
            nota.setTime(GameResources.recordCounter);
            GameResources.liste.add(nota);
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // A touch-down and the per-frame check can both call cal for the same touch. The press
        // flag lets only the first of them play.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            cal();
        }

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void loadXY(float pX, float pY) {
        x1 = pX;
        x2 = pX + getWidth();
        y1 = pY;
        y2 = pY + getHeight();
    }

    private void cek() {
        if (press) {
            press = false;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        touched = false;
        // The comparisons are strict, so a pointer exactly on an edge does not count. For example,
        // the key at x 117 needs 117 < x < 117 + width.
        for (int i = 0; i < GameResources.xFloatList.size(); i++) {
            if (GameResources.xFloatList.get(i) > x1 && GameResources.xFloatList.get(i) < x2)
                if (GameResources.yFloatList.get(i) > y1 && GameResources.yFloatList.get(i) < y2)
                    touched = true;
        }

        // When no pointer is inside, cek clears press so the next touch plays again.
        if (touched)
            cal();
        else
            cek();
        super.onManagedUpdate(pSecondsElapsed);
    }

}
