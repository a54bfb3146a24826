/*
 * Pairs the ComposeView and toolbar of the fragment_pa_dashboard layout in typed fields. The
 * inflate overloads delegate to the three-argument one, which inflates the layout, adds it to
 * parent only when asked, and calls bind; bind finds composeView then materialToolbar and throws
 * naming the first one missing. The root passed to bind is what getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ComposeAppBarBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Argument order follows bind: composeView first, toolbar second.
     */
    public ComposeAppBarBinding(@NonNull ComposeView composeView, @NonNull MaterialToolbar materialToolbar) {
        this.composeView = composeView;
        this.toolbar = materialToolbar;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ComposeAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ComposeAppBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches immediately, so parent must not be null here.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ComposeAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the inflated root rather than parent; the attach step is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_pa_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ComposeAppBarBinding bind(@NonNull View rootView) {
        int id;
        // Example: with no composeView present, the first check breaks out with id still set to
        // the composeView id and the toolbar is never searched for.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }
            ComposeAppBarBinding binding = new ComposeAppBarBinding(composeView, materialToolbar);
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
