// AndEngine stand-in: one pointer's touch in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    private final int mAction;
    private final float mX;
    private final float mY;
    private final int mPointerID;
    private final MotionEvent mMotionEvent;

    /**
     * Built directly here, while AndEngine pools touch events and gets them from
     * TouchEvent.obtain.
     */
    public TouchEvent(int pAction, float pX, float pY, int pPointerID, MotionEvent pMotionEvent) {
        mAction = pAction;
        mX = pX;
        mY = pY;
        mPointerID = pPointerID;
        mMotionEvent = pMotionEvent;
    }

    public int getAction() { return mAction; }

    public boolean isActionDown() { return mAction == ACTION_DOWN; }

    public boolean isActionMove() { return mAction == ACTION_MOVE; }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public int getPointerID() { return mPointerID; }

    public MotionEvent getMotionEvent() { return mMotionEvent; }
}
