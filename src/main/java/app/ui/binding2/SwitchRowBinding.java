/*
 * Binds an existing row view whose ConstraintLayout root holds a title, an icon, a switch and two
 * more texts. bind uses raw numeric ids in a nested chain of five lookups and throws a
 * NullPointerException naming the first missing id. There is no inflate here, so callers pass in a
 * view that has already been inflated.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow bind's lookup order, with the root first.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull SwitchMaterial toggleSwitch,
            @NonNull TextView descriptionText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }

    /**
     * The root is cast to ConstraintLayout only after all five children are found, so a root of
     * another type throws ClassCastException at the end.
     */
    @NonNull
    public static SwitchRowBinding bind(@NonNull View view) {
        // i is set before each lookup, so a failed nested check leaves it naming the missing view.
        int i = 2131296553;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296553);
        if (textView != null) {
            i = 2131297364;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297364);
            if (imageView != null) {
                i = 2131298158;
                // The generic lookup result is cast explicitly; a view of another class under this
                // id throws ClassCastException.
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, 2131298158);
                if (switchMaterial != null) {
                    i = 2131298306;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131298306);
                    if (textView2 != null) {
                        i = 2131298390;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131298390);
                        if (textView3 != null) {
                            // The two later text views become descriptionText and then statusText,
                            // in lookup order.
                            return new SwitchRowBinding((ConstraintLayout) view,
                                    textView, imageView, switchMaterial, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Example: if the title, icon and switch are found but the next lookup returns null, i
        // holds 2131298306 and getResourceName reports its name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
