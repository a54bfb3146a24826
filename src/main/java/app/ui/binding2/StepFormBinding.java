/*
 * Binds a multi-step form layout with a step bar, toolbar, two recycler views, a progress layout,
 * step and description views, and several buttons. inflate inflates the layout and calls bind;
 * bind finds twelve children in order and throws on the first one not found, then constructs the
 * binding and stores the root for getRoot. Three buttons are each exposed through two fields, so
 * either name reaches the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

public final class StepFormBinding {
    /**
     * Same object as primaryAction; both come from the view with id firstButton.
     */
    @NonNull
    public final Button primaryButton;

    /**
     * Same object as secondaryAction; both come from the view with id secondButton.
     */
    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final StepBarView stepBar;

    /**
     * Same object as buttonSkipSection; both come from the view with id thirdButton.
     */
    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button addressAddExtraButton;

    @NonNull
    public final Button identificationAddExtraButton;

    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Filled from the view with id recyclerView.
     */
    @NonNull
    public final RecyclerView sectionRecycler;

    /**
     * Filled from the view with id innerRecyclerView.
     */
    @NonNull
    public final RecyclerView documentRecycler;

    @NonNull
    public final Button buttonSkipSection;

    @NonNull
    public final Button primaryAction;

    @NonNull
    public final Button secondaryAction;

    /**
     * Declared as a plain View, so any widget type under this id passes bind; registerDescView
     * below works the same way.
     */
    @NonNull
    public final View registerStepView;

    @NonNull
    public final View registerDescView;

    /**
     * Parameters follow bind's lookup order. firstButton, secondButton and thirdButton are each
     * stored in two fields, so a listener or state set through one field shows through the other.
     */
    public StepFormBinding(@NonNull final Button firstButton,
            @NonNull final RecyclerView recyclerView,
            @NonNull final RecyclerView innerRecyclerView,
            @NonNull final Button secondButton,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final StepBarView stepBar,
            @NonNull final Button thirdButton,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final Button addressAddExtraButton,
            @NonNull final Button identificationAddExtraButton,
            @NonNull final View registerStepView,
            @NonNull final View registerDescView) {
        this.addressAddExtraButton = addressAddExtraButton;
        this.identificationAddExtraButton = identificationAddExtraButton;
        this.primaryButton = firstButton;
        this.secondaryButton = secondButton;
        this.progressLayout = progressLayout;
        this.stepBar = stepBar;
        this.thirdButton = thirdButton;
        this.toolbarView = topAppBar;
        this.sectionRecycler = recyclerView;
        this.documentRecycler = innerRecyclerView;
        this.buttonSkipSection = thirdButton;
        this.primaryAction = firstButton;
        this.secondaryAction = secondButton;
        this.registerStepView = registerStepView;
        this.registerDescView = registerDescView;
    }

    /**
     * Written by bind after construction; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static StepFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static StepFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static StepFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false in the call so root is the layout that bind searches; addView runs only
        // when requested.
        View root = inflater.inflate(R.layout.step_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static StepFormBinding bind(@NonNull View rootView) {
        // Example: if stepBar is absent, five lookups pass, id stays R.id.stepBar and the message
        // names it.
        int id;
        missingId: {
            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.innerRecyclerView;
            RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (innerRecyclerView == null) {
                break missingId;
            }
            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.addressAddExtraButton;
            Button addressAddExtraButton = ViewBindings.findChildViewById(rootView, id);
            if (addressAddExtraButton == null) {
                break missingId;
            }
            id = R.id.identificationAddExtraButton;
            Button identificationAddExtraButton = ViewBindings.findChildViewById(rootView, id);
            if (identificationAddExtraButton == null) {
                break missingId;
            }
            id = R.id.registerStepView;
            View registerStepView = ViewBindings.findChildViewById(rootView, id);
            if (registerStepView == null) {
                break missingId;
            }
            id = R.id.registerDescView;
            View registerDescView = ViewBindings.findChildViewById(rootView, id);
            if (registerDescView == null) {
                break missingId;
            }
            // Several Button and RecyclerView arguments sit next to each other, so a misordered
            // call compiles and binds the wrong views.
            StepFormBinding binding = new StepFormBinding(firstButton, recyclerView, innerRecyclerView, secondButton, progressLayout, stepBar, thirdButton, topAppBar, addressAddExtraButton, identificationAddExtraButton, registerStepView, registerDescView);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
