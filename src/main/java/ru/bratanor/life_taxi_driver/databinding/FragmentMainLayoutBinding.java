/*
 * Binds the views of the fragment_main_layout resource to typed fields, so callers reach them
 * without their own lookups. Either inflate overload creates the layout and passes its top view to
 * bind. A caller that already has an inflated tree can call bind directly. bind finds each
 * required view by id in a fixed order, then either builds the holder or throws, naming the first
 * id it could not find. All fields are final and set once, so an instance refers to the views of
 * one inflated tree, grouped by a shared prefix such as email or gender, plus a group for the
 * disable-editing notice.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

public final class FragmentMainLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the view it was
   * given to ConstraintLayout, so a top view of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The birthdate and gender groups pair a ConstraintLayout container with an ImageView and a
   * plain TextView for the value, so their value is shown rather than typed; compare the
   * text-input groups below.
   */
  @NonNull
  public final ConstraintLayout birthdateContainer;

  @NonNull
  public final ImageView birthdateImage;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final ConstraintLayout birthdateLayout;

  @NonNull
  public final TextView birthdateText;

  /**
   * The disable-editing group has its own container, icon and text, apart from the per-field
   * groups.
   */
  @NonNull
  public final ConstraintLayout disableEditingContainer;

  @NonNull
  public final ImageView disableEditingIcon;

  @NonNull
  public final TextView disableEditingText;

  /**
   * Email, name, phone number, surname and third name each pair a TextInputLayout container with a
   * TextInputEditText holding the editable value, plus a TextView label and a ConstraintLayout
   * wrapper.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberText;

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

  /**
   * Private so that instances come only from bind, which checks every argument for null first; the
   * NonNull annotations state that contract but do not enforce it at runtime.
   */
  private FragmentMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout birthdateContainer, @NonNull ImageView birthdateImage,
      @NonNull TextView birthdateLabel, @NonNull ConstraintLayout birthdateLayout,
      @NonNull TextView birthdateText, @NonNull ConstraintLayout disableEditingContainer,
      @NonNull ImageView disableEditingIcon, @NonNull TextView disableEditingText,
      @NonNull TextInputLayout emailContainer, @NonNull TextView emailLabel,
      @NonNull ConstraintLayout emailLayout, @NonNull TextInputEditText emailText,
      @NonNull ConstraintLayout genderContainer, @NonNull ImageView genderImage,
      @NonNull TextView genderLabel, @NonNull ConstraintLayout genderLayout,
      @NonNull TextView genderText, @NonNull TextInputLayout nameContainer,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout nameLayout,
      @NonNull TextInputEditText nameText, @NonNull TextInputLayout phoneNumberContainer,
      @NonNull TextView phoneNumberLabel, @NonNull ConstraintLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberText, @NonNull TextInputLayout surnameContainer,
      @NonNull TextView surnameLabel, @NonNull ConstraintLayout surnameLayout,
      @NonNull TextInputEditText surnameText, @NonNull TextInputLayout thirdNameContainer,
      @NonNull TextView thirdNameLabel, @NonNull ConstraintLayout thirdNameLayout,
      @NonNull TextInputEditText thirdNameText) {
    this.rootView = rootView;
    this.birthdateContainer = birthdateContainer;
    this.birthdateImage = birthdateImage;
    this.birthdateLabel = birthdateLabel;
    this.birthdateLayout = birthdateLayout;
    this.birthdateText = birthdateText;
    this.disableEditingContainer = disableEditingContainer;
    this.disableEditingIcon = disableEditingIcon;
    this.disableEditingText = disableEditingText;
    this.emailContainer = emailContainer;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.genderContainer = genderContainer;
    this.genderImage = genderImage;
    this.genderLabel = genderLabel;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.nameContainer = nameContainer;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.surnameContainer = surnameContainer;
    this.surnameLabel = surnameLabel;
    this.surnameLayout = surnameLayout;
    this.surnameText = surnameText;
    this.thirdNameContainer = thirdNameContainer;
    this.thirdNameLabel = thirdNameLabel;
    this.thirdNameLayout = thirdNameLayout;
    this.thirdNameText = thirdNameText;
  }

  /**
   * Returns the same view that was passed to bind, which on the inflate paths is the inflated
   * layout's own top view, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the resource are not applied and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: inflating with attach set would return the
    // parent rather than the layout's top view, and bind needs the top view; passing parent still
    // lets matching LayoutParams be generated for the root.
    View root = inflater.inflate(R.layout.fragment_main_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the view just as attaching during inflation would,
      // while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views under rootView, since findViewById searches the view and its
   * descendants, one at a time in alphabetical field order; with several views missing, only the
   * earliest in that order, such as birthdateContainer before emailText, is reported.
   */
  @NonNull
  public static FragmentMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id whose lookup
      // returned null.
      id = R.id.birthdateContainer;
      // findViewById is generic, so this assignment casts to ConstraintLayout; a view with this id
      // but another class throws ClassCastException here instead of reaching the null check.
      ConstraintLayout birthdateContainer = rootView.findViewById(id);
      if (birthdateContainer == null) {
        break missingId;
      }

      id = R.id.birthdateImage;
      ImageView birthdateImage = rootView.findViewById(id);
      if (birthdateImage == null) {
        break missingId;
      }

      id = R.id.birthdateLabel;
      TextView birthdateLabel = rootView.findViewById(id);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.birthdateLayout;
      ConstraintLayout birthdateLayout = rootView.findViewById(id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.birthdateText;
      TextView birthdateText = rootView.findViewById(id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.disableEditingContainer;
      ConstraintLayout disableEditingContainer = rootView.findViewById(id);
      if (disableEditingContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingIcon;
      ImageView disableEditingIcon = rootView.findViewById(id);
      if (disableEditingIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingText;
      TextView disableEditingText = rootView.findViewById(id);
      if (disableEditingText == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      TextInputLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextInputEditText emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      ConstraintLayout genderContainer = rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = rootView.findViewById(id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      ConstraintLayout genderLayout = rootView.findViewById(id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      TextInputLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextInputEditText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      TextInputLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      ConstraintLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextInputEditText phoneNumberText = rootView.findViewById(id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.surnameContainer;
      TextInputLayout surnameContainer = rootView.findViewById(id);
      if (surnameContainer == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = rootView.findViewById(id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      ConstraintLayout surnameLayout = rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextInputEditText surnameText = rootView.findViewById(id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.thirdNameContainer;
      TextInputLayout thirdNameContainer = rootView.findViewById(id);
      if (thirdNameContainer == null) {
        break missingId;
      }

      id = R.id.thirdNameLabel;
      TextView thirdNameLabel = rootView.findViewById(id);
      if (thirdNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdNameLayout;
      ConstraintLayout thirdNameLayout = rootView.findViewById(id);
      if (thirdNameLayout == null) {
        break missingId;
      }

      id = R.id.thirdNameText;
      TextInputEditText thirdNameText = rootView.findViewById(id);
      if (thirdNameText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast assumes the layout's top view is
      // a ConstraintLayout.
      return new FragmentMainLayoutBinding((ConstraintLayout) rootView, birthdateContainer,
          birthdateImage, birthdateLabel, birthdateLayout, birthdateText, disableEditingContainer,
          disableEditingIcon, disableEditingText, emailContainer, emailLabel, emailLayout,
          emailText, genderContainer, genderImage, genderLabel, genderLayout, genderText,
          nameContainer, nameLabel, nameLayout, nameText, phoneNumberContainer, phoneNumberLabel,
          phoneNumberLayout, phoneNumberText, surnameContainer, surnameLabel, surnameLayout,
          surnameText, thirdNameContainer, thirdNameLabel, thirdNameLayout, thirdNameText);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // ends in ":id/emailText" when emailText was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers get either a complete binding or an exception,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
