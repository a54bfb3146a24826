package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a layout with three switch rows and an action button.
 */
public final class ProgressButtonBinding {

    /**
     * The three switch rows share a type, so their positions in the call decide which is first,
     * second or third.
     */
    @NonNull public final SwitchRowBinding firstSelector;
    @NonNull public final Button actionButton;
    @NonNull public final SwitchRowBinding secondSelector;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final SwitchRowBinding thirdSelector;

    /**
     * titleText and toolbar are accepted but not stored.
     */
    public ProgressButtonBinding(@NonNull SwitchRowBinding firstSelector,
            @NonNull Button actionButton,
            @NonNull SwitchRowBinding secondSelector,
            @NonNull TextView titleText,
            @NonNull ProgressLayout progressLayout,
            @NonNull SwitchRowBinding thirdSelector,
            @NonNull MaterialToolbar toolbar) {
        this.firstSelector = firstSelector;
        this.actionButton = actionButton;
        this.secondSelector = secondSelector;
        this.progressLayout = progressLayout;
        this.thirdSelector = thirdSelector;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_factor_auth_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProgressButtonBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        missingId: {
            id = R.id.firstSelector;
            SwitchRowBinding firstSelector = ViewBindings.findChildViewById(rootView, id);
            if (firstSelector == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.secondSelector;
            SwitchRowBinding secondSelector = ViewBindings.findChildViewById(rootView, id);
            if (secondSelector == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.thirdSelector;
            SwitchRowBinding thirdSelector = ViewBindings.findChildViewById(rootView, id);
            if (thirdSelector == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ProgressButtonBinding binding = new ProgressButtonBinding(firstSelector, actionButton, secondSelector, titleText, progressLayout, thirdSelector, toolbar);
            binding.boundRoot = rootView;
            return binding;
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
