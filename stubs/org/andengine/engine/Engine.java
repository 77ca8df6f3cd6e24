// AndEngine stand-in: about 60 updates a second on the main looper while started; the view's
// MotionEvents as scene TouchEvents in camera space. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable, View.OnTouchListener {

    private final Camera mCamera;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private long mLastUpdate;

    public Engine(EngineOptions pEngineOptions) { mCamera = pEngineOptions.getCamera(); }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public Scene getScene() { return mScene; }

    public void setScene(Scene pScene) { mScene = pScene; }

    /**
     * Accepts only a TimerHandler here, unlike AndEngine's Engine, which takes any IUpdateHandler.
     */
    public void registerUpdateHandler(TimerHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public void unregisterUpdateHandler(TimerHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

    /**
     * In this stub, updates run on the main looper, where Robolectric's idling drives them, unlike
     * AndEngine, which updates on its own thread.
     */
    public void start() {
        mLastUpdate = SystemClock.uptimeMillis();
        mHandler.post(this);
    }

    public void stop() { mHandler.removeCallbacks(this); }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - mLastUpdate) / 1000f;
        mLastUpdate = now;
        for (TimerHandler updateHandler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        mScene.onUpdate(secondsElapsed);
        mHandler.postDelayed(this, 1000 / 60);
    }

    @Override
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        int action = pMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
                onTouch(pView, pMotionEvent, TouchEvent.ACTION_MOVE, i);
            }
        } else {
            boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
            onTouch(pView, pMotionEvent, down ? TouchEvent.ACTION_DOWN : TouchEvent.ACTION_UP, pMotionEvent.getActionIndex());
        }
        return true;
    }

    private void onTouch(View pView, MotionEvent pMotionEvent, int pAction, int pIndex) {
        // Scales by camera size only, unlike AndEngine's camera, which also applies its position
        // when it converts touches.
        float x = pMotionEvent.getX(pIndex) * mCamera.getWidth() / pView.getWidth();
        float y = pMotionEvent.getY(pIndex) * mCamera.getHeight() / pView.getHeight();
        mScene.onSceneTouchEvent(new TouchEvent(pAction, x, y, pMotionEvent.getPointerId(pIndex), pMotionEvent));
    }
}
