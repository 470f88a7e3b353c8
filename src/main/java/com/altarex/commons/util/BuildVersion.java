/*
 * Reports whether the device's API level meets a threshold; any Throwable raised while reading
 * Build.VERSION makes the check return false.
 */
package com.altarex.commons.util;

import android.os.Build;

public class BuildVersion {

    public static boolean isGreaterThanFroyo() {
        // True only for API levels strictly above Froyo.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
                return true;
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }

    /**
     * Returns true when SDK_INT is JELLY_BEAN or higher.
     */
    public static boolean isJellyBeanOrAbove() {
        // Uses >= where isGreaterThanFroyo uses a strict >.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                return true;
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }

}
