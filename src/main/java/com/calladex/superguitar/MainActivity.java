/*
 * Game activity that sets up a landscape 1920x1080 camera, loads textures and sounds through
 * ResourceManager, and builds a scene of 14 normal keys, 9 sharp keys and the recorder buttons.
 * AndEngine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in
 * that order, so resources exist before any sprite is built. onCreate computes the
 * screen-to-camera scale and starts the ads. onSceneTouchEvent turns raw pointer positions into
 * scene coordinates in GameResources.xFloatList/yFloatList, which Dies keys read every frame. Back
 * needs two presses within three seconds to exit.
 */
package com.calladex.superguitar;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.calladex.superguitar.recorder.GameTimer;
import com.calladex.superguitar.recorder.ListSprite;
import com.calladex.superguitar.recorder.PlaySprite;
import com.calladex.superguitar.recorder.RecordSprite;
import com.calladex.superguitar.recorder.SaveSprite;
import com.calladex.superguitar.recorder.StopSprite;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.color.Color;

public class MainActivity extends LayoutGameActivity implements IOnSceneTouchListener {

    /**
     * backEntity holds the buttons and frontEntity holds the keys. They are attached in that
     * order, so the keys draw over the buttons.
     */
    Entity backEntity = new Entity();
    Entity frontEntity = new Entity();

    private Sprite mStopSprite;
    private Sprite mPlaySprite;
    private Sprite mSaveSprite;
    private Sprite mListSprite;
    private Scene mScene;
    private Camera mCamera;
    /**
     * Camera size in scene units. It is also used for the scale ratios in initDisplay and for
     * mirroring x when turned is set.
     */
    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;

    private static final int ON = 0;
    private static final int OFF = 1;

    @Override
    public EngineOptions onCreateEngineOptions() {

        // FillResolutionPolicy stretches the camera to the whole screen. The x and y scales can
        // therefore differ, which is why initDisplay computes separate ratios.
        mCamera = new Camera(0, 0, WIDTH, HEIGHT);
        EngineOptions mEngineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new FillResolutionPolicy(), mCamera);
        mEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        mEngineOptions.getAudioOptions().setNeedsMusic(true);
        mEngineOptions.getAudioOptions().setNeedsSound(true);
        // Multi-touch lets getPointerCount exceed 1, so several keys can be held at once.
        mEngineOptions.getTouchOptions().setNeedsMultiTouch(true);
        mEngineOptions.getRenderOptions().setDithering(true);

