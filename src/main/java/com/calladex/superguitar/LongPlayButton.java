/*
 * A two-tile toggle button: each touch-down flips GameResources.multiTouchPlay and swaps the tile
 * between MUTE and UNMUTE, so the tile always tracks the flag's state.
 */
package com.calladex.superguitar;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LongPlayButton extends TiledSprite {
    public static final int MUTE = 0;
    public static final int UNMUTE = 1;

    public LongPlayButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean res = true;
        // A touch-down is consumed by returning true. All other actions are passed to the
        // superclass.
        if (pSceneTouchEvent.isActionDown()) {
            GameResources.multiTouchPlay = !GameResources.multiTouchPlay;

            if (getCurrentTileIndex() == MUTE) {
                setCurrentTileIndex(UNMUTE);
            } else {
                setCurrentTileIndex(MUTE);
            }

        } else {
            res = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return res;

    }
}
