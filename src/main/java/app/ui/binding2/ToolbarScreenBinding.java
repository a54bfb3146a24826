/*
 * Binds a toolbar screen with two buttons, two item cards, address and scan texts, a document
 * button, containers and a progress overlay. inflate builds the layout, attaches it when asked and
 * passes its root to bind. bind finds twenty-five views below the root, wraps the two card views
 * in ItemCardBinding objects, throws naming the first absent id, and otherwise builds the binding
 * and records the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a screen layout with a toolbar.
 */
public final class ToolbarScreenBinding {

    /**
     * firstButton, secondButton and addDocumentButton share the Button type at slots 1, 11 and 25.
     */
    @NonNull public final Button firstButton;
    /**
     * contentContainer and footerContainer are both ConstraintLayouts, at argument slots 10 and
     * 14.
     */
    @NonNull public final ConstraintLayout contentContainer;
    @NonNull public final Button secondButton;
    /**
     * An ItemCardBinding made by bind from the firstSelector view, not the view itself.
     */
    @NonNull public final ItemCardBinding firstSelector;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final ConstraintLayout footerContainer;
    /**
     * Built the same way from the secondSelector view.
     */
    @NonNull public final ItemCardBinding secondSelector;
    @NonNull public final MaterialToolbar toolbar;
    /**
     * scanAddressText through zipCode are eight TextView arguments in a row, slots 17 to 24, after
     * the eight TextViews at slots 2 to 9; a shift inside either run compiles.
     */
    @NonNull public final TextView scanAddressText;
    @NonNull public final TextView scanIdText;
    @NonNull public final TextView zipCodeTitleText;
    @NonNull public final TextView cityTitleText;
    /**
     * street, city, state and zipCode carry the same names as the ids bind finds them by.
     */
    @NonNull public final TextView street;
    @NonNull public final TextView city;
    @NonNull public final TextView state;
    @NonNull public final TextView zipCode;
    @NonNull public final Button addDocumentButton;

    /**
     * The eight generic TextViews are accepted and not stored; the address texts are stored under
     * their own names.
     */
    public ToolbarScreenBinding(@NonNull Button firstButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull TextView messageText,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull TextView bottomText,
            @NonNull ConstraintLayout contentContainer,
            @NonNull Button secondButton,
            @NonNull ItemCardBinding firstSelector,
            @NonNull ProgressLayout progressLayout,
            @NonNull ConstraintLayout footerContainer,
            @NonNull ItemCardBinding secondSelector,
            @NonNull MaterialToolbar toolbar, @NonNull TextView scanAddressText, @NonNull TextView scanIdText, @NonNull TextView zipCodeTitleText, @NonNull TextView cityTitleText, @NonNull TextView street, @NonNull TextView city, @NonNull TextView state, @NonNull TextView zipCode, @NonNull Button addDocumentButton) {
        // Each field is written once, so the order of these assignments has no effect.
        this.addDocumentButton = addDocumentButton;
        this.firstButton = firstButton;
        this.contentContainer = contentContainer;
        this.secondButton = secondButton;
        this.firstSelector = firstSelector;
        this.progressLayout = progressLayout;
        this.footerContainer = footerContainer;
        this.secondSelector = secondSelector;
        this.toolbar = toolbar;
        this.scanAddressText = scanAddressText;
        this.scanIdText = scanIdText;
        this.zipCodeTitleText = zipCodeTitleText;
        this.cityTitleText = cityTitleText;
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
    }

    /**
     * Set only by bind; a binding built with the public constructor keeps null here.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view bind was given, the inflated layout root when inflate was used.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root element's layout_ attributes are not applied and
        // the caller must place the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attachToParent true, which needs a non-null parent.
        return inflate(inflater, parent, true);
    }

    /**
     * When attachToParent is true, parent must not be null, as addView is called on it.
     */
    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false returns the screen's own root for bind; a parent only contributes layout
        // params.
        View root = inflater.inflate(R.layout.screen_toolbar, parent, false);
        if (attachToParent) {
            // Attaching precedes bind, so the view is already in parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, naming the missing view once a break leaves the
        // block.
        int id;
        // Every failed null check breaks out here to the throw; the block only ends by returning
        // the binding.
        missingId: {
            id = R.id.firstButton;
            // findChildViewById looks only below rootView, so none of these views can be the
            // outermost layout element.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            // The eight generic TextView lookups are as mandatory as the rest: a layout lacking
            // captionText, for example, makes bind throw.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.bottomText;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.firstSelector;
            // Found as a plain View and handed to ItemCardBinding.bind; the constructor receives
            // the resulting binding.
            View firstSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (firstSelectorView == null) {
                break missingId;
            }
            // Binding the card happens mid-lookup, so it runs even when a later id is then found
            // missing.
            ItemCardBinding firstSelector = ItemCardBinding.bind(firstSelectorView);
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.footerContainer;
            ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }
            id = R.id.secondSelector;
            View secondSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (secondSelectorView == null) {
                break missingId;
            }
            // Second card, wrapped the same way before the toolbar lookup.
            ItemCardBinding secondSelector = ItemCardBinding.bind(secondSelectorView);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.scanAddressText;
            TextView scanAddressText = ViewBindings.findChildViewById(rootView, id);
            if (scanAddressText == null) {
                break missingId;
            }
            id = R.id.scanIdText;
            TextView scanIdText = ViewBindings.findChildViewById(rootView, id);
            if (scanIdText == null) {
                break missingId;
            }
            id = R.id.zipCodeTitleText;
            TextView zipCodeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeTitleText == null) {
                break missingId;
            }
            id = R.id.cityTitleText;
            TextView cityTitleText = ViewBindings.findChildViewById(rootView, id);
            if (cityTitleText == null) {
                break missingId;
            }
            id = R.id.street;
            TextView street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = R.id.zipCode;
            TextView zipCode = ViewBindings.findChildViewById(rootView, id);
            if (zipCode == null) {
                break missingId;
            }
            id = R.id.addDocumentButton;
            Button addDocumentButton = ViewBindings.findChildViewById(rootView, id);
            if (addDocumentButton == null) {
                break missingId;
            }
            // Twenty-five arguments in parameter order, each checked non-null above, with the two
            // card bindings at slots 12 and 15.
            ToolbarScreenBinding binding = new ToolbarScreenBinding(firstButton, titleText, subtitleText, hintText, messageText, labelText, valueText, captionText, bottomText, contentContainer, secondButton, firstSelector, progressLayout, footerContainer, secondSelector, toolbar, scanAddressText, scanIdText, zipCodeTitleText, cityTitleText, street, city, state, zipCode, addDocumentButton);
            // The constructor has no parameter for the root, so it is recorded here for getRoot.
            binding.boundRoot = rootView;
            return binding;
        }
        // If only scanIdText is missing, seventeen lookups succeed, the eighteenth breaks with id
        // holding R.id.scanIdText, and the message ends in id/scanIdText.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers handling an incomplete layout must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
