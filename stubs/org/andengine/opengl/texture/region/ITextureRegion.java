// AndEngine stand-in: the size of an image, or of one of its tiles.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
