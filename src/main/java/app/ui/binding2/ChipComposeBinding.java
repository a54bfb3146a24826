/*
 * Binds the app_wallet_transaction_history_fragment layout and exposes eight required children: a
 * chip, a progress layout, a title, a toolbar, a Compose host, two image buttons and a reset
 * button. inflate builds the tree from that resource and passes its root to bind. bind looks the
 * children up by id in a fixed order, stops at the first missing one and throws. The root is
 * neither cast nor kept in a public field; only getRoot returns it.
 */
package app.ui.binding2;

import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.ImageButton;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.bravenor.ui.view.ProgressLayout;

public final class ChipComposeBinding {
    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ComposeView composeContent;

    @NonNull
    public final MaterialToolbar toolbarView;
    @NonNull
    public final Button resetButton;


    /**
     * toolbar is stored as toolbarView.
     */
    public ChipComposeBinding(@NonNull Chip chip, @NonNull ProgressLayout progressLayout,
            @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull ComposeView composeContent, @NonNull ImageButton filterButton, @NonNull ImageButton searchButton, @NonNull Button resetButton) {
        // Parameters come in bind's lookup order, not field order. Adding a view means changing
        // the fields, this parameter list and the constructor call in bind together.
        this.resetButton = resetButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.chip = chip;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.composeContent = composeContent;
        this.toolbarView = toolbar;
    }

    /**
     * Set in bind right after the constructor. It holds the view given to bind, whether inflate
     * produced it or a caller supplied it.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ChipComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ChipComposeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ChipComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.app_wallet_transaction_history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ChipComposeBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.chip;
            // findChildViewById searches only the root's descendants, so the root's own id never
            // satisfies a lookup.
            Chip chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.composeContent;
            ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
            if (composeContent == null) {
                break missingId;
            }
            id = R.id.filterButton;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.searchButton;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            // rootView is not cast here, so the root may be of any class that contains these
            // children.
            ChipComposeBinding binding = new ChipComposeBinding(chip, progressLayout, titleText, toolbar, composeContent, filterButton, searchButton, resetButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, if toolbar is the first absent id, the message ends in id/toolbar even when
        // later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
