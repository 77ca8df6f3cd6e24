// AndEngine stand-in: a sprite that shows one tile of its region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, ITiledTextureRegion pRegion, VertexBufferObjectManager pManager) {
        super(pX, pY, pRegion, pManager);
    }

    public int getCurrentTileIndex() { return mCurrentTileIndex; }

    /**
     * Only stored, while AndEngine also redraws the sprite with that tile.
     */
    public void setCurrentTileIndex(int pCurrentTileIndex) { mCurrentTileIndex = pCurrentTileIndex; }
}
