/*
 * Registers a repeating TimerHandler that fires every 0.01 s for as long as the engine runs, but
 * raises recordCounter only while recordStarted is set, so recorded times are counts of these
 * intervals since RecordSprite reset the counter.
 */
package com.calladex.superguitar.recorder;

import com.calladex.superguitar.GameResources;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Counts GameResources.recordCounter up every INTERVAL seconds while a recording runs.
 */
public class GameTimer {

    public static final float INTERVAL = 0.01f;

    public GameTimer(Engine pEngine) {
        pEngine.registerUpdateHandler(new TimerHandler(INTERVAL, true, pTimerHandler -> {
            if (GameResources.recordStarted) {
                GameResources.recordCounter++;
            }
        }));
    }
}
