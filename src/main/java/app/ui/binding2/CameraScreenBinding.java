/*
 * Binds the views of fragment_document_create. inflate builds the tree, and bind looks up
 * twenty-six required views by id and passes them to the constructor, which copies them into
 * fields; bind then records the root. Several fields are second names for one view: previewView
 * and textureView both hold the cropListener view, secondButton and nextButton the confirmListener
 * button, thirdButton and tryAgainButton the retakeListener button, fourthButton and uploadBtn the
 * uploadListener button, and firstText and titleView the headerText view. A change made through
 * either name of such a pair is seen through the other.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.StepBarView;

public final class CameraScreenBinding {
    /**
     * Holds the Button found under R.id.buttonLayout.
     */
    @NonNull
    public final Button firstButton;

    /**
     * The button from R.id.confirmListener; nextButton holds the same instance.
     */
    @NonNull
    public final Button secondButton;

    /**
     * The PreviewView from R.id.cropListener, also stored in textureView.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView imageView;

    /**
     * The TextView from R.id.headerText, shared with titleView.
     */
    @NonNull
    public final TextView firstText;

    /**
     * From R.id.retakeListener; the same button as tryAgainButton.
     */
    @NonNull
    public final Button thirdButton;

    /**
     * secondText is the view under R.id.cameraErrorText, and thirdText the one under
     * R.id.permissionText.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The LinearLayout found under R.id.optionsContainer.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * From R.id.uploadListener; the same button as uploadBtn.
     */
    @NonNull
    public final Button fourthButton;

    /**
     * fifthButton comes from R.id.manualListener, and fourthText from R.id.selfieText.
     */
    @NonNull
    public final Button fifthButton;

    @NonNull
    public final TextView fourthText;

    /**
     * From R.id.toolbar; stepBarView comes from R.id.stepBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final StepBarView stepBarView;

    /**
     * Typed PreviewView and filled from the same argument as previewView, not from an id of its
     * own.
     */
    @NonNull
    public final PreviewView textureView;

    /**
     * A second name for fourthButton.
     */
    @NonNull
    public final Button uploadBtn;

    @NonNull
    public final Button primaryBtn;

    @NonNull
    public final Button secondaryBtn;

    @NonNull
    public final Button sampleBtn;

    /**
     * primaryBtn, secondaryBtn, sampleBtn and cameraButton are all plain Buttons found under ids
     * of the same name, so only those ids keep them apart.
     */
    @NonNull
    public final Button cameraButton;

    @NonNull
    public final TextView tvModeSelection;

    @NonNull
    public final TextView countryView;

    /**
     * A second name for thirdButton.
     */
    @NonNull
    public final Button tryAgainButton;

    /**
     * addAnotherSideButton, numberView, takeAPhotoButton and browseFileButton are the last four
     * lookups in bind, and each keeps its id name as its field name.
     */
    @NonNull
    public final Button addAnotherSideButton;
    @NonNull
    public final TextView numberView;

    @NonNull
    public final Button takeAPhotoButton;

    @NonNull
    public final Button browseFileButton;

    /**
     * A second name for firstText.
     */
    @NonNull
    public final TextView titleView;

    /**
     * A second name for secondButton.
     */
    @NonNull
    public final Button nextButton;

    /**
     * Parameters follow bind's lookup order and are mostly named after ids, while the fields use
     * other names. The assignments below are the only record of which view lands in which field.
     */
    public CameraScreenBinding(@NonNull Button buttonLayout,
        @NonNull Button confirmListener, @NonNull PreviewView cropListener,
        @NonNull TextView cropText,
        @NonNull TextView docsText, @NonNull ImageView iconImage, @NonNull TextView headerText,
        @NonNull Button retakeListener, @NonNull TextView cameraErrorText,
        @NonNull TextView permissionText,
        @NonNull LinearLayout optionsContainer, @NonNull StepBarView stepBar,
        @NonNull Button uploadListener, @NonNull MaterialToolbar toolbar,
        @NonNull Button manualListener, @NonNull TextView selfieText,
        @NonNull Button primaryBtn, @NonNull Button secondaryBtn, @NonNull Button sampleBtn,
        @NonNull Button cameraButton, @NonNull TextView tvModeSelection,
        @NonNull TextView countryView, @NonNull Button addAnotherSideButton, @NonNull TextView numberView,
        @NonNull Button takeAPhotoButton, @NonNull Button browseFileButton) {
        this.numberView = numberView;
        this.takeAPhotoButton = takeAPhotoButton;
        this.browseFileButton = browseFileButton;
        this.firstButton = buttonLayout;
        this.secondButton = confirmListener;
        this.previewView = cropListener;
        this.imageView = iconImage;
        this.firstText = headerText;
        this.thirdButton = retakeListener;
        this.secondText = cameraErrorText;
        this.thirdText = permissionText;
        this.container = optionsContainer;
        this.fourthButton = uploadListener;
        this.fifthButton = manualListener;
        this.fourthText = selfieText;
        this.toolbarView = toolbar;
        this.stepBarView = stepBar;
        // Reuses cropListener, so previewView and textureView are one object, and a change made
        // through either field is seen through the other.
        this.textureView = cropListener;
        this.uploadBtn = uploadListener;
        this.primaryBtn = primaryBtn;
        this.secondaryBtn = secondaryBtn;
        this.sampleBtn = sampleBtn;
        this.cameraButton = cameraButton;
        this.tvModeSelection = tvModeSelection;
        this.countryView = countryView;
        // Reuses retakeListener, which is already stored as thirdButton.
        this.tryAgainButton = retakeListener;
        this.addAnotherSideButton = addAnotherSideButton;
        // headerText, and on the next line confirmListener, are each stored a second time,
        // matching firstText and secondButton.
        this.titleView = headerText;
        this.nextButton = confirmListener;
    }

    /**
     * Holds the view that bind searched; only bind writes it, after construction.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the root recorded by bind: the top view of fragment_document_create when the binding
     * came from inflate.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    /**
     * Without a parent, the root's layout width and height are not applied, and the caller must
     * attach the view.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true makes parent supply the layout params and receive the view.
        return inflate(inflater, parent, true);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than parent, which
        // is the view bind must search.
        View root = inflater.inflate(R.layout.fragment_document_create, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing view throws with the root already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CameraScreenBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the first absent view.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are absent; buttonLayout is
            // checked first.
            id = R.id.buttonLayout;
            Button buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.confirmListener;
            Button confirmListener = ViewBindings.findChildViewById(rootView, id);
            if (confirmListener == null) {
                break missingId;
            }
            id = R.id.cropListener;
            // The typed local inserts a cast, so a view under R.id.cropListener that is not a
            // PreviewView throws ClassCastException rather than the missing-view error.
            PreviewView cropListener = ViewBindings.findChildViewById(rootView, id);
            if (cropListener == null) {
                break missingId;
            }
            id = R.id.cropText;
            TextView cropText = ViewBindings.findChildViewById(rootView, id);
            if (cropText == null) {
                break missingId;
            }
            id = R.id.docsText;
            TextView docsText = ViewBindings.findChildViewById(rootView, id);
            if (docsText == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.retakeListener;
            Button retakeListener = ViewBindings.findChildViewById(rootView, id);
            if (retakeListener == null) {
                break missingId;
            }
            id = R.id.cameraErrorText;
            TextView cameraErrorText = ViewBindings.findChildViewById(rootView, id);
            if (cameraErrorText == null) {
                break missingId;
            }
            id = R.id.permissionText;
            TextView permissionText = ViewBindings.findChildViewById(rootView, id);
            if (permissionText == null) {
                break missingId;
            }
            id = R.id.optionsContainer;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }
            id = R.id.stepBar;
            StepBarView stepBar = ViewBindings.findChildViewById(rootView, id);
            if (stepBar == null) {
                break missingId;
            }
            id = R.id.uploadListener;
            Button uploadListener = ViewBindings.findChildViewById(rootView, id);
            if (uploadListener == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.manualListener;
            Button manualListener = ViewBindings.findChildViewById(rootView, id);
            if (manualListener == null) {
                break missingId;
            }
            id = R.id.selfieText;
            TextView selfieText = ViewBindings.findChildViewById(rootView, id);
            if (selfieText == null) {
                break missingId;
            }
            id = R.id.primaryBtn;
            Button primaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (primaryBtn == null) {
                break missingId;
            }
            id = R.id.secondaryBtn;
            Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (secondaryBtn == null) {
                break missingId;
            }
            id = R.id.sampleBtn;
            Button sampleBtn = ViewBindings.findChildViewById(rootView, id);
            if (sampleBtn == null) {
                break missingId;
            }
            id = R.id.cameraButton;
            Button cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            id = R.id.tvModeSelection;
            TextView tvModeSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvModeSelection == null) {
                break missingId;
            }
            id = R.id.countryView;
            TextView countryView = ViewBindings.findChildViewById(rootView, id);
            if (countryView == null) {
                break missingId;
            }
            id = R.id.addAnotherSideButton;
            Button addAnotherSideButton = ViewBindings.findChildViewById(rootView, id);
            if (addAnotherSideButton == null) {
                break missingId;
            }
            id = R.id.numberView;
            TextView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }
            id = R.id.takeAPhotoButton;
            Button takeAPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takeAPhotoButton == null) {
                break missingId;
            }
            id = R.id.browseFileButton;
            Button browseFileButton = ViewBindings.findChildViewById(rootView, id);
            if (browseFileButton == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters. Many arguments are Buttons
            // or TextViews, so a swap compiles and puts a view in another field.
            CameraScreenBinding binding = new CameraScreenBinding(buttonLayout, confirmListener, cropListener, cropText, docsText, iconImage, headerText, retakeListener, cameraErrorText, permissionText, optionsContainer, stepBar, uploadListener, toolbar, manualListener, selfieText, primaryBtn, secondaryBtn, sampleBtn, cameraButton, tvModeSelection, countryView, addAnotherSideButton, numberView, takeAPhotoButton, browseFileButton);
            // Set after the constructor, which takes no root.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName returns the package-qualified name; when the step bar is absent, for
        // example, the message ends in :id/stepBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
