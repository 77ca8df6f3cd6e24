// AndEngine stand-in; the manifest fixes the orientation.
package org.andengine.engine.options;

public enum ScreenOrientation { LANDSCAPE_FIXED }
