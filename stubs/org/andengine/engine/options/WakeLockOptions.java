// AndEngine stand-in; no wake lock is taken.
package org.andengine.engine.options;

public enum WakeLockOptions { SCREEN_ON }
