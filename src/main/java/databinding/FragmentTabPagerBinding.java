/*
 * Binds the views of the fragment_notification_center layout into final fields. inflate builds the
 * tree, optionally adds it to a parent and calls bind, which looks up five children by id in
 * order. The private constructor runs only when all five are found; otherwise bind throws, naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Notification centre: toolbar, filter icon, tabs and the pager.
 */
public final class FragmentTabPagerBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * The group and the icon are separate fields, each found by its own id; bind does not check how
   * they are nested.
   */
  @NonNull
  public final FrameLayout filterIconGroup;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private FragmentTabPagerBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull FrameLayout filterIconGroup, @NonNull ImageView filterIcon, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.filterIconGroup = filterIconGroup;
    this.filterIcon = filterIcon;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated layout is fragment_notification_center; passing parent with attachToRoot false
    // only gives the root layout params from it.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    // A true flag needs a non-null parent, and the root is added before bind, so a missing child
    // throws after the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break reports it; e.g. with tab_layout absent, the first
    // three lookups succeed and R.id.pager is never searched.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.filter_icon_group;
      FrameLayout filterIconGroup = rootView.findViewById(id);
      if (filterIconGroup == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with id pager that is not a ViewPager2 throws ClassCastException at this
      // assignment.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeeded.
      return new FragmentTabPagerBinding((LinearLayout) rootView, toolbarView, filterIconGroup, filterIcon, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
