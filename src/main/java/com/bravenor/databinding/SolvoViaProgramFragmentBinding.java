/*
 * Binds the views of R.layout.ib_loyalty_program_fragment: inflate builds the layout and calls
 * bind, which looks up the app bar, toolbar, nested scroll view and recycler view by id and
 * returns them with the CoordinatorLayout root. The root is exposed both as a field and through
 * getRoot. Lookups run in field order and stop at the first missing view, whose resource name goes
 * into the thrown exception.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SolvoViaProgramFragmentBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final NestedScrollView solvoViaProgramScrollView;

  @NonNull
  public final RecyclerView solvoViaProgramRecyclerView;

  /**
   * The constructor is public, so a binding can also be built from views a caller already holds,
   * with no id lookup.
   */
  public SolvoViaProgramFragmentBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbarView, @NonNull NestedScrollView solvoViaProgramScrollView, @NonNull RecyclerView solvoViaProgramRecyclerView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.toolbarView = toolbarView;
    this.solvoViaProgramScrollView = solvoViaProgramScrollView;
    this.solvoViaProgramRecyclerView = solvoViaProgramRecyclerView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolvoViaProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvoViaProgramFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.ib_loyalty_program_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvoViaProgramFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.toolbarView;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.solvoViaProgramScrollView;
      NestedScrollView solvoViaProgramScrollView = rootView.findViewById(id);
      if (solvoViaProgramScrollView == null) {
        break missingId;
      }
      id = R.id.solvoViaProgramRecyclerView;
      RecyclerView solvoViaProgramRecyclerView = rootView.findViewById(id);
      if (solvoViaProgramRecyclerView == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout; a different root type throws ClassCastException.
      return new SolvoViaProgramFragmentBinding((CoordinatorLayout) rootView, appBarLayout, toolbarView, solvoViaProgramScrollView, solvoViaProgramRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
