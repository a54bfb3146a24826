/*
 * Binds the card_detail2 layout to typed view references, so callers reach its fourteen views
 * without repeated lookups. Callers either call inflate, which creates the layout and passes the
 * new root to bind, or call bind on an existing tree. bind finds each required child by id and
 * hands the three row children to ItemRowBinding2.bind for their own lookups. It throws a
 * NullPointerException naming the first id it cannot find, and it keeps the root view for getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Every public field is final and assigned once in the constructor; bind fills them with views
 * taken from one view tree.
 */
public final class CardDetail2Binding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Nested binding for a row child; its text views come from ItemRowBinding2.bind, not from
     * lookups in this class.
     */
    @NonNull
    public final ItemRowBinding2 firstRow;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ItemRowBinding2 secondRow;

    @NonNull
    public final ItemRowBinding2 thirdRow;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button okButton;

    /**
     * Parameter order differs from field order: rows come first and rootCard last, matching the
     * order in which bind finds the views, so adding a view means keeping both lists in step.
     */
    public CardDetail2Binding(@NonNull ItemRowBinding2 firstRow, @NonNull ItemRowBinding2 secondRow,
            @NonNull ItemRowBinding2 thirdRow, @NonNull Button primaryButton,
            @NonNull Button cancelButton, @NonNull Button okButton, @NonNull ImageView iconImage,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView labelText, @NonNull TextView valueText,
            @NonNull TextView messageText, @NonNull MaterialButton confirmButton,
            @NonNull MaterialCardView rootCard) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.rootCard = rootCard;
    }

    /**
     * Set only by bind after the constructor returns, so an instance built directly with the
     * constructor holds null here.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        // Returns whatever bind stored, which is the same view object that was cast to rootCard.
        return boundRoot;
    }

    @NonNull
    public static CardDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CardDetail2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent must be non-null here, because attachToParent is true and addView is called
        // on it.
        return inflate(inflater, parent, true);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since addView is then
     * called on it directly.
     */
    @NonNull
    public static CardDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build the root's layout
        // params from it; attaching is done separately by addView.
        View root = inflater.inflate(R.layout.card_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing the exception is thrown after the root
        // has already joined parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CardDetail2Binding bind(@NonNull View rootView) {
        // Holds the id tried last; after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared throw below; reaching
        // the end of the block means every view was found, and the method returns.
        missingId: {
            id = R.id.firstRow;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when the root is not a ViewGroup, so such a root fails at this first lookup.
            View firstRowView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowView == null) {
                break missingId;
            }
            // Each row binding is built as soon as its row is found, so ItemRowBinding2.bind can
            // throw with one of its own ids before the later views here are checked.
            ItemRowBinding2 firstRow = ItemRowBinding2.bind(firstRowView);
            id = R.id.secondRow;
            View secondRowView = ViewBindings.findChildViewById(rootView, id);
            if (secondRowView == null) {
                break missingId;
            }
            ItemRowBinding2 secondRow = ItemRowBinding2.bind(secondRowView);
            id = R.id.thirdRow;
            View thirdRowView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowView == null) {
                break missingId;
            }
            ItemRowBinding2 thirdRow = ItemRowBinding2.bind(thirdRowView);
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The card is the layout's root: the wallet list's item view.
            MaterialCardView rootCard = (MaterialCardView) rootView;
            CardDetail2Binding binding = new CardDetail2Binding(firstRow, secondRow, thirdRow, primaryButton, cancelButton, okButton, iconImage, contentLayout, titleText, labelText, valueText, messageText, confirmButton, rootCard);
            // Kept for getRoot; the constructor takes no root parameter, so the root is set on the
            // finished binding.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if all three rows are found but primaryButton is not, id still holds
        // R.id.primaryButton, and getResourceName returns its full package:id/primaryButton name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
