// AndEngine stand-in: builds the Engine, sets the layout, sends the RenderSurfaceView's touches to
// the engine, creates the game once, and runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class LayoutGameActivity extends Activity {

    protected Engine mEngine;

    public interface OnCreateResourcesCallback { void onCreateResourcesFinished() throws Exception; }

    public interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene) throws Exception; }

    public interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback pCallback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback pCallback) throws Exception;

    public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws Exception;

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        setContentView(getLayoutID());
        findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
        // All four steps run at once inside onCreate, and finishing population does nothing;
        // AndEngine runs them once the render surface is created and then calls onGameCreated.
        try {
            onCreateResources(() -> onCreateScene(pScene -> {
                mEngine.setScene(pScene);
                onPopulateScene(pScene, () -> { });
            }));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }
}
