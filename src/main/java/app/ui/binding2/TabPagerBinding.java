/*
 * Plain holder for a constraint layout, a tab layout, a ViewPager2 and an empty-state text view,
 * assigned once in the constructor.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the root, tabs, pager and the empty text view; the toolbar argument is not stored.
 */
public final class TabPagerBinding {
    /**
     * Filled from the ConstraintLayout parameter, second in the signature.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView notificationEmptyView;

    /**
     * The TextView comes first in the signature but fills notificationEmptyView; the pager is the
     * last parameter.
     */
    public TabPagerBinding(@NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar materialToolbar, @NonNull ViewPager2 viewPager) {
        this.rootLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.notificationEmptyView = textView;
    }
}
