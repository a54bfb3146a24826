/*
 * Binds a screen whose root is a FrameLayout. inflate builds it and passes the root to bind, which
 * finds seven views with findViewById, turns the three selector rows into SwitchRowBinding objects
 * and hands everything to the private constructor. A missing id ends in a NullPointerException
 * naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Two-factor settings screen: toolbar, title, the email, authenticator app and SMS rows, the
 * recovery codes button and the progress overlay.
 */
public final class ProgressButtonBinding {
    /**
     * The view given to bind, cast to FrameLayout only after every lookup has passed.
     */
    @NonNull public final FrameLayout root;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView titleText;
    /**
     * Nested bindings rather than views; bind creates each one from the row view found by its id.
     */
    @NonNull public final SwitchRowBinding firstSelector;
    @NonNull public final SwitchRowBinding secondSelector;
    @NonNull public final SwitchRowBinding thirdSelector;
    @NonNull public final Button actionButton;
    @NonNull public final ProgressLayout progressContainer;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ProgressButtonBinding(@NonNull FrameLayout root, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText, @NonNull SwitchRowBinding firstSelector,
            @NonNull SwitchRowBinding secondSelector, @NonNull SwitchRowBinding thirdSelector,
            @NonNull Button actionButton, @NonNull ProgressLayout progressContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.thirdSelector = thirdSelector;
        this.actionButton = actionButton;
        this.progressContainer = progressContainer;
    }

    /**
     * Only the three-argument inflate exists; parent must be non-null when attachToParent is true,
     * because addView is called on it.
     */
    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false returns the layout's own root, which bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.two_factor_auth_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by its id; the rows are bound through their own binding.
     */
    @NonNull
    public static ProgressButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // findViewById also checks rootView itself and returns the first depth-first match.
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.firstSelector;
            // Kept as a plain View here; its binding is made only after every lookup has passed.
            View firstSelector = rootView.findViewById(id);
            if (firstSelector == null) {
                break missingId;
            }
            id = R.id.secondSelector;
            View secondSelector = rootView.findViewById(id);
            if (secondSelector == null) {
                break missingId;
            }
            id = R.id.thirdSelector;
            View thirdSelector = rootView.findViewById(id);
            if (thirdSelector == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            ProgressLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }
            // SwitchRowBinding.bind runs on each row view after all seven checks, so a missing row
            // id is reported before any row binding is attempted; a root of another class throws
            // ClassCastException at the FrameLayout cast.
            return new ProgressButtonBinding((FrameLayout) rootView, toolbar, titleText,
                    SwitchRowBinding.bind(firstSelector), SwitchRowBinding.bind(secondSelector),
                    SwitchRowBinding.bind(thirdSelector), actionButton, progressContainer);
        }
        // If secondSelector is absent, toolbar, titleText and firstSelector are found, id keeps
        // R.id.secondSelector, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
