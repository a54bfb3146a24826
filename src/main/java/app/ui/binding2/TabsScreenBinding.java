package app.ui.binding2;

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

/**
 * Holds the views of a tabbed screen: a TabLayout, a ViewPager2, three ComposeViews, a refresh
 * layout and several buttons and texts.
 */
public final class TabsScreenBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final ComposeView firstCompose;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ComposeView secondCompose;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final ComposeView thirdCompose;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Fields use positional names while arguments keep their own.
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
        @NonNull ConstraintLayout notificationsLayout, @NonNull ViewPager2 storageInfoButton) {
        // Mapping: addSubaccountListener to firstButton, historyButton to secondButton,
        // historyListener to thirdButton, addSubaccountButton to fourthButton, storageInfoText to
        // firstText, historyText to secondText, addSubaccountText to thirdText,
        // notificationsLayout to root, storageInfoButton to pager. Types line up, so a swapped
        // argument is caught only by this mapping.
        this.firstButton = addSubaccountListener;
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
        this.imageView = notificationsImage;
        this.thirdButton = historyListener;
        this.fourthButton = addSubaccountButton;
        this.divider = divider;
        this.thirdText = addSubaccountText;
        this.root = notificationsLayout;
        this.pager = storageInfoButton;
    }
}
