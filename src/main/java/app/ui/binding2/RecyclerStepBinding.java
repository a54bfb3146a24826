package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Keeps only the progress overlay and navigation binding; the root list, step bar and toolbar are
 * discarded.
 */
public final class RecyclerStepBinding {
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ButtonLayoutBinding navigation;

  public RecyclerStepBinding(@NonNull RecyclerView root,
      @NonNull ProgressLayout progress, @NonNull StepBarView stepBar,
      @NonNull ButtonLayoutBinding navigation, @NonNull MaterialToolbar toolbar) {
    this.progress = progress;
    this.navigation = navigation;
  }
}
