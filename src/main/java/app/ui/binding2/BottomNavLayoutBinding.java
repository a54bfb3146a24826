/*
 * Wraps a layout whose ConstraintLayout root holds a bottom navigation view, a frame container and
 * an overlay view. inflate builds the tree with no parent and hands it to bind. bind looks up the
 * three children and throws with the resource name of the first one it cannot find. The
 * constructor only stores what it is given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravenor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavLayoutBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View overlayView;

  /**
   * All references are stored unchanged; none are looked up here.
   */
  public BottomNavLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout container,
      @NonNull View overlayView) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.overlayView = overlayView;
  }

  @NonNull
  public static BottomNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root; the caller attaches
    // it to a hierarchy later.
    return bind(inflater.inflate(R.layout.bottom_nav_layout, null, false));
  }

  /**
   * Binds an already inflated view; the root must be a ConstraintLayout.
   */
  @NonNull
  public static BottomNavLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still names the first view that
    // was missing.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // View.findViewById also matches rootView itself, not only its descendants.
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.overlayView;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }
      // The cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new BottomNavLayoutBinding((ConstraintLayout) rootView, bottomNavigation, container,
          overlayView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
