/*
 * A normal-note key sprite. On touch-down it plays its ResourceManager.mNoteSound entry, records
 * the press while recording is on, then flashes. Unlike Dies, it reacts only to its own touch
 * events and not to the per-frame pointer lists. It returns true for down and up so the scene
 * treats them as handled, and false for any other action.
 */
package com.calladex.superguitar;

import com.calladex.superguitar.recorder.NotaDomain;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Nota extends Sprite {

    private int mSound;
    public Nota(float pX, float pY, int pTextureIndex, int pSound, Engine pEngine) {
        super(pX, pY, ResourceManager.getInstance().mNormalNotesTextureRegion[pTextureIndex], pEngine.getVertexBufferObjectManager());
        mSound = pSound;
    }

    /**
     * The flash takes 0.2 s in all: 0.1 s white to black, then 0.1 s back. Each call registers a
     * new sequence.
     */
    public void bas() {
        float duration = 0.1f;
        ColorModifier showModifier = new ColorModifier(duration, Color.WHITE, Color.BLACK);
        ColorModifier hideModifier = new ColorModifier(duration, Color.BLACK, Color.WHITE);

        registerEntityModifier(new SequenceEntityModifier(showModifier, hideModifier));

    }

    /**
     * Stops sounds 0–7 first, so at most one of those rings at a time. mSound must be a valid
     * mNoteSound index. While recording, stored with normal set to true.
     */
    public void cal() {

        for (int i = 0; i < 8; i++) {
            ResourceManager.getInstance().mNoteSound[i].stop();
        }
        ResourceManager.getInstance().mNoteSound[mSound].play();
        GameResources.playingNote = mSound;

        if (GameResources.recordStarted) {
            NotaDomain nota = new NotaDomain();
            nota.setNormal(true);
            nota.setNota(mSound);
            // The time comes from the shared recordCounter, so normal and sharp notes share one
            // timeline in liste.
            nota.setTime(GameResources.recordCounter);
            GameResources.liste.add(nota);
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // cal runs before bas, so the sound starts before the flash is registered.
        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            cal();
            bas();
            return true;
        }else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            return true;
        }

        return false;
    }

}
