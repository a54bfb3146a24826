/*
 * Binds radio_list: a LinearLayout root holding two AppCompatRadioButtons, an ImageView, a
 * RecyclerView, two TextViews, a MaterialCardView and a RadioGroup. inflate creates the tree and
 * hands its root to bind, which looks up the eight child views in order and throws with the
 * resource name of the first absent one. Otherwise bind casts the root and passes everything to
 * the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class RadioListBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * firstRadio and secondRadio are looked up independently of radioGroup, so the binding does
     * not record whether the group contains them.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    @NonNull
    public final ImageView imageView;

    /**
     * The binding only exposes the list and sets no adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleText and subtitleText are both TextViews, told apart only by id and argument position.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView subtitleText;

    public RadioListBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio,
        @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText, @NonNull MaterialCardView cardView,
        @NonNull RadioGroup radioGroup, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.radioGroup = radioGroup;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns rootView: the view bind received, cast to LinearLayout.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RadioListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.radio_list, parent, false);
        if (attachToParent) {
            // The root is attached before bind, so an absent view throws with the root already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RadioListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it names the first absent view.
        int id;
        missingId: {
            id = R.id.firstRadio;
            // The view under this id must be an AppCompatRadioButton or a subclass of it;
            // otherwise the cast in the typed local throws ClassCastException.
            AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }
            id = R.id.secondRadio;
            AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The cast requires radio_list's root to be a LinearLayout; with another root type, it
            // throws after all eight lookups succeeded.
            return new RadioListBinding((LinearLayout) rootView, firstRadio, secondRadio, imageView, recyclerView, titleText, cardView, radioGroup, subtitleText);
        }
        // A missing card, for example, gives a message ending in :id/cardView after the package
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
