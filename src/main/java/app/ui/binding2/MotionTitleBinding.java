package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Holds a MotionLayout root and its title.
 */
public final class MotionTitleBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TextView title;

  /**
   * Both arguments are stored unchanged.
   */
  public MotionTitleBinding(@NonNull MotionLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }
}
