/*
 * Static state shared between the activity, the key sprites and the recorder. It holds engine and
 * activity references, screen-to-scene scale ratios, live pointer positions, recording flags with
 * the recorded note list, and the arrays of key sprites. MainActivity fills most of it during
 * startup.
 */
package com.calladex.superguitar;

import android.app.Activity;

import com.calladex.superguitar.recorder.GameTimer;
import com.calladex.superguitar.recorder.NotaDomain;
import com.calladex.superguitar.recorder.RecordSprite;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

public class GameResources {

    public static Activity activity;
    public static Engine engine;

    /**
     * Scale factors from screen pixels to the 1920x1080 camera, set by MainActivity.initDisplay.
     */
    public static float WIDTH_ORAN;
    public static float HEIGHT_ORAN;

    /**
     * Scene-space pointer positions. Entries at the same index in both lists belong to one
     * pointer.
     */
    public static IFloatList xFloatList = new FloatArrayList(10);
    public static IFloatList yFloatList = new FloatArrayList(10);

    //UserInterface
    public static int index;

    //Recording
    public static boolean recordStarted = false;
    public static long recordCounter = 0L;

    /**
     * Recorded notes in press order, each stamped with recordCounter.
     */
    public static ArrayList<NotaDomain> liste =
            new ArrayList<NotaDomain>();



    public static boolean adScene;

    public static GameTimer gameTimer;
    public static TimerHandler playTimerHandler = null;
    public static boolean multiTouchPlay;
    public static boolean turned;
    public static int playingNote;
    public static int playingDiesNote;

    /**
     * Sized to match the 14 normal and 9 sharp keys that MainActivity creates.
     */
    public static Nota[] notaSprites = new Nota[14];
    public static Dies[] diesNotaSprite = new Dies[9];
    public static RecordSprite recordSprite;
}
