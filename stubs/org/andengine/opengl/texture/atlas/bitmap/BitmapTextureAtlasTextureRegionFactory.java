// AndEngine stand-in: regions of asset images at their pixel size, tiled ones split into columns.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    public static ITextureRegion createFromAsset(Context pContext, String pAssetPath) throws IOException {
        return createTiledFromAsset(pContext, pAssetPath, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(Context pContext, String pAssetPath, int pTileColumns)
            throws IOException {
        // Only the image bounds are decoded, while AndEngine loads the pixels into a texture atlas
        // at a given position.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new ITiledTextureRegion() {
            public float getWidth() { return options.outWidth / (float) pTileColumns; }

            public float getHeight() { return options.outHeight; }
        };
    }
}
