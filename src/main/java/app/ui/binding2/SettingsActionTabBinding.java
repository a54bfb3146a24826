/*
 * Binds the settings_action_tab layout. inflate builds the tree and passes its root to bind. bind
 * finds six children by id, in the order actionButton, composeContent, progress, tabs, toolbar,
 * viewpagerContainer, then constructs the instance and records the root for getRoot. A missing id
 * ends the lookups at that id and throws with its resource name. Nothing in this class connects
 * the tabs to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsActionButton;

/**
 * Keeps the action button, Compose content, progress layout, toolbar, tabs and pager.
 */
public final class SettingsActionTabBinding {
    @NonNull
    public final SettingsActionButton actionButton;

    @NonNull
    public final ComposeView composeContent;

    /**
     * From id progress.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * tabs is kept as tabLayout and viewpagerContainer as viewPager.
     */
    public SettingsActionTabBinding(@NonNull SettingsActionButton actionButton, @NonNull ComposeView composeContent,
            @NonNull ProgressLayout progress, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewpagerContainer) {
        // Parameters follow bind's lookups, where tabs comes before toolbar, although the fields
        // declare toolbar first.
        this.actionButton = actionButton;
        this.composeContent = composeContent;
        this.progressLayout = progress;
        this.toolbar = toolbar;
        this.tabLayout = tabs;
        this.viewPager = viewpagerContainer;
    }

    /**
     * Set in bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SettingsActionTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsActionTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static SettingsActionTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.settings_action_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SettingsActionTabBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches only the root's descendants, so the root's own id never
            // satisfies a lookup.
            SettingsActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.composeContent;
            ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
            if (composeContent == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewpagerContainer;
            // As the last lookup, viewpagerContainer is named in the error only when the other
            // five ids resolve.
            ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerContainer == null) {
                break missingId;
            }
            SettingsActionTabBinding binding = new SettingsActionTabBinding(actionButton, composeContent, progress, tabs, toolbar, viewpagerContainer);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing tabs view gives a message ending in id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
