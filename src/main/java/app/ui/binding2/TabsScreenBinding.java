/*
 * Binds tabs_screen, whose root must be a CoordinatorLayout. inflate creates the tree and passes
 * its root to bind, which looks up thirty views by id in a fixed order and throws with the
 * resource name of the first absent one. Otherwise bind casts the root and passes everything to
 * the constructor by position, and getRoot returns that cast root. Many fields share a type (six
 * ComposeViews, four MaterialButtons, four Buttons and six TextViews), so argument position is
 * what ties most views to their fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class TabsScreenBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ComposeView firstCompose;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ComposeView secondCompose;

    /**
     * The ProgressLayout under R.id.progressLayout; the binding sets no state on it.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final ComposeView thirdCompose;

    /**
     * The SwipeRefreshLayout under R.id.refreshLayout; no refresh listener is set here.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The TabLayout under R.id.tabLayout; nothing here connects it to pager.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView secondText;

    /**
     * From R.id.notificationsImage.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    /**
     * Typed as a plain View, so any view class under R.id.divider passes bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView thirdText;

    /**
     * The cast rootView; the only field not found by id.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Typed ViewPager2, so the view under its id must be a ViewPager2, or bind throws
     * ClassCastException; the binding sets no adapter.
     */
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView timer;
    /**
     * unverifiedTabView and unverifiedView are plain Views, so any class under their ids is
     * accepted.
     */
    @NonNull
    public final View unverifiedTabView;
    @NonNull
    public final View unverifiedView;
    @NonNull
    public final TextView unverifiedTitle;
    @NonNull
    public final TextView unverifiedDescription;
    /**
     * unverifiedPrimaryButton and unverifiedSecondaryButton are MaterialButtons, while
     * demoAccountButton and learningMaterialsButton are plain Buttons.
     */
    @NonNull
    public final MaterialButton unverifiedPrimaryButton;
    @NonNull
    public final MaterialButton unverifiedSecondaryButton;
    @NonNull
    public final Button demoAccountButton;
    @NonNull
    public final Button learningMaterialsButton;
    /**
     * documentExpirationView, mainCarouselView and secondaryCarouselView are ComposeViews; the
     * binding gives them no content.
     */
    @NonNull
    public final ComposeView documentExpirationView;
    @NonNull
    public final ComposeView mainCarouselView;
    @NonNull
    public final ComposeView secondaryCarouselView;










    /**
     * Parameters take the root first, then the looked-up views in bind's lookup order.
     */
    public TabsScreenBinding(@NonNull CoordinatorLayout rootView,
        @NonNull MaterialButton addSubaccountListener, @NonNull ComposeView accountCompose,
        @NonNull MaterialButton historyButton, @NonNull ComposeView trackingCompose,
        @NonNull ProgressLayout progressLayout, @NonNull ComposeView historyCompose,
        @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
        @NonNull TextView storageInfoText, @NonNull MaterialToolbar toolbar,
        @NonNull TextView historyText,
        @NonNull ImageView notificationsImage, @NonNull Button historyListener,
        @NonNull Button addSubaccountButton,
        @NonNull View divider, @NonNull TextView addSubaccountText,
        @NonNull ConstraintLayout notificationsLayout, @NonNull ViewPager2 storageInfoButton, @NonNull TextView timer, @NonNull View unverifiedTabView, @NonNull View unverifiedView, @NonNull TextView unverifiedTitle, @NonNull TextView unverifiedDescription, @NonNull MaterialButton unverifiedPrimaryButton, @NonNull MaterialButton unverifiedSecondaryButton, @NonNull Button demoAccountButton, @NonNull Button learningMaterialsButton, @NonNull ComposeView documentExpirationView, @NonNull ComposeView mainCarouselView, @NonNull ComposeView secondaryCarouselView) {
        // The fields declared after pager are assigned first; the order has no effect, since each
        // final field is written once.
        this.documentExpirationView = documentExpirationView;
        this.mainCarouselView = mainCarouselView;
        this.secondaryCarouselView = secondaryCarouselView;
        this.learningMaterialsButton = learningMaterialsButton;
        this.demoAccountButton = demoAccountButton;
        this.unverifiedSecondaryButton = unverifiedSecondaryButton;
        this.unverifiedPrimaryButton = unverifiedPrimaryButton;
        this.unverifiedDescription = unverifiedDescription;
        this.unverifiedTitle = unverifiedTitle;
        this.unverifiedView = unverifiedView;
        this.unverifiedTabView = unverifiedTabView;
        this.timer = timer;
        // Mapping: addSubaccountListener to firstButton, historyButton to secondButton,
        // historyListener to thirdButton, addSubaccountButton to fourthButton, storageInfoText to
        // firstText, historyText to secondText, addSubaccountText to thirdText,
        // rootView to root, storageInfoButton to pager. Types line up, so a swapped
        // argument is caught only by this mapping.
        this.firstButton = addSubaccountListener;
        // The ComposeViews follow the same positional rule: accountCompose, trackingCompose and
        // historyCompose become firstCompose, secondCompose and thirdCompose.
        this.firstCompose = accountCompose;
        this.secondButton = historyButton;
        this.secondCompose = trackingCompose;
        this.progressLayout = progressLayout;
        this.thirdCompose = historyCompose;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.firstText = storageInfoText;
        this.toolbar = toolbar;
        this.secondText = historyText;
        // notificationsImage is stored as imageView.
        this.imageView = notificationsImage;
        this.thirdButton = historyListener;
        this.fourthButton = addSubaccountButton;
        this.divider = divider;
        this.thirdText = addSubaccountText;
        this.root = rootView;
        this.pager = storageInfoButton;
    }

    /**
     * Returns root: the view bind received, already cast to CoordinatorLayout.
     */
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true makes parent supply the layout params and receive the view.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns tabs_screen's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.tabs_screen, parent, false);
        if (attachToParent) {
            // The root is attached before bind, so an absent view throws with the root already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static TabsScreenBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it is the id of the first absent view.
        int id;
        missingId: {
            // Lookup order decides the reported id: addSubaccountListener is checked first and
            // secondaryCarouselView last.
            id = R.id.addSubaccountListener;
            // The typed local adds a cast, so a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            MaterialButton addSubaccountListener = ViewBindings.findChildViewById(rootView, id);
            if (addSubaccountListener == null) {
                break missingId;
            }
            id = R.id.accountCompose;
            ComposeView accountCompose = ViewBindings.findChildViewById(rootView, id);
            if (accountCompose == null) {
                break missingId;
            }
            id = R.id.historyButton;
            MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }
            id = R.id.trackingCompose;
            ComposeView trackingCompose = ViewBindings.findChildViewById(rootView, id);
            if (trackingCompose == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.historyCompose;
            ComposeView historyCompose = ViewBindings.findChildViewById(rootView, id);
            if (historyCompose == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.storageInfoText;
            TextView storageInfoText = ViewBindings.findChildViewById(rootView, id);
            if (storageInfoText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.historyText;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }
            id = R.id.notificationsImage;
            ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationsImage == null) {
                break missingId;
            }
            id = R.id.historyListener;
            Button historyListener = ViewBindings.findChildViewById(rootView, id);
            if (historyListener == null) {
                break missingId;
            }
            id = R.id.addSubaccountButton;
            Button addSubaccountButton = ViewBindings.findChildViewById(rootView, id);
            if (addSubaccountButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.addSubaccountText;
            TextView addSubaccountText = ViewBindings.findChildViewById(rootView, id);
            if (addSubaccountText == null) {
                break missingId;
            }
            id = R.id.notificationsLayout;
            // notificationsLayout must be present for bind to succeed, like every lookup here.
            ConstraintLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationsLayout == null) {
                break missingId;
            }
            id = R.id.storageInfoButton;
            ViewPager2 storageInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (storageInfoButton == null) {
                break missingId;
            }
            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }
            id = R.id.unverifiedTabView;
            View unverifiedTabView = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedTabView == null) {
                break missingId;
            }
            id = R.id.unverifiedView;
            View unverifiedView = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedView == null) {
                break missingId;
            }
            id = R.id.unverifiedTitle;
            TextView unverifiedTitle = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedTitle == null) {
                break missingId;
            }
            id = R.id.unverifiedDescription;
            TextView unverifiedDescription = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedDescription == null) {
                break missingId;
            }
            id = R.id.unverifiedPrimaryButton;
            MaterialButton unverifiedPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedPrimaryButton == null) {
                break missingId;
            }
            id = R.id.unverifiedSecondaryButton;
            MaterialButton unverifiedSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedSecondaryButton == null) {
                break missingId;
            }
            id = R.id.demoAccountButton;
            Button demoAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (demoAccountButton == null) {
                break missingId;
            }
            id = R.id.learningMaterialsButton;
            Button learningMaterialsButton = ViewBindings.findChildViewById(rootView, id);
            if (learningMaterialsButton == null) {
                break missingId;
            }
            id = R.id.documentExpirationView;
            ComposeView documentExpirationView = ViewBindings.findChildViewById(rootView, id);
            if (documentExpirationView == null) {
                break missingId;
            }
            id = R.id.mainCarouselView;
            ComposeView mainCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (mainCarouselView == null) {
                break missingId;
            }
            id = R.id.secondaryCarouselView;
            ComposeView secondaryCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCarouselView == null) {
                break missingId;
            }
            // The root is cast only after all thirty lookups succeed, so a root of another type
            // throws ClassCastException rather than the missing-view error. The argument order
            // must match the constructor.
            return new TabsScreenBinding((CoordinatorLayout) rootView, addSubaccountListener, accountCompose, historyButton, trackingCompose, progressLayout, historyCompose, refreshLayout, tabLayout, storageInfoText, toolbar, historyText, notificationsImage, historyListener, addSubaccountButton, divider, addSubaccountText, notificationsLayout, storageInfoButton, timer, unverifiedTabView, unverifiedView, unverifiedTitle, unverifiedDescription, unverifiedPrimaryButton, unverifiedSecondaryButton, demoAccountButton, learningMaterialsButton, documentExpirationView, mainCarouselView, secondaryCarouselView);
        }
        // A missing timer view, for example, gives a message ending in :id/timer after the package
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
