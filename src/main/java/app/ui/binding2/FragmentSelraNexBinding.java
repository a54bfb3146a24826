/*
 * Binds the fragment_ib_dashboard layout: a toolbar, two LinearLayouts, an image, two text views,
 * four buttons, tabs, a swipe-refresh layout, a ViewPager2 and three ComposeView hosts. The
 * constructor is private, so bind is the only way to create an instance, and both inflate methods
 * end in bind. bind checks sixteen ids in order and throws a NullPointerException naming the first
 * one that is absent. It also casts the root to LinearLayout, which getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the IB dashboard (fragment_ib_dashboard): the unverified banner, the verified tabs and
 * their pager.
 */
public final class FragmentSelraNexBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final LinearLayout unverifiedIbView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView unverifiedIbTitle;

    @NonNull
    public final TextView unverifiedIbDescription;

    @NonNull
    public final Button unverifiedIbPrimaryButton;

    @NonNull
    public final Button unverifiedIbSecondaryButton;

    @NonNull
    public final Button ibDemoAccountButton;

    @NonNull
    public final Button ibLearningMaterialsButton;

    @NonNull
    public final LinearLayout verifiedIbView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * refreshLayout and pager are looked up independently; the binding does not record whether
     * pager sits inside refreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The three ComposeView fields are host views; nothing in this binding sets their content.
     */
    @NonNull
    public final ComposeView ibSecondaryCarouselView;

    @NonNull
    public final ComposeView documentExpirationView;

    @NonNull
    public final ComposeView ibMainCarouselView;

    /**
     * Private, so every instance comes from bind, which passes each of the sixteen looked-up views
     * only after checking it for null.
     */
    private FragmentSelraNexBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarView,
            @NonNull LinearLayout unverifiedIbView, @NonNull ImageView iconImage,
            @NonNull TextView unverifiedIbTitle, @NonNull TextView unverifiedIbDescription,
            @NonNull Button unverifiedIbPrimaryButton, @NonNull Button unverifiedIbSecondaryButton,
            @NonNull Button ibDemoAccountButton, @NonNull Button ibLearningMaterialsButton,
            @NonNull LinearLayout verifiedIbView, @NonNull TabLayout tabLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewPager2 pager,
            @NonNull ComposeView ibSecondaryCarouselView, @NonNull ComposeView documentExpirationView, @NonNull ComposeView ibMainCarouselView) {
        // ibMainCarouselView is set first, but the order of these assignments has no effect; each
        // final field only has to be assigned once before the constructor ends.
        this.ibMainCarouselView = ibMainCarouselView;
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.unverifiedIbView = unverifiedIbView;
        this.iconImage = iconImage;
        this.unverifiedIbTitle = unverifiedIbTitle;
        this.unverifiedIbDescription = unverifiedIbDescription;
        this.unverifiedIbPrimaryButton = unverifiedIbPrimaryButton;
        this.unverifiedIbSecondaryButton = unverifiedIbSecondaryButton;
        this.ibDemoAccountButton = ibDemoAccountButton;
        this.ibLearningMaterialsButton = ibLearningMaterialsButton;
        this.verifiedIbView = verifiedIbView;
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.pager = pager;
        this.ibSecondaryCarouselView = ibSecondaryCarouselView;
        this.documentExpirationView = documentExpirationView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelraNexBinding inflate(@NonNull LayoutInflater inflater) {
        // This class has no two-argument inflate; callers that want the view attached use the
        // three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelraNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; with attachToParent true the view is added by hand, and a null
        // parent then throws at addView.
        View root = inflater.inflate(R.layout.fragment_ib_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelraNexBinding bind(@NonNull View rootView) {
        // id holds the id being looked up at each step; a break leaves it holding the missing one
        // for the message built after the block.
        int id;
        // The labeled block gives all sixteen null checks one shared exit, so each check is just a
        // break instead of its own throw.
        missingId: {
            id = R.id.toolbarView;
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.unverifiedIbView;
            LinearLayout unverifiedIbView = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedIbView == null) {
                break missingId;
            }
            id = R.id.iconImage;
            // A view of the wrong class under an id throws ClassCastException at this typed
            // assignment rather than reaching the missing-id message.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.unverifiedIbTitle;
            TextView unverifiedIbTitle = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedIbTitle == null) {
                break missingId;
            }
            id = R.id.unverifiedIbDescription;
            TextView unverifiedIbDescription = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedIbDescription == null) {
                break missingId;
            }
            id = R.id.unverifiedIbPrimaryButton;
            Button unverifiedIbPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedIbPrimaryButton == null) {
                break missingId;
            }
            id = R.id.unverifiedIbSecondaryButton;
            Button unverifiedIbSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedIbSecondaryButton == null) {
                break missingId;
            }
            id = R.id.ibDemoAccountButton;
            Button ibDemoAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (ibDemoAccountButton == null) {
                break missingId;
            }
            id = R.id.ibLearningMaterialsButton;
            Button ibLearningMaterialsButton = ViewBindings.findChildViewById(rootView, id);
            if (ibLearningMaterialsButton == null) {
                break missingId;
            }
            id = R.id.verifiedIbView;
            LinearLayout verifiedIbView = ViewBindings.findChildViewById(rootView, id);
            if (verifiedIbView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.ibSecondaryCarouselView;
            ComposeView ibSecondaryCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (ibSecondaryCarouselView == null) {
                break missingId;
            }
            id = R.id.documentExpirationView;
            ComposeView documentExpirationView = ViewBindings.findChildViewById(rootView, id);
            if (documentExpirationView == null) {
                break missingId;
            }
            id = R.id.ibMainCarouselView;
            ComposeView ibMainCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (ibMainCarouselView == null) {
                break missingId;
            }
            // The cast requires the root passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new FragmentSelraNexBinding((LinearLayout) rootView, toolbarView, unverifiedIbView,
                    iconImage, unverifiedIbTitle, unverifiedIbDescription, unverifiedIbPrimaryButton,
                    unverifiedIbSecondaryButton, ibDemoAccountButton, ibLearningMaterialsButton,
                    verifiedIbView, tabLayout, refreshLayout, pager, ibSecondaryCarouselView, documentExpirationView, ibMainCarouselView);
        }
        // getResourceName turns the numeric id into its resource name so the message names the
        // view; it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if ibMainCarouselView is absent, all fifteen earlier lookups succeed, id is
        // R.id.ibMainCarouselView, and the message is the fixed prefix followed by that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
