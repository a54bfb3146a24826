package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds every view of a profile card, including two nested row bindings and a details section.
 */
public final class ProfileCardBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageRowBinding3 headerRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final DetailsSectionBinding detailsSection;

    @NonNull
    public final ImageRowBinding3 footerRow;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView label1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final TextView label2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final TextView label3;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView footerText;

    /**
     * Many arguments share the TextView and ImageView types, so order matters. leftIcon becomes
     * iconOne, rightIconOne becomes icon2, and rightIconTwo becomes icon3. The label arguments
     * rowTextOne to rowTextThree map to label1 to label3.
     */
    public ProfileCardBinding(@NonNull final ConstraintLayout rootOld,
            @NonNull final ImageRowBinding3 rowHeaderSection,
            @NonNull final TextView labelTitle,
            @NonNull final TextView labelDescription,
            @NonNull final TextView labelValue,
            @NonNull final DetailsSectionBinding detailsSection,
            @NonNull final ImageRowBinding3 rowFooterSection,
            @NonNull final ImageView leftIcon,
            @NonNull final ImageButton headerCloseButton,
            @NonNull final TextView rowTextOne,
            @NonNull final ImageView rightIconOne,
            @NonNull final TextView rowTextTwo,
            @NonNull final ImageView rightIconTwo,
            @NonNull final TextView rowTextThree,
            @NonNull final Button bottomStatusStrip,
            @NonNull final TextView bottomHintText) {
        this.root = rootOld;
        this.headerRow = rowHeaderSection;
        this.titleText = labelTitle;
        this.subtitleText = labelDescription;
        this.valueText = labelValue;
        this.detailsSection = detailsSection;
        this.footerRow = rowFooterSection;
        this.iconOne = leftIcon;
        this.closeButton = headerCloseButton;
        this.label1 = rowTextOne;
        this.icon2 = rightIconOne;
        this.label2 = rowTextTwo;
        this.icon3 = rightIconTwo;
        this.label3 = rowTextThree;
        // bottomStatusStrip is a Button, stored as submitButton.
        this.submitButton = bottomStatusStrip;
        this.footerText = bottomHintText;
    }

}
