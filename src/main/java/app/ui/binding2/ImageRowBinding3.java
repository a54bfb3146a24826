/*
 * Binds a row whose root is a FrameLayout holding two icons, a title, a delete image and a content
 * layout. There is no inflate here; bind works on an existing view, using raw numeric ids in a
 * nested chain of lookups. It throws a NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageRowBinding3 {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView deleteButton;

    public ImageRowBinding3(@NonNull FrameLayout rootLayout, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout, @NonNull ImageView deleteButton) {
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the root passed to bind, already typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Casts view to FrameLayout only after all five children are found, so a root of another class
     * throws ClassCastException at the end, not the missing-view exception.
     */
    @NonNull
    public static ImageRowBinding3 bind(@NonNull View view) {
        // i is updated before each lookup, so when a nested check fails it still holds the id that
        // returned null.
        int i = 2131296862;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296862);
        if (imageView != null) {
            i = 2131297341;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297341);
            if (imageView2 != null) {
                i = 2131297623;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297623);
                if (textView != null) {
                    i = 2131297807;
                    // The third image lookup, after the title lookup, fills deleteButton.
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131297807);
                    if (imageView3 != null) {
                        i = 2131297808;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297808);
                        if (linearLayout != null) {
                            // Constructor order differs from lookup order: the third image found
                            // is passed last, after the content layout.
                            return new ImageRowBinding3((FrameLayout) view, imageView,
                                    imageView2, textView, linearLayout, imageView3);
                        }
                    }
                }
            }
        }
        // Example: if the first two images and the title are found but the next lookup returns
        // null, i holds 2131297807 and getResourceName reports that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
