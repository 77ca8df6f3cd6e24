package com.calladex.superguitar.recorder;

import java.io.Serializable;

/**
 * One recorded note: a natural key (normal) or a sharp one, its sound index, and the
 * recordCounter value when it sounded.
 */
public class NotaDomain implements Serializable {

    private boolean mNormal;
    private int mNota;
    private long mTime;

    public boolean isNormal() {
        return mNormal;
    }

    public void setNormal(boolean pNormal) {
        mNormal = pNormal;
    }

    public int getNota() {
        return mNota;
    }

    public void setNota(int pNota) {
        mNota = pNota;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long pTime) {
        mTime = pTime;
    }
}
