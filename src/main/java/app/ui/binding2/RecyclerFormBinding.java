package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * Keeps seven of the nine views; secondLayout and toolbar are accepted but not stored.
 */
public final class RecyclerFormBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final StepBarView stepBar;

  @NonNull
  public final ButtonLayoutBinding navigation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two TextInputEditText arguments are positional, so firstInput and secondInput must not be
   * swapped by callers.
   */
  public RecyclerFormBinding(@NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondLayout, @NonNull ProgressLayout progress,
      @NonNull StepBarView stepBar, @NonNull ButtonLayoutBinding navigation,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.progress = progress;
    this.stepBar = stepBar;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
  }

}
