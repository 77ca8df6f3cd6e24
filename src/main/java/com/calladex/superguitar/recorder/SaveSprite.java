/*
 * Asks for a name in a dialog built on the UI thread, then writes GameResources.liste to a private
 * app file of that name with Java serialization. ListSprite's fileList then offers that file. The
 * name is trimmed, so one made only of spaces counts as empty and gives only the prompt toast.
 */
package com.calladex.superguitar.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.calladex.superguitar.GameResources;

import java.io.ObjectOutputStream;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Asks for a name on touch down and keeps liste under it in the app's private files, where
 * ListSprite finds it. An empty name saves nothing.
 */
public class SaveSprite extends Sprite {

    private final Activity mActivity;

    public SaveSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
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
        EditText nameText = new EditText(mActivity);
        // The OK listener reads the text only when pressed; Cancel has a null listener, so it just
        // closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle("Save recording as")
                .setView(nameText)
                .setPositiveButton("OK", (pDialog, pWhich) -> save(nameText.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void save(String pName) {
        String message = "Type a name to save the recording";
        if (!pName.isEmpty()) {
            // MODE_PRIVATE overwrites a file with the same name, so saving under an existing name
            // replaces that recording; a name with a path separator makes openFileOutput throw,
            // which ends in the failure toast.
            try (ObjectOutputStream out = new ObjectOutputStream(mActivity.openFileOutput(pName, Context.MODE_PRIVATE))) {
                // Writes the list object with its NotaDomain elements, which are Serializable, so
                // each note keeps its kind, index and time.
                out.writeObject(GameResources.liste);
                message = "Saved " + pName;
            } catch (Exception e) {
                message = "Could not save " + pName;
            }
        }
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
