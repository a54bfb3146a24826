/*
 * Binds a form screen that pairs two text inputs and their layouts with a recycler list, a step
 * bar, a toolbar, a progress layout and a nested navigation binding. The inflate overloads reduce
 * to one that inflates, attaches when asked and calls bind. bind looks up nine children in order
 * and binds the navigation child through ButtonLayoutBinding.bind. It throws naming the first
 * missing id; on success it records the root in boundRoot for getRoot. The root is never cast, so
 * any view type is accepted.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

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

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order: toolbar comes before recyclerView, matching bind's
   * call.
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
    this.secondLayout = secondLayout;
    this.toolbar = toolbar;
  }

    /**
     * Assigned by bind after the constructor returns; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns whatever view bind was given as rootView.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates on its own with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must not be null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Given a parent and false, the inflater builds layout params for that parent but leaves
        // the root detached.
        View root = inflater.inflate(R.layout.fragment_login_form_recycler, parent, false);
        if (attachToParent) {
            // Runs before bind, so a missing child throws with the root already in parent; a null
            // parent throws here instead.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RecyclerFormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and survives a break; if every view through stepBar exists
        // but navigation is absent, id equals R.id.navigation in the message.
        missingId: {
            id = R.id.firstInput;
            // Searches only the descendants of rootView.
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.firstLayout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.secondLayout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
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
            // Any failure inside ButtonLayoutBinding.bind surfaces here, before toolbar and
            // recyclerView are checked.
            ButtonLayoutBinding navigation = ButtonLayoutBinding.bind(navigationView);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The views are passed in lookup order, which matches the constructor's parameter
            // order.
            RecyclerFormBinding binding = new RecyclerFormBinding(firstInput, firstLayout, secondInput, secondLayout, progress, stepBar, navigation, toolbar, recyclerView);
            // Set after construction because the constructor takes no root.
            binding.boundRoot = rootView;
            return binding;
        }
        // Turns the failing id into package:type/entry text; an id not known to the resources
        // throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
