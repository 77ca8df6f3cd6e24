// AndEngine stand-in: moves an entity's colour from one to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

public class ColorModifier {

    private final float mDuration;
    private final Color mFrom;
    private final Color mTo;
    private float mSecondsElapsed;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        mDuration = pDuration;
        mFrom = pFromColor;
        mTo = pToColor;
    }

    /** Returns true once the duration has passed. */
    boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        float part = mSecondsElapsed / mDuration;
        pEntity.setColor(new Color(mFrom.getRed() + (mTo.getRed() - mFrom.getRed()) * part,
                mFrom.getGreen() + (mTo.getGreen() - mFrom.getGreen()) * part,
                mFrom.getBlue() + (mTo.getBlue() - mFrom.getBlue()) * part));
        return mSecondsElapsed == mDuration;
    }
}
