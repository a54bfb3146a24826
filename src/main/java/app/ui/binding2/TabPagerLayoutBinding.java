/*
 * Holds the views of a tabbed screen: three Compose hosts, a tab layout and pager, a swipe-refresh
 * container, a progress layout, a toolbar, two texts, an icon, four buttons and two
 * ConstraintLayouts. There is no inflate or bind here, so the caller supplies every view. Each
 * parameter is stored under its own name, except the first, the CoordinatorLayout root, which is
 * not kept.
 */
package app.ui.binding2;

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

public final class TabPagerLayoutBinding {
    @NonNull
    public final ComposeView composeHeader;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ComposeView composeBody;

    @NonNull
    public final ComposeView composeFooter;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Kept as refreshLayout; nothing in this class sets a refresh listener on it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * From the contentContainer parameter, the first of the two ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * A ConstraintLayout from the rootContainer parameter, separate from the CoordinatorLayout
     * passed as rootView.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Same-typed parameters, such as the three ComposeViews or the two ConstraintLayouts, are told
     * apart only by position. Swapping them in a call still compiles but binds the wrong views.
     */
    public TabPagerLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView composeHeader,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull ComposeView composeBody, @NonNull ComposeView composeFooter,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull ProgressLayout progressLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout rootContainer) {
        this.composeHeader = composeHeader;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.composeBody = composeBody;
        this.composeFooter = composeFooter;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.progressLayout = progressLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
        this.rootContainer = rootContainer;
    }
}
