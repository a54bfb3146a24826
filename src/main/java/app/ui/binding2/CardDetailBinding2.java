package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Card detail binding nesting three item row bindings alongside its own buttons, texts, icon and
 * content layout.
 */
public final class CardDetailBinding2 {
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
     * Arguments start with the three rows and end with the root card, unlike the field order;
     * swapping same-typed arguments compiles but binds the wrong views, so keep positions matched
     * with callers.
     */
    public CardDetailBinding2(@NonNull ItemRowBinding2 firstRow, @NonNull ItemRowBinding2 secondRow,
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
}