        return mEngineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {

        // Set before anything else runs, because Ads.hideBanner/showBanner and the sprites read
        // these static references.
        GameResources.activity = this;
        GameResources.engine = mEngine;
        ResourceManager.getInstance().loadBackgroundTextures(mEngine, this);
        ResourceManager.getInstance().loadNoteTextures(mEngine, this);
        ResourceManager.getInstance().loadSounds(mEngine, this);
        ResourceManager.getInstance().loadGameButtonTextures(mEngine, this);

        // Must be called only after every texture and sound above has loaded, since scene creation
        // uses them next.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

        // Resets shared flags on each scene creation. multiTouchPlay true means Dies keys do not
        // pause the previous notes.
        GameResources.turned = false;
        GameResources.multiTouchPlay = true;
        GameResources.adScene = false;

        mScene = new Scene();
        // Touch areas are tested from the top-most first, so items registered later get the first
        // chance at a touch.
        mScene.setOnAreaTouchTraversalFrontToBack();

        mScene.setOnSceneTouchListener(this);

        mScene.setBackground(new Background(Color.BLACK));
        mScene.setBackgroundEnabled(true);

        Sprite backgroundSprite = new Sprite(0, 0, ResourceManager.getInstance().mBackgroundTextureRegion, mEngine.getVertexBufferObjectManager());

        mScene.attachChild(backgroundSprite);

        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception {

        mScene.attachChild(backEntity);
        mScene.attachChild(frontEntity);

        // The area that receives a touch-down keeps getting that touch's later move and up events.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);

        // Keys are 131 units apart starting at x 36, all at y 187. The texture index equals the
        // sound index. For example, index 3 sits at 36 + 3*131 = 429.
        GameResources.notaSprites[0] = new Nota(36, 187, 0, 0, mEngine);
        GameResources.notaSprites[1] = new Nota(167, 187, 1, 1, mEngine);
        GameResources.notaSprites[2] = new Nota(298, 187, 2, 2, mEngine);
        GameResources.notaSprites[3] = new Nota(429, 187, 3, 3, mEngine);
        GameResources.notaSprites[4] = new Nota(560, 187, 4, 4, mEngine);
        GameResources.notaSprites[5] = new Nota(691, 187, 5, 5, mEngine);
        GameResources.notaSprites[6] = new Nota(822, 187, 6, 6, mEngine);
        GameResources.notaSprites[7] = new Nota(953, 187, 7, 7, mEngine);
        GameResources.notaSprites[8] = new Nota(1084, 187, 8, 8, mEngine);
        GameResources.notaSprites[9] = new Nota(1215, 187, 9, 9, mEngine);
        GameResources.notaSprites[10] = new Nota(1346, 187, 10, 10, mEngine);
        GameResources.notaSprites[11] = new Nota(1477, 187, 11, 11, mEngine);
        GameResources.notaSprites[12] = new Nota(1608, 187, 12, 12, mEngine);
        GameResources.notaSprites[13] = new Nota(1739, 187, 13, 13, mEngine);

        // Sharp keys sit at y 186 with uneven spacing. They are attached after the normal keys, so
        // they draw on top of them.
        GameResources.diesNotaSprite[0] = new Dies(117, 186, 0, 0, mEngine);
        GameResources.diesNotaSprite[1] = new Dies(381, 186, 1, 1, mEngine);
        GameResources.diesNotaSprite[2] = new Dies(508, 186, 2, 2, mEngine);
        GameResources.diesNotaSprite[3] = new Dies(776, 186, 3, 3, mEngine);
        GameResources.diesNotaSprite[4] = new Dies(905, 186, 4, 4, mEngine);
        GameResources.diesNotaSprite[5] = new Dies(1036, 186, 5, 5, mEngine);
        GameResources.diesNotaSprite[6] = new Dies(1294, 186, 6, 6, mEngine);
        GameResources.diesNotaSprite[7] = new Dies(1430, 186, 7, 7, mEngine);
        GameResources.diesNotaSprite[8] = new Dies(1690, 186, 8, 8, mEngine);

        List<Sprite> spriteList = new ArrayList<Sprite>();
        List<Sprite> buttonList = new ArrayList<Sprite>();

        for (int i = 0; i < GameResources.notaSprites.length; i++) {
            frontEntity.attachChild(GameResources.notaSprites[i]);
            mScene.registerTouchArea(GameResources.notaSprites[i]);
            spriteList.add(GameResources.notaSprites[i]);
        }

        for (int i = 0; i < GameResources.diesNotaSprite.length; i++) {
            frontEntity.attachChild(GameResources.diesNotaSprite[i]);
            mScene.registerTouchArea(GameResources.diesNotaSprite[i]);
            spriteList.add(GameResources.diesNotaSprite[i]);
        }

        // Starts on the MUTE tile, matching multiTouchPlay = true set in onCreateScene. Each tap
        // flips both together.
        LongPlayButton longPlayButton =
                new LongPlayButton(750, 0, ResourceManager.getInstance().mButtonTextureRegion,
                        mEngine.getVertexBufferObjectManager());
        longPlayButton.setCurrentTileIndex(LongPlayButton.MUTE);

        mPlaySprite = new PlaySprite(5, 145, ResourceManager.getInstance()
                .mPlayRegion,
                getVertexBufferObjectManager(), this);

        GameResources.recordSprite = new RecordSprite(60, 145, ResourceManager
                .getInstance().mRecordRegion,
                getVertexBufferObjectManager(), this);

        mStopSprite = new StopSprite(115, 145, ResourceManager.getInstance()
                .mStopRegion,
                getVertexBufferObjectManager(), this);

        mSaveSprite = new SaveSprite(685, 145, ResourceManager.getInstance()
                .mSaveRegion,
                getVertexBufferObjectManager(), this);

        mListSprite = new ListSprite(740, 145, ResourceManager
                .getInstance().mListRegion,
                getVertexBufferObjectManager(), this);

        spriteList.add(longPlayButton);
        spriteList.add(mPlaySprite);
        spriteList.add(GameResources.recordSprite);
        spriteList.add(mStopSprite);
        spriteList.add(mSaveSprite);
        spriteList.add(mListSprite);

        buttonList.add(longPlayButton);
        buttonList.add(mPlaySprite);
        buttonList.add(mStopSprite);

        buttonList.add(mSaveSprite);
        buttonList.add(mListSprite);
        buttonList.add(GameResources.recordSprite);

        // The buttons are registered after all keys, so front-to-back traversal tests them before
        // any key.
        for (Sprite button : buttonList) {
            backEntity.attachChild(button);
            mScene.registerTouchArea(button);
        }

        // Stored in GameResources for shared use by the recorder sprites built above.
        GameResources.gameTimer = new GameTimer(mEngine);

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected int getLayoutID() {
        // The layout must contain both the render surface with SurfaceViewId and the rootViewGroup
        // RelativeLayout that Ads adds its banner to.
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.SurfaceViewId;
    }

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the toast.
     */
    private long lastPress;

    @Override
    public void onBackPressed() {
        // While adScene is true, the back key does nothing.
        if (!GameResources.adScene) {
            long currentTime = System.currentTimeMillis();
            // A second press within 3000 ms exits. Presses at t and t+2000 exit, while t+3500
            // shows the toast again and restarts the window.
            if (currentTime - lastPress > 3000) {
                Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_LONG)
                        .show();
                lastPress = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // Runs first so the content layout is in place before startBannerAds looks up
        // rootViewGroup.
        super.onCreate(pSavedInstanceState);

        // Computes the scale ratios that onSceneTouchEvent needs before any touch arrives.
        initDisplay();

        // The ads SDK is initialized before the interstitial and banner below are created and
        // loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        Ads.loadInterstitialAd(this);

        Ads.showAds(Ads.BANNER, this);

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // On down or move, both lists are rebuilt from all current pointers, so they hold only the
        // live positions. With a ratio of 1.5, a raw x of 400 becomes 600.
        if (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionDown()) {

            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();

            for (int i = 0; i < pSceneTouchEvent.getMotionEvent().getPointerCount(); i++) {
                float x, y;

                // When turned is set, x is mirrored: a scaled x of 600 becomes 1920 - 600 = 1320.
                // y is never mirrored.
                if (!GameResources.turned) {
                    x = pSceneTouchEvent.getMotionEvent().getX(i) *
                            GameResources.WIDTH_ORAN;
                    y = pSceneTouchEvent.getMotionEvent().getY(i) *
                            GameResources.HEIGHT_ORAN;
                } else {
                    x = WIDTH - (pSceneTouchEvent.getMotionEvent().getX(i) *
                            GameResources.WIDTH_ORAN);
                    y = pSceneTouchEvent.getMotionEvent().getY(i) *
                            GameResources.HEIGHT_ORAN;
                }


                GameResources.xFloatList.add(i, x);
                GameResources.yFloatList.add(i, y);


            }

        }

        // getAction here is the raw MotionEvent action, so only the last pointer's ACTION_UP
        // clears the lists. A lifted secondary pointer drops out on the next move, which rebuilds
        // the lists.
        if (pSceneTouchEvent.getMotionEvent().getAction() ==
                MotionEvent.ACTION_UP) {

            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();

        }


        return false;
    }

    /**
     * Ratios are camera size over display size. A 1280x720 display gives 1920/1280 = 1.5 and
     * 1080/720 = 1.5.
     */
    private void initDisplay() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        int width = display.getWidth();
        int height = display.getHeight();

        GameResources.WIDTH_ORAN = (float) WIDTH / width;
        GameResources.HEIGHT_ORAN = (float) HEIGHT / height;

    }
}
