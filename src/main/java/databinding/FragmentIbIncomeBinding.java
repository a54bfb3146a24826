/*
 * Gives typed access to the fragment_ib_income layout's toolbar, filter chip, two buttons, loading
 * indicator and empty-state text. inflate produces the view tree and forwards it to bind. bind
 * resolves the six children in a fixed order. The first absent one ends the lookup with an
 * exception naming it, and the root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class FragmentIbIncomeBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final Chip chipFilters;

  @NonNull
  public final Button btnPreferences;

  @NonNull
  public final Button btnClearFilters;

  @NonNull
  public final ProgressBar viewLoading;

  @NonNull
  public final TextView emptyJalnoNorView;

  /**
   * Public constructor that stores its arguments unchecked; bind is the path that proves each view
   * exists.
   */
  public FragmentIbIncomeBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull Chip chipFilters, @NonNull Button btnPreferences, @NonNull Button btnClearFilters, @NonNull ProgressBar viewLoading, @NonNull TextView emptyJalnoNorView) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.chipFilters = chipFilters;
    this.btnPreferences = btnPreferences;
    this.btnClearFilters = btnClearFilters;
    this.viewLoading = viewLoading;
    this.emptyJalnoNorView = emptyJalnoNorView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that every inflate result is built around.
    return root;
  }

  @NonNull
  public static FragmentIbIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent; the explicit
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_ib_income, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id just searched, and
    // success returns from inside the block.
    missingId: {
      id = R.id.toolbarView;
      // findViewById casts its result to the declared type, so each local must match the widget
      // type the layout uses for that id.
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      id = R.id.chipFilters;
      Chip chipFilters = rootView.findViewById(id);
      if (chipFilters == null) {
        break missingId;
      }
      id = R.id.btnPreferences;
      Button btnPreferences = rootView.findViewById(id);
      if (btnPreferences == null) {
        break missingId;
      }
      id = R.id.btnClearFilters;
      Button btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }
      id = R.id.viewLoading;
      ProgressBar viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Last lookup. If only this text view is missing, the five before it are found and the
      // message names emptyJalnoNorView.
      id = R.id.emptyJalnoNorView;
      TextView emptyJalnoNorView = rootView.findViewById(id);
      if (emptyJalnoNorView == null) {
        break missingId;
      }
      // The two Button arguments must keep their order, since swapping them compiles but binds the
      // wrong button.
      return new FragmentIbIncomeBinding((LinearLayout) rootView, toolbarView, chipFilters, btnPreferences, btnClearFilters, viewLoading, emptyJalnoNorView);
    }
    // The id left by the break becomes a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
