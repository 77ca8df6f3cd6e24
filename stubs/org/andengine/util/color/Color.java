// AndEngine stand-in: an RGB colour, each part from 0 to 1.
package org.andengine.util.color;

public class Color {

    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    /**
     * There is no alpha here, while AndEngine's Color also has one.
     */
    public Color(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getRed() { return mRed; }

    public float getGreen() { return mGreen; }

    public float getBlue() { return mBlue; }
}
