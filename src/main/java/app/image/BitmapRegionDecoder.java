/*
 * Contract for region decoding: readDimensions reports an image's size for a Uri as a Point,
 * decodeRegion returns a non-null Bitmap for a Rect, and isRecyclable and recycle concern
 * releasing the decoder.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface BitmapRegionDecoder {
    @NonNull
    Bitmap decodeRegion(int i, @NonNull Rect rect);

    boolean isRecyclable();

    @NonNull
    Point readDimensions(Context context, @NonNull Uri uri) throws PackageManager.NameNotFoundException, IOException;

    void recycle();
}
