/*
 * Holds an icon with a title text and a value text, all supplied by the constructor; labelText
 * becomes titleText and labelValue becomes valueText.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconTextBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public IconTextBinding(@NonNull final ImageView imageView, @NonNull final TextView labelText,
            @NonNull final TextView labelValue) {
        this.iconView = imageView;
        this.titleText = labelText;
        this.valueText = labelValue;
    }

}
