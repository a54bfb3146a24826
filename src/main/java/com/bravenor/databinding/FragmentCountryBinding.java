/*
 * Gives typed access to the toolbar, info text, search field and list of the fragment_country
 * layout. Both inflate overloads end in bind. bind finds the four views in order and builds the
 * holder, or throws for the first missing one. The root field is private, so callers reach it
 * through getRoot.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the views of R.layout.fragment_country.
 */
public final class FragmentCountryBinding {
  /**
   * Kept private; getRoot is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView countriesInfoView;

  @NonNull
  public final SearchView countriesSearchView;

  @NonNull
  public final RecyclerView countriesList;

  /**
   * Private, so every instance comes from bind, which has already found each view.
   */
  private FragmentCountryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar topAppBar, @NonNull TextView countriesInfoView, @NonNull SearchView countriesSearchView, @NonNull RecyclerView countriesList) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.countriesInfoView = countriesInfoView;
    this.countriesSearchView = countriesSearchView;
    this.countriesList = countriesList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the new root that bind expects.
    View root = inflater.inflate(R.layout.fragment_country, parent, false);
    if (attachToParent) {
      // This overload needs a non-null parent when attachToParent is true, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and keeps the failing value after a break. A layout
    // missing both countriesInfoView and countriesList reports countriesInfoView.
    missingId: {
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = rootView.findViewById(id);
      if (topAppBar == null) {
        break missingId;
      }
      id = R.id.countriesInfoView;
      TextView countriesInfoView = rootView.findViewById(id);
      if (countriesInfoView == null) {
        break missingId;
      }
      id = R.id.countriesSearchView;
      SearchView countriesSearchView = rootView.findViewById(id);
      if (countriesSearchView == null) {
        break missingId;
      }
      id = R.id.countriesList;
      RecyclerView countriesList = rootView.findViewById(id);
      if (countriesList == null) {
        break missingId;
      }
      // Runs only when all four views exist; a root that is not a LinearLayout fails the cast.
      return new FragmentCountryBinding((LinearLayout) rootView, topAppBar, countriesInfoView, countriesSearchView, countriesList);
    }
    // The stored id becomes a resource name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
