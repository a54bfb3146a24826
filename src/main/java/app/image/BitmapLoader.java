/*
 * Declares one operation that loads a non-null Bitmap from a Uri with a Context, leaving
 * package-lookup and I/O failures to the caller.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface BitmapLoader {
    @NonNull
    Bitmap loadBitmap(Context context, @NonNull Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
