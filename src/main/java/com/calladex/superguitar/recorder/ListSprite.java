/*
 * Shows a dialog of the files in the app's private storage and deserializes the picked one into
 * GameResources.liste, replacing the list that playback and saving read. The dialog and the toasts
 * are Android UI work, so the touch handler hands showDialog to runOnUiThread, and the item
 * listener then calls load from the dialog.
 */
package com.calladex.superguitar.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.calladex.superguitar.GameResources;

import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Lists the saved recordings on touch down; the one picked becomes liste, ready for PlaySprite.
 */
public class ListSprite extends Sprite {

    private final Activity mActivity;

    public ListSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        mActivity = pActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            mActivity.runOnUiThread(this::showDialog);
            return true;
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void showDialog() {
        // fileList names every private file of the app, not only those SaveSprite wrote, so any
        // such file is offered; an empty result gives only a toast.
        String[] names = mActivity.fileList();
        if (names.length == 0) {
            Toast.makeText(mActivity, "No saved recordings", Toast.LENGTH_SHORT).show();
        } else {
            // The listener captures names, so pWhich indexes the same array the dialog shows:
            // picking item 0 loads names[0].
            new AlertDialog.Builder(mActivity)
                    .setTitle("Load recording")
                    .setItems(names, (pDialog, pWhich) -> load(names[pWhich]))
                    .show();
        }
    }

    @SuppressWarnings("unchecked")
    private void load(String pName) {
        String message = "Loaded " + pName;
        // Any exception, from a missing file to an object that is not an ArrayList, leaves liste
        // unchanged and gives the failure toast; the cast checks only the list type, not its
        // elements.
        try (ObjectInputStream in = new ObjectInputStream(mActivity.openFileInput(pName))) {
            GameResources.liste = (ArrayList<NotaDomain>) in.readObject();
        } catch (Exception e) {
            message = "Could not load " + pName;
        }
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
