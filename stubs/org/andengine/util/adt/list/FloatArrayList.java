// AndEngine stand-in: an IFloatList on a growing array.
package org.andengine.util.adt.list;

import java.util.Arrays;

/**
 * Unlike AndEngine's FloatArrayList, this stub lacks add(float), remove and isEmpty.
 */
public class FloatArrayList implements IFloatList {

    private float[] mItems;
    private int mSize;

    public FloatArrayList(int pInitialCapacity) { mItems = new float[pInitialCapacity]; }

    public void add(int pIndex, float pItem) {
        if (mSize == mItems.length) {
            mItems = Arrays.copyOf(mItems, mSize * 2 + 1);
        }
        System.arraycopy(mItems, pIndex, mItems, pIndex + 1, mSize - pIndex);
        mItems[pIndex] = pItem;
        mSize++;
    }

    public float get(int pIndex) { return mItems[pIndex]; }

    public int size() { return mSize; }

    public void clear() { mSize = 0; }
}
