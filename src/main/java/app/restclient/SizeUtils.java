/*
 * Width-to-height ratio as a float; for example, 1920x1080 gives about 1.78.
 */
package app.restclient;

import android.util.Size;

public final class SizeUtils {
    public static final float aspectRatio(Size size) {
        return ((float) size.getWidth()) / ((float) size.getHeight());
    }
}
