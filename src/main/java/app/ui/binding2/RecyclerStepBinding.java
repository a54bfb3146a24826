/*
 * Binds a step screen holding a recycler list, a progress layout, a step bar, a nested navigation
 * binding and a toolbar. The inflate overloads end in the three-argument one, which inflates,
 * attaches when asked and calls bind. bind checks five children in order and binds the navigation
 * child through ButtonLayoutBinding.bind. It throws naming the first missing id, and on success
 * records rootView in boundRoot for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

public final class RecyclerStepBinding {
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ButtonLayoutBinding navigation;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StepBarView stepBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter named root receives the RecyclerView that bind found, and it is stored in
   * recycler.
   */
  public RecyclerStepBinding(@NonNull RecyclerView root,
      @NonNull ProgressLayout progress, @NonNull StepBarView stepBar,
      @NonNull ButtonLayoutBinding navigation, @NonNull MaterialToolbar toolbar) {
    this.progress = progress;
    this.navigation = navigation;
    this.recycler = root;
    this.stepBar = stepBar;
    this.toolbar = toolbar;
  }

    /**
     * Filled by bind after construction; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RecyclerStepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RecyclerStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RecyclerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if given, only sets the layout params here; the root stays detached until the
        // check below.
        View root = inflater.inflate(R.layout.fragment_lead_step_6, parent, false);
        if (attachToParent) {
            // Attaching comes before bind, so a missing child throws with the root already added.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RecyclerStepBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried; with recycler and progress present but stepBar missing, the
        // error names R.id.stepBar.
        missingId: {
            id = R.id.recycler;
            // Only children of rootView are searched, so the root itself cannot be taken as the
            // recycler.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.navigation;
            View navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            // Errors from the nested bind come out here, before toolbar is looked up.
            ButtonLayoutBinding navigation = ButtonLayoutBinding.bind(navigationView);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            RecyclerStepBinding binding = new RecyclerStepBinding(recycler, progress, stepBar, navigation, toolbar);
            // The root is kept as a plain View, so its type is never checked.
            binding.boundRoot = rootView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
