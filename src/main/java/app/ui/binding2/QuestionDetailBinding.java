/*
 * Holds the views of a question list row whose root is a ConstraintLayout. They are two groups of
 * three AppCompatRadioButton options, a document ConstraintLayout with a DetailsSectionBinding and
 * five ImageRowBinding3 rows, and a title. Three note TextViews and five numbered title TextViews
 * complete the row. The class has no inflate or bind, so the public constructor is the only way to
 * create one. It stores its twenty-two arguments unchecked, and getRoot returns the root.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an item_question_list row: two groups of three answer options, the document section
 * with its upload part and five photo rows, the title, three question notes and five name views.
 * The views are looked up by the adapter and passed in the order of the parameters.
 */
public final class QuestionDetailBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The six options are separate fields with no RadioGroup here, so any grouping between them is
     * up to the caller.
     */
    @NonNull
    public final AppCompatRadioButton firstGroupOption1;
    @NonNull
    public final AppCompatRadioButton firstGroupOption2;
    @NonNull
    public final AppCompatRadioButton firstGroupOption3;
    @NonNull
    public final AppCompatRadioButton secondGroupOption1;
    @NonNull
    public final AppCompatRadioButton secondGroupOption2;
    @NonNull
    public final AppCompatRadioButton secondGroupOption3;
    @NonNull
    public final ConstraintLayout documentLayout;
    @NonNull
    public final DetailsSectionBinding uploadSection;
    @NonNull
    public final ImageRowBinding3 questionRow1;
    @NonNull
    public final ImageRowBinding3 questionRow2;
    @NonNull
    public final ImageRowBinding3 questionRow3;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView noteText1;
    @NonNull
    public final TextView noteText2;
    @NonNull
    public final TextView noteText3;
    /**
     * Declared after the note texts, matching the constructor order, not next to questionRow1 to
     * questionRow3.
     */
    @NonNull
    public final ImageRowBinding3 questionRow4;
    @NonNull
    public final ImageRowBinding3 questionRow5;
    @NonNull
    public final TextView titleText1;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView titleText3;
    @NonNull
    public final TextView titleText4;
    @NonNull
    public final TextView titleText5;

    /**
     * Assigns each argument to the field of the same name without null or type checks beyond the
     * declared types. Arguments are matched by position, and many share a type: six radio buttons,
     * five image rows and nine TextViews. Passing two of the same type in swapped order compiles
     * and silently binds the wrong views. Note that questionRow4 and questionRow5 come after
     * noteText3, not after questionRow3.
     */
    public QuestionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatRadioButton firstGroupOption1, @NonNull AppCompatRadioButton firstGroupOption2,
            @NonNull AppCompatRadioButton firstGroupOption3, @NonNull AppCompatRadioButton secondGroupOption1,
            @NonNull AppCompatRadioButton secondGroupOption2, @NonNull AppCompatRadioButton secondGroupOption3,
            @NonNull ConstraintLayout documentLayout, @NonNull DetailsSectionBinding uploadSection,
            @NonNull ImageRowBinding3 questionRow1, @NonNull ImageRowBinding3 questionRow2,
            @NonNull ImageRowBinding3 questionRow3, @NonNull TextView title, @NonNull TextView noteText1,
            @NonNull TextView noteText2, @NonNull TextView noteText3, @NonNull ImageRowBinding3 questionRow4,
            @NonNull ImageRowBinding3 questionRow5, @NonNull TextView titleText1, @NonNull TextView titleText2,
            @NonNull TextView titleText3, @NonNull TextView titleText4, @NonNull TextView titleText5) {
        this.rootView = rootView;
        this.firstGroupOption1 = firstGroupOption1;
        this.firstGroupOption2 = firstGroupOption2;
        this.firstGroupOption3 = firstGroupOption3;
        this.secondGroupOption1 = secondGroupOption1;
        this.secondGroupOption2 = secondGroupOption2;
        this.secondGroupOption3 = secondGroupOption3;
        this.documentLayout = documentLayout;
        this.uploadSection = uploadSection;
        this.questionRow1 = questionRow1;
        this.questionRow2 = questionRow2;
        this.questionRow3 = questionRow3;
        this.title = title;
        this.noteText1 = noteText1;
        this.noteText2 = noteText2;
        this.noteText3 = noteText3;
        this.questionRow4 = questionRow4;
        this.questionRow5 = questionRow5;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.titleText4 = titleText4;
        this.titleText5 = titleText5;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor.
        return rootView;
    }
}
