/*
 * Wraps the placeholder row's root FrameLayout so list code can inflate and attach it through the
 * same inflate and bind calls as other row bindings; nothing is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravenor.R;

/**
 * ViewBinding for the empty placeholder row of the notification list; it holds no child views.
 */
public final class ItemDummyNotificationBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemDummyNotificationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDummyNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the inflated root as the returned view; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_dummy_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDummyNotificationBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ItemDummyNotificationBinding((FrameLayout) rootView);
    }
}
