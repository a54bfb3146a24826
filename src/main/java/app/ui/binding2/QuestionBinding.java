/*
 * Binds the views of the questions_item layout, rooted in a LinearLayout, to typed fields. The
 * fields are a question block with title, info icon, value text and a radio group of two buttons,
 * plus a document block. The document block holds one DetailsSectionBinding, five ImageRowBinding3
 * rows and five TextViews. inflate inflates the layout, optionally attaches it, then calls bind.
 * bind checks nineteen child ids in order, then wraps six of the found views in their own bindings
 * before constructing the holder. The constructor is private, so bind is the only way to obtain an
 * instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * Views of a questions_item row: the question with its info icon and two answer radios, the
 * document section with its upload part and five photo rows, and five uploaded document names.
 */
public final class QuestionBinding {
    /**
     * Private, unlike the other fields; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RadioGroup radioLayoutView;
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final LinearLayout documentLayout;
    /**
     * Built in bind by DetailsSectionBinding.bind on the view found under uploadSection, not
     * looked up as a typed view.
     */
    @NonNull
    public final DetailsSectionBinding uploadSection;
    /**
     * Each of the five row fields is built by ImageRowBinding3.bind on the plain View found under
     * the matching row id.
     */
    @NonNull
    public final ImageRowBinding3 firstRow;
    @NonNull
    public final ImageRowBinding3 secondRow;
    @NonNull
    public final ImageRowBinding3 thirdRow;
    @NonNull
    public final ImageRowBinding3 fourthRow;
    @NonNull
    public final ImageRowBinding3 fifthRow;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    /**
     * Private, so every instance comes from bind with all nineteen lookups already done. Many
     * parameters share a type, such as five ImageRowBinding3 and seven TextView, so their order
     * must match bind's argument list.
     */
    private QuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout questionLayout,
            @NonNull TextView titleText, @NonNull ImageView infoIcon, @NonNull TextView valueText,
            @NonNull RadioGroup radioLayoutView, @NonNull AppCompatRadioButton firstRadio,
            @NonNull AppCompatRadioButton secondRadio, @NonNull LinearLayout documentLayout,
            @NonNull DetailsSectionBinding uploadSection, @NonNull ImageRowBinding3 firstRow,
            @NonNull ImageRowBinding3 secondRow, @NonNull ImageRowBinding3 thirdRow,
            @NonNull ImageRowBinding3 fourthRow, @NonNull ImageRowBinding3 fifthRow,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.rootView = rootView;
        this.questionLayout = questionLayout;
        this.titleText = titleText;
        this.infoIcon = infoIcon;
        this.valueText = valueText;
        this.radioLayoutView = radioLayoutView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.documentLayout = documentLayout;
        this.uploadSection = uploadSection;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching and added below only when attachToParent is true,
        // in which case parent must be non-null.
        View root = inflater.inflate(R.layout.questions_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static QuestionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the layout's field order, not alphabetical order. A break leaves id at
        // the first view not found, and later ids are not searched.
        missingId: {
            id = R.id.questionLayout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.radioLayoutView;
            RadioGroup radioLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (radioLayoutView == null) {
                break missingId;
            }
            id = R.id.firstRadio;
            AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }
            id = R.id.secondRadio;
            AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }
            id = R.id.documentLayout;
            LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentLayout == null) {
                break missingId;
            }
            id = R.id.uploadSection;
            // Taken as a plain View so that any view type passes the null check; it is typed later
            // by DetailsSectionBinding.bind.
            View uploadSection = ViewBindings.findChildViewById(rootView, id);
            if (uploadSection == null) {
                break missingId;
            }
            id = R.id.firstRow;
            // The five rows are likewise found as plain Views, and only their presence is checked
            // here.
            View firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            id = R.id.secondRow;
            View secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.thirdRow;
            View thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            id = R.id.fourthRow;
            View fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }
            id = R.id.fifthRow;
            View fifthRow = ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }
            // The six nested bind calls run only after all nineteen lookups succeed. They are
            // outside the missing-id path, so whatever they throw passes straight out of this
            // method. The root cast throws ClassCastException if the root is not a LinearLayout.
            return new QuestionBinding((LinearLayout) rootView, questionLayout, titleText, infoIcon,
                    valueText, radioLayoutView, firstRadio, secondRadio, documentLayout,
                    DetailsSectionBinding.bind(uploadSection), ImageRowBinding3.bind(firstRow),
                    ImageRowBinding3.bind(secondRow), ImageRowBinding3.bind(thirdRow),
                    ImageRowBinding3.bind(fourthRow), ImageRowBinding3.bind(fifthRow), firstText,
                    secondText, thirdText, fourthText, fifthText);
        }
        // Only reached by a break; for example, if secondRadio is missing, id holds its id and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
