package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds a bottom navigation bar and the frame that sits beside it under one root.
 */
public final class BottomNavLayoutBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  /**
   * All three references are stored unchanged; none are looked up here.
   */
  public BottomNavLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout container) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }
}
