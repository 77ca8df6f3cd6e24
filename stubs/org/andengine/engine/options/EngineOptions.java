// AndEngine stand-in: only the camera is used.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

    private final Camera mCamera;

    /**
     * Only the camera is kept, while AndEngine's EngineOptions also stores the other three
     * arguments.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
            FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }

    public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) { }

    /**
     * A new object on each call, while AndEngine returns the one it keeps.
     */
    public AudioOptions getAudioOptions() { return new AudioOptions(); }

    public TouchOptions getTouchOptions() { return new TouchOptions(); }

    public RenderOptions getRenderOptions() { return new RenderOptions(); }

    public static class AudioOptions {
        public void setNeedsMusic(boolean pNeedsMusic) { }

        public void setNeedsSound(boolean pNeedsSound) { }
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(boolean pNeedsMultiTouch) { }
    }

    public static class RenderOptions {
        public void setDithering(boolean pDithering) { }
    }
}
