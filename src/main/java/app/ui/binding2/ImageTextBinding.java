/*
 * Plain holder of an image view and a text view, assigned in argument order by the constructor and
 * never changed.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public ImageTextBinding(@NonNull ImageView imageView, @NonNull TextView textView) {
        this.iconImage = imageView;
        this.titleText = textView;
    }
}
