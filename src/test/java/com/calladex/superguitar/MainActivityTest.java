/*
 * Robolectric tests that start MainActivity and drive it through touch events on its view. They
 * check keys, recording, playback, saving, loading, ads and the back button. Engine updates and UI
 * work run on the main looper, which the tests advance by idling. Positions are given in a 1920 by
 * 1080 space and scaled to the view. GameResources fields are static and survive from test to
 * test, so setUp resets the recording state before it builds a new activity.
 */
package com.calladex.superguitar;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.EditText;

import com.calladex.superguitar.recorder.*;
import com.google.android.gms.ads.*;

import java.time.Duration;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ResourceManager mResources = ResourceManager.getInstance();
    private MainActivity mActivity;
    private View mView;

    @Before
    public void setUp() {
        // Otherwise a recordStarted left set by an earlier test would make every key tap append to
        // liste.
        GameResources.recordStarted = false;
        GameResources.liste.clear();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mView = mActivity.findViewById(R.id.SurfaceViewId);
    }

    private static void idle(long pMillis) {
        // Runs the engine ticks and UI work that fall due in that time; idle(300) covers about 18
        // ticks, posted every 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
    }

    private void touch(int pAction, float pX, float pY) {
        // On a view 960 pixels wide, x 300 is sent as 300 * 960 / 1920 = 150.
        mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction,
                pX * mView.getWidth() / 1920, pY * mView.getHeight() / 1080, 0));
        idle(20);
    }

    private void tap(Sprite pSprite) {
        float x = pSprite.getX() + pSprite.getWidth() / 2, y = pSprite.getY() + pSprite.getHeight() / 2;
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
    }

    private static Sprite button(Class<?> pClass) {
        // Returns the first touch area of that class; when none is found, the error names the
        // class.
        for (Sprite area : GameResources.engine.getScene().getTouchAreas()) {
            if (pClass.isInstance(area)) return area;
        }
        throw new AssertionError(pClass);
    }

    private static Sound spySound(Sound[] pSounds, int pIndex) {
        // The spy goes into the shared array, so the app's later calls through ResourceManager
        // reach it and can be verified.
        return pSounds[pIndex] = spy(pSounds[pIndex]);
    }

    private void record(int pFirstNatural, long pPauseMillis, int pThenSharp) {
        tap(button(RecordSprite.class));
        tap(GameResources.notaSprites[pFirstNatural]);
        // The pause sets the gap between the two recorded times: 300 ms is about 30 counter steps.
        idle(pPauseMillis);
        tap(GameResources.diesNotaSprite[pThenSharp]);
        tap(button(StopSprite.class));
    }

    private void save(String pName) {
        tap(button(SaveSprite.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pName);
        // Pressing OK makes SaveSprite save under the trimmed text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(20);
    }

    @Test
    public void startShowsKeysButtonsAndAds() {
        Scene scene = GameResources.engine.getScene();
        // 23 equals the 14 natural plus 9 sharp slots in ResourceManager, and 29 touch areas
        // equals those 23 plus the 6 children of backEntity.
        assertEquals(3, scene.getChildCount());
        assertEquals(23, mActivity.frontEntity.getChildCount());
        assertEquals(6, mActivity.backEntity.getChildCount());
        assertEquals(29, scene.getTouchAreas().size());
        View banner = ((ViewGroup) mActivity.findViewById(R.id.rootViewGroup)).getChildAt(1);
        assertTrue(banner instanceof AdView);
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
        // Holds once the app has called loadAd, because the stub InterstitialAd only sets a flag
        // there.
        assertTrue(mResources.mInterstitialAd.isLoaded());
    }

    @Test
    public void naturalKeyStopsTheLowSoundsThenPlaysAndFlashes() {
        Sound[] low = new Sound[8];
        for (int i = 0; i < 8; i++) low[i] = spySound(mResources.mNoteSound, i);
        Sound sound = spySound(mResources.mNoteSound, 9);
        tap(GameResources.notaSprites[9]);
        for (Sound s : low) verify(s).stop();
        verify(sound).play();
        assertEquals(9, GameResources.playingNote);
        // Just after the tap the white-to-black leg has lowered red; after 300 ms both 0.1 s legs
        // are done and red is back at 1.
        assertTrue(GameResources.notaSprites[9].getColor().getRed() < 1);
        idle(300);
        assertEquals(1, GameResources.notaSprites[9].getColor().getRed(), 0);
    }

    @Test
    public void sharpKeyPlaysOncePerContactAndEachKeySlidOnto() {
        GameResources.multiTouchPlay = false;
        Sound natural = spySound(mResources.mNoteSound, GameResources.playingNote);
        Sound first = spySound(mResources.mDiesNoteSound, 5);
        Sound second = spySound(mResources.mDiesNoteSound, 6);
        float firstX = GameResources.diesNotaSprite[5].getX(), secondX = GameResources.diesNotaSprite[6].getX();
        touch(ACTION_DOWN, firstX + 20, 500);
        touch(ACTION_MOVE, secondX + 20, 500);
        verify(first).play();
        // Expects the playing natural sound to be paused on the down and again on the slide to the
        // next key.
        verify(natural, times(2)).pause();
        InOrder order = inOrder(first, second);
        order.verify(first).pause();
        order.verify(second).play();
        // xFloatList holds the current contact's x, updated on the move and emptied on the up.
        assertEquals(secondX + 20, GameResources.xFloatList.get(0), 1);
        touch(ACTION_UP, secondX + 20, 500);
        assertEquals(0, GameResources.xFloatList.size());
        GameResources.turned = true;
        touch(ACTION_DOWN, 300, 100);
        // With turned set, x is mirrored: 1920 - 300 = 1620.
        assertEquals(1620, GameResources.xFloatList.get(0), 1);
    }

    @Test
    public void toggleFlipsMultiTouchPlayAndItsTile() {
        LongPlayButton toggle = (LongPlayButton) button(LongPlayButton.class);
        tap(toggle);
        assertFalse(GameResources.multiTouchPlay);
        assertEquals(LongPlayButton.UNMUTE, toggle.getCurrentTileIndex());
        tap(toggle);
        assertTrue(GameResources.multiTouchPlay);
        assertEquals(LongPlayButton.MUTE, toggle.getCurrentTileIndex());
    }

    @Test
    public void backAsksFirstThenExitsUnlessAnAdShows() {
        // While adScene is set, back gives no toast and does not count as the first press.
        GameResources.adScene = true;
        mActivity.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        GameResources.adScene = false;
        mActivity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void interstitialShowsAndTheNextLoadsOnceClosedAndBannerHides() {
        InterstitialAd ad = mResources.mInterstitialAd = spy(mResources.mInterstitialAd);
        Ads.showInterstitialAndLoadNewOne(mActivity);
        idle(20);
        verify(ad).show();
        verify(ad).loadAd(any());
        View banner = ((ViewGroup) mActivity.findViewById(R.id.rootViewGroup)).getChildAt(1);
        Ads.hideBanner();
        idle(20);
        assertEquals(View.GONE, banner.getVisibility());
        Ads.showBanner();
        idle(20);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void recordStoresTheKeysPlayedWithTheirTimes() {
        GameResources.liste.add(new NotaDomain());
        // The leftover note and the counter of 500 check that a new recording empties liste and
        // restarts the count, so the first time must be under 10.
        GameResources.recordCounter = 500;
        record(2, 300, 5);
        List<NotaDomain> liste = GameResources.liste;
        assertEquals(2, liste.size());
        assertTrue(liste.get(0).isNormal() && liste.get(0).getNota() == 2 && liste.get(0).getTime() < 10);
        assertTrue(!liste.get(1).isNormal() && liste.get(1).getNota() == 5);
        // 300 ms at 0.01 s per step gives at least 30 steps between the two notes.
        assertTrue(liste.get(1).getTime() - liste.get(0).getTime() >= 30);
    }

    @Test
    public void stopEndsRecordingAndPlayback() {
        record(2, 1000, 3);
        assertEquals(RecordSprite.IDLE, GameResources.recordSprite.getCurrentTileIndex());
        // After stop a key tap no longer appends, so liste keeps its two notes.
        tap(GameResources.notaSprites[4]);
        assertEquals(2, GameResources.liste.size());
        Sound last = spySound(mResources.mDiesNoteSound, 3);
        tap(button(PlaySprite.class));
        tap(button(StopSprite.class));
        // The sharp note falls about 100 steps, or 1000 ms, into the replay, so 2 s is well past
        // it; it stays silent because stop removed the handler.
        idle(2000);
        verify(last, never()).play();
    }

    @Test
    public void playReplaysTheRecordingAtItsTimes() {
        record(2, 500, 5);
        Sound natural = spySound(mResources.mNoteSound, 2);
        Sound sharp = spySound(mResources.mDiesNoteSound, 5);
        tap(button(PlaySprite.class));
        // Times count 10 ms steps, so time * 10 is the sharp note's due time in ms; idling 100 ms
        // short of it and then 150 ms more brackets that moment.
        idle(GameResources.liste.get(1).getTime() * 10 - 100);
        verify(natural).play();
        verify(sharp, never()).play();
        idle(150);
        verify(sharp).play();
        // The handler clears this field once the last note has played.
        assertNull(GameResources.playTimerHandler);
    }

    @Test
    public void saveKeepsTheRecordingUnderItsNameAndNotUnderAnEmptyOne() {
        record(2, 0, 5);
        save("song");
        // " " trims to empty, so only "song" is written.
        save(" ");
        assertArrayEquals(new String[] {"song"}, mActivity.fileList());
    }

    @Test
    public void listLoadsThePickedRecording() {
        record(7, 0, 1);
        save("song");
        // This second recording replaces liste in memory, so the checks below can only pass if the
        // list was read from the file.
        record(2, 0, 5);
        tap(button(ListSprite.class));
        // Item 0 is "song", the only file saved.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(7, GameResources.liste.get(0).getNota());
        assertEquals(1, GameResources.liste.get(1).getNota());
    }
}
