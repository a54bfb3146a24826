/*
 * Holds the three views of the nationality picker layout (fragment_nationality): a toolbar, a
 * search field and a list. inflate creates the tree and passes it to bind, which checks toolbar,
 * searchView and nationalityRecyclerView in that order. The first missing view throws a
 * NullPointerException naming its id.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the views of R.layout.fragment_nationality.
 */
public final class FragmentNationalityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView nationalityRecyclerView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentNationalityBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SearchView searchView, @NonNull RecyclerView nationalityRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.nationalityRecyclerView = nationalityRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationalityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being looked up. For example, if toolbar is found but
    // searchView is not, the break leaves id as R.id.searchView and the list lookup never runs.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.searchView;
      // This is the androidx appcompat SearchView. A platform SearchView under this id would fail
      // the assignment with ClassCastException.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.nationalityRecyclerView;
      RecyclerView nationalityRecyclerView = rootView.findViewById(id);
      if (nationalityRecyclerView == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentNationalityBinding((LinearLayout) rootView, toolbar, searchView, nationalityRecyclerView);
    }
    // The resource name gives a readable id of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
