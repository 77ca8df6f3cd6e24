// AndEngine stand-in: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier {

    private final ColorModifier[] mModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(ColorModifier... pModifiers) { mModifiers = pModifiers; }

    /** Returns true once the last modifier has finished. */
    public boolean onUpdate(float pSecondsElapsed, Entity pEntity) {
        if (mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed, pEntity)) {
            mCurrentIndex++;
        }
        return mCurrentIndex == mModifiers.length;
    }
}
