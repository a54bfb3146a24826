package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the title; the root passed in is not stored.
 */
public final class TitledLayoutBinding {
  @NonNull
  public final TextView title;

  public TitledLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.title = title;
  }
}
