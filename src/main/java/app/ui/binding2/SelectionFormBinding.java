/*
 * Collects the views of a long selection form: radio buttons and their group, text inputs with
 * layouts, two custom checkboxes, icons and labels, a recycler list, a step bar, a scroll view, a
 * progress layout, a nested navigation binding, a constraint Group and a set of referral-code
 * views. Every view comes through the constructor; nothing is inflated or looked up here, so the
 * caller must already hold every view. Most field names are ordinal, so the argument position in
 * the constructor, not the layout, fixes which view each field holds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

public final class SelectionFormBinding {
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  /**
   * RadioGroup allows at most one of its RadioButton children to be checked at a time.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final CustomCheckbox checkbox;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  /**
   * A NestedScrollView, which takes part in nested scrolling with children such as a RecyclerView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StepBarView stepBar;

  /**
   * A nested binding; the navigation views are reached through it.
   */
  @NonNull
  public final ButtonLayoutBinding navigation;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputLayout fifthLayout;

  @NonNull
  public final CustomCheckbox secondCheckbox;

  @NonNull
  public final TextView errorText;

  /**
   * Holds the argument named imageRecyclerView, not the one named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * sixthInput and sixthLayout take the seventhInput and seventhLayout arguments.
   */
  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout sixthLayout;

  /**
   * A constraint Group applies a visibility change to every view it references at once.
   */
  @NonNull
  public final Group indiaIdGroup;

  /**
   * Held as a plain View, so callers cast it if they need a layout-specific API.
   */
  @NonNull
  public final View referralCodeLayoutView;

  @NonNull
  public final ImageView referralCodeExpandButton;

  @NonNull
  public final TextView referralCodeLabelView;

  @NonNull
  public final ImageView referralCodeInfoButton;

  public SelectionFormBinding(@NonNull RadioButton firstRadio,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstLayout,
      @NonNull RadioGroup radioGroup, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondLayout, @NonNull TextView dateVerificationContent,
      @NonNull TextInputLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView caption, @NonNull CustomCheckbox checkbox,
      @NonNull ProgressLayout progress, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView label,
      @NonNull TextInputLayout thirdLayout, @NonNull TextInputEditText thirdInput,
      @NonNull NestedScrollView scrollView, @NonNull StepBarView stepBar,
      @NonNull ButtonLayoutBinding navigation, @NonNull RadioButton secondRadio,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthLayout,
      @NonNull TextInputEditText fifthInput, @NonNull TextView errorText,
      @NonNull TextInputLayout fifthLayout, @NonNull CustomCheckbox secondCheckbox,
      @NonNull TextView termsText, @NonNull RecyclerView imageRecyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull RadioButton thirdRadio,
      @NonNull TextInputEditText seventhInput, @NonNull TextInputLayout seventhLayout,
      @NonNull Group indiaIdGroup, @NonNull View referralCodeLayoutView,
      @NonNull ImageView referralCodeExpandButton, @NonNull TextView referralCodeLabelView,
      @NonNull ImageView referralCodeInfoButton) {
    // Java requires each of the thirty-three final fields to be assigned exactly once here, so
    // adding a field means adding its assignment; the order of the lines has no effect.
    this.indiaIdGroup = indiaIdGroup;
    this.referralCodeLayoutView = referralCodeLayoutView;
    this.referralCodeExpandButton = referralCodeExpandButton;
    this.referralCodeLabelView = referralCodeLabelView;
    this.referralCodeInfoButton = referralCodeInfoButton;
    this.firstRadio = firstRadio;
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.radioGroup = radioGroup;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.checkbox = checkbox;
    this.progress = progress;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.label = label;
    this.thirdLayout = thirdLayout;
    this.thirdInput = thirdInput;
    this.scrollView = scrollView;
    this.stepBar = stepBar;
    this.navigation = navigation;
    this.secondRadio = secondRadio;
    this.fourthInput = fourthInput;
    this.fourthLayout = fourthLayout;
    this.fifthInput = fifthInput;
    this.hint = errorText;
    this.fifthLayout = fifthLayout;
    this.secondCheckbox = secondCheckbox;
    this.errorText = termsText;
    this.recyclerView = imageRecyclerView;
    this.thirdRadio = thirdRadio;
    this.sixthInput = seventhInput;
    this.sixthLayout = seventhLayout;
  }
}
