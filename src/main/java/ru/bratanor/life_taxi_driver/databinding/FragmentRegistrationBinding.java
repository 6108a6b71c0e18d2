/*
 * Binds the fragment_registration layout to typed fields so callers reach its views directly. The
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id, casts it to its declared type, and gives them all to the private constructor. A missing
 * child stops binding with a NullPointerException that names the first id not found. Most input
 * fields come in groups of four views (container, label, layout and text) for name, surname, third
 * name, phone number and promocode.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

/**
 * Fields are final and set once in the constructor. Each one points into the tree returned by
 * getRoot, so it stays valid only as long as that tree is in use.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Private so that the root is reached through getRoot, whose return type is narrowed from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoImage;

  /**
   * The four views in each field group are bound independently. A layout that drops any one of
   * them, even just a label, makes bind fail, not only the text input.
   */
  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * TextInputEditText is the editable child inside a TextInputLayout, so the nameText and
   * nameContainer pair normally sit one inside the other in the layout.
   */
  @NonNull
  public final TextInputEditText nameText;

  /**
   * Typed as androidx NestedScrollView. The cast in bind throws if the layout declares a different
   * scroll container under this id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final TextInputLayout promocodeContainer;

  @NonNull
  public final TextView promocodeLabel;

  @NonNull
  public final ConstraintLayout promocodeLayout;

  @NonNull
  public final TextInputEditText promocodeText;

  @NonNull
  public final TextInputLayout surnameContainer;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final ConstraintLayout surnameLayout;

  @NonNull
  public final TextInputEditText surnameText;

  @NonNull
  public final TextInputLayout thirdNameContainer;

  @NonNull
  public final TextView thirdNameLabel;

  @NonNull
  public final ConstraintLayout thirdNameLayout;

  @NonNull
  public final TextInputEditText thirdNameText;

  @NonNull
  public final ImageView topLogoBackground;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoBackground, @NonNull ImageView logoImage,
      @NonNull TextInputLayout nameContainer, @NonNull TextView nameLabel,
      @NonNull ConstraintLayout nameLayout, @NonNull TextInputEditText nameText,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout nextButton,
      @NonNull TextInputLayout phoneNumberContainer, @NonNull TextView phoneNumberLabel,
      @NonNull ConstraintLayout phoneNumberLayout, @NonNull TextInputEditText phoneNumberText,
      @NonNull TextInputLayout promocodeContainer, @NonNull TextView promocodeLabel,
      @NonNull ConstraintLayout promocodeLayout, @NonNull TextInputEditText promocodeText,
      @NonNull TextInputLayout surnameContainer, @NonNull TextView surnameLabel,
      @NonNull ConstraintLayout surnameLayout, @NonNull TextInputEditText surnameText,
      @NonNull TextInputLayout thirdNameContainer, @NonNull TextView thirdNameLabel,
      @NonNull ConstraintLayout thirdNameLayout, @NonNull TextInputEditText thirdNameText,
      @NonNull ImageView topLogoBackground) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.promocodeContainer = promocodeContainer;
    this.promocodeLabel = promocodeLabel;
    this.promocodeLayout = promocodeLayout;
    this.promocodeText = promocodeText;
    this.surnameContainer = surnameContainer;
    this.surnameLabel = surnameLabel;
    this.surnameLayout = surnameLayout;
    this.surnameText = surnameText;
    this.thirdNameContainer = thirdNameContainer;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameLayout = thirdNameLayout;
    this.thirdNameText = thirdNameText;
    this.topLogoBackground = topLogoBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds matching layout params but leaves attachment to the code
    // below. That way the returned view is always this layout's root and never parent itself.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root downward, so attaching first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value survives the break and can be named
    // in the error.
    int id;
    // The labeled block works as an early exit. Any null lookup jumps past the return to the
    // throw, and the lookup order decides which missing id is reported first.
    missingId: {
      id = R.id.logoBackground;
      // Both a missing view and a view of the wrong type stop binding. A null result breaks out of
      // the block, while a type mismatch throws ClassCastException from this cast.
      ImageView logoBackground = (ImageView) rootView.findViewById(id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      TextInputLayout nameContainer = (TextInputLayout) rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextInputEditText nameText = (TextInputEditText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = (LinearLayout) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      TextInputLayout phoneNumberContainer = (TextInputLayout) rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = (TextView) rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      ConstraintLayout phoneNumberLayout = (ConstraintLayout) rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextInputEditText phoneNumberText = (TextInputEditText) rootView.findViewById(id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.promocodeContainer;
      TextInputLayout promocodeContainer = (TextInputLayout) rootView.findViewById(id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.promocodeLabel;
      TextView promocodeLabel = (TextView) rootView.findViewById(id);
      if (promocodeLabel == null) {
        break missingId;
      }

      id = R.id.promocodeLayout;
      ConstraintLayout promocodeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (promocodeLayout == null) {
        break missingId;
      }

      id = R.id.promocodeText;
      TextInputEditText promocodeText = (TextInputEditText) rootView.findViewById(id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.surnameContainer;
      TextInputLayout surnameContainer = (TextInputLayout) rootView.findViewById(id);
      if (surnameContainer == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = (TextView) rootView.findViewById(id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      ConstraintLayout surnameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextInputEditText surnameText = (TextInputEditText) rootView.findViewById(id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.thirdNameContainer;
      TextInputLayout thirdNameContainer = (TextInputLayout) rootView.findViewById(id);
      if (thirdNameContainer == null) {
        break missingId;
      }

      id = R.id.thirdNameLabel;
      TextView thirdNameLabel = (TextView) rootView.findViewById(id);
      if (thirdNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdNameLayout;
      ConstraintLayout thirdNameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (thirdNameLayout == null) {
        break missingId;
      }

      id = R.id.thirdNameText;
      TextInputEditText thirdNameText = (TextInputEditText) rootView.findViewById(id);
      if (thirdNameText == null) {
        break missingId;
      }

      id = R.id.topLogoBackground;
      ImageView topLogoBackground = (ImageView) rootView.findViewById(id);
      if (topLogoBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups. A root of another
      // type therefore fails late, with ClassCastException rather than the missing-view error.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, logoBackground, logoImage,
          nameContainer, nameLabel, nameLayout, nameText, nestedScrollView, nextButton,
          phoneNumberContainer, phoneNumberLabel, phoneNumberLayout, phoneNumberText,
          promocodeContainer, promocodeLabel, promocodeLayout, promocodeText, surnameContainer,
          surnameLabel, surnameLayout, surnameText, thirdNameContainer, thirdNameLabel,
          thirdNameLayout, thirdNameText, topLogoBackground);
    }
    // The numeric id is turned back into its resource name for a readable message. For example, if
    // promocodeText is absent, the message ends in "id/promocodeText" and no later ids are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, matching the @NonNull promise that the fields could not
    // keep.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
