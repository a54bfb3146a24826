package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Keeps only the progress overlay and root. The toolbar and the three other constraint groups are
 * accepted but dropped.
 */
public final class ProgressToolbarBinding2 {
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ConstraintLayout root;

  public ProgressToolbarBinding2(@NonNull ConstraintLayout rightGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressLayout progress,
      @NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout titleGroup) {
    this.progress = progress;
    this.root = root;
  }
}
