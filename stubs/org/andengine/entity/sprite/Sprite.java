// AndEngine stand-in: an entity at a position, of its texture region's size, that can be a touch
// area. Nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    /**
     * Position is fixed at construction, while AndEngine sprites can be moved with setPosition.
     */
    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pManager) {
        mX = pX;
        mY = pY;
        mWidth = pTextureRegion.getWidth();
        mHeight = pTextureRegion.getHeight();
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public boolean contains(float pX, float pY) {
        return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
