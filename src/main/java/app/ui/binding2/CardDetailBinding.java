/*
 * Binds the card_detail layout's two cards, two image views, a text view and a plain View to typed
 * fields. Callers use an inflate overload, which inflates the layout, optionally adds it to parent
 * and calls bind, or call bind directly on an already inflated root. bind looks the six views up
 * in constructor order, stops at the first missing one with a NullPointerException, and stores the
 * root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardDetailBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View, so the layout may use any view class under this id.
     */
    @NonNull
    public final View dividerView;

    /**
     * imageView becomes firstIcon and imageView2 secondIcon; the plain view argument is stored as
     * dividerView.
     */
    public CardDetailBinding(@NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view, @NonNull ImageView imageView2) {
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.firstIcon = imageView;
        this.titleText = textView;
        this.dividerView = view;
        this.secondIcon = imageView2;
    }

    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so inflate returns the layout's own root, which is what bind
        // expects; addView attaches it afterwards if requested.
        View root = inflater.inflate(R.layout.card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CardDetailBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being looked up; breaking out keeps it for the error message.
        missingId: {
            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }
            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.view;
            // Only presence is checked here; no cast to a narrower type happens.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            CardDetailBinding binding = new CardDetailBinding(materialCardView, materialCardView2, imageView, textView, view, imageView2);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: with both cards present but imageView absent, id holds the imageView id and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
