// AndEngine stand-in: the root entity. A touch goes to the listener, then to the areas under it
// until one takes it; with binding, the one that took a pointer's down gets its later events.
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
    private final SparseArray<Sprite> mBoundTouchAreas = new SparseArray<Sprite>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mFrontToBack;
    private boolean mTouchAreaBinding;

    public void setBackground(Background pBackground) { }

    public void setBackgroundEnabled(boolean pEnabled) { }

    public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBinding = pEnabled; }

    public void registerTouchArea(Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }

    public List<Sprite> getTouchAreas() { return mTouchAreas; }

    /**
     * The listener is asked first and must be set, since a null one throws here; AndEngine asks
     * the touch areas first, uses the listener only as a fallback and skips it when null.
     */
    public void onSceneTouchEvent(TouchEvent pEvent) {
        if (mOnSceneTouchListener.onSceneTouchEvent(this, pEvent)) {
            return;
        }
        int pointerID = pEvent.getPointerID();
        Sprite boundTouchArea = mBoundTouchAreas.get(pointerID);
        if (boundTouchArea != null) {
            if (!pEvent.isActionMove()) {
                mBoundTouchAreas.remove(pointerID);
            }
            onAreaTouched(boundTouchArea, pEvent);
            return;
        }
        for (int i = 0; i < mTouchAreas.size(); i++) {
            Sprite touchArea = mTouchAreas.get(mFrontToBack ? mTouchAreas.size() - 1 - i : i);
            if (touchArea.contains(pEvent.getX(), pEvent.getY()) && onAreaTouched(touchArea, pEvent)) {
                if (mTouchAreaBinding && pEvent.isActionDown()) {
                    mBoundTouchAreas.put(pointerID, touchArea);
                }
                return;
            }
        }
    }

    private static boolean onAreaTouched(Sprite pTouchArea, TouchEvent pEvent) {
        return pTouchArea.onAreaTouched(pEvent, pEvent.getX() - pTouchArea.getX(), pEvent.getY() - pTouchArea.getY());
    }
}
