/*
 * Gives typed, non-null access to the thirty-four views of the fragment_documents_layout layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks each view
 * up by id in alphabetical order of field names and throws with the resource name of the first one
 * absent; otherwise it hands every view to the private constructor. Instances hold only these
 * references plus the root, which getRoot returns for the host to display.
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

public final class FragmentDocumentsLayoutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, exposed only through getRoot and typed as ConstraintLayout
   * because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are assigned once and never null on a constructed instance; the address,
   * passportNumber, driverLicenseNumber and issuedBy groups share one shape: a TextInputLayout
   * Container, a TextView Label, a ConstraintLayout Layout and a TextInputEditText Text, with
   * address adding a SectionTitle.
   */
  @NonNull
  public final TextInputLayout addressContainer;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressSectionTitle;

  @NonNull
  public final TextInputEditText addressText;

  /**
   * The disableEditing group is a ConstraintLayout container holding an ImageView icon and a
   * TextView text.
   */
  @NonNull
  public final ConstraintLayout disableEditingContainer;

  @NonNull
  public final ImageView disableEditingIcon;

  @NonNull
  public final TextView disableEditingText;

  /**
   * The two date groups, issueDate and driverLicenseIssueDate, differ from the text-entry groups:
   * their Container is a ConstraintLayout with an ImageView and their Text is a plain TextView, so
   * they expose no TextInputEditText to type into.
   */
  @NonNull
  public final ConstraintLayout driverLicenseIssueDateContainer;

  @NonNull
  public final ImageView driverLicenseIssueDateImage;

  @NonNull
  public final TextView driverLicenseIssueDateLabel;

  @NonNull
  public final ConstraintLayout driverLicenseIssueDateLayout;

  @NonNull
  public final TextView driverLicenseIssueDateText;

  @NonNull
  public final TextInputLayout driverLicenseNumberContainer;

  @NonNull
  public final TextView driverLicenseNumberLabel;

  @NonNull
  public final ConstraintLayout driverLicenseNumberLayout;

  @NonNull
  public final TextInputEditText driverLicenseNumberText;

  /**
   * Typed as plain View, so only View methods are reachable without a cast, and a view of any
   * class with this id satisfies the lookup.
   */
  @NonNull
  public final View driverLicenseSectionDivider;

  @NonNull
  public final TextView driverLicenseSectionTitle;

  @NonNull
  public final ConstraintLayout issueDateContainer;

  @NonNull
  public final ImageView issueDateImage;

  @NonNull
  public final TextView issueDateLabel;

  @NonNull
  public final ConstraintLayout issueDateLayout;

  @NonNull
  public final TextView issueDateText;

  @NonNull
  public final TextInputLayout issuedByContainer;

  @NonNull
  public final TextView issuedByLabel;

  @NonNull
  public final ConstraintLayout issuedByLayout;

  @NonNull
  public final TextInputEditText issuedByText;

  @NonNull
  public final TextInputLayout passportNumberContainer;

  @NonNull
  public final TextView passportNumberLabel;

  @NonNull
  public final ConstraintLayout passportNumberLayout;

  @NonNull
  public final TextInputEditText passportNumberText;

  /**
   * Same plain View type as driverLicenseSectionDivider; the passport and driverLicense sections
   * each have a divider and a section title, while address has only a title.
   */
  @NonNull
  public final View passportSectionDivider;

  @NonNull
  public final TextView passportSectionTitle;

  /**
   * Private, reached only from bind; with thirty-four view arguments, many sharing the TextView or
   * ConstraintLayout type, their order must match the parameter list exactly, since a swap
   * compiles without error.
   */
  private FragmentDocumentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressContainer, @NonNull TextView addressLabel,
      @NonNull ConstraintLayout addressLayout, @NonNull TextView addressSectionTitle,
      @NonNull TextInputEditText addressText, @NonNull ConstraintLayout disableEditingContainer,
      @NonNull ImageView disableEditingIcon, @NonNull TextView disableEditingText,
      @NonNull ConstraintLayout driverLicenseIssueDateContainer,
      @NonNull ImageView driverLicenseIssueDateImage,
      @NonNull TextView driverLicenseIssueDateLabel,
      @NonNull ConstraintLayout driverLicenseIssueDateLayout,
      @NonNull TextView driverLicenseIssueDateText,
      @NonNull TextInputLayout driverLicenseNumberContainer,
      @NonNull TextView driverLicenseNumberLabel, @NonNull ConstraintLayout driverLicenseNumberLayout,
      @NonNull TextInputEditText driverLicenseNumberText, @NonNull View driverLicenseSectionDivider,
      @NonNull TextView driverLicenseSectionTitle, @NonNull ConstraintLayout issueDateContainer,
      @NonNull ImageView issueDateImage, @NonNull TextView issueDateLabel,
      @NonNull ConstraintLayout issueDateLayout, @NonNull TextView issueDateText,
      @NonNull TextInputLayout issuedByContainer, @NonNull TextView issuedByLabel,
      @NonNull ConstraintLayout issuedByLayout, @NonNull TextInputEditText issuedByText,
      @NonNull TextInputLayout passportNumberContainer, @NonNull TextView passportNumberLabel,
      @NonNull ConstraintLayout passportNumberLayout, @NonNull TextInputEditText passportNumberText,
      @NonNull View passportSectionDivider, @NonNull TextView passportSectionTitle) {
    // Every field is final, so each must be assigned exactly once here; a field added without an
    // assignment does not compile.
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressSectionTitle = addressSectionTitle;
    this.addressText = addressText;
    this.disableEditingContainer = disableEditingContainer;
    this.disableEditingIcon = disableEditingIcon;
    this.disableEditingText = disableEditingText;
    this.driverLicenseIssueDateContainer = driverLicenseIssueDateContainer;
    this.driverLicenseIssueDateImage = driverLicenseIssueDateImage;
    this.driverLicenseIssueDateLabel = driverLicenseIssueDateLabel;
    this.driverLicenseIssueDateLayout = driverLicenseIssueDateLayout;
    this.driverLicenseIssueDateText = driverLicenseIssueDateText;
    this.driverLicenseNumberContainer = driverLicenseNumberContainer;
    this.driverLicenseNumberLabel = driverLicenseNumberLabel;
    this.driverLicenseNumberLayout = driverLicenseNumberLayout;
    this.driverLicenseNumberText = driverLicenseNumberText;
    this.driverLicenseSectionDivider = driverLicenseSectionDivider;
    this.driverLicenseSectionTitle = driverLicenseSectionTitle;
    this.issueDateContainer = issueDateContainer;
    this.issueDateImage = issueDateImage;
    this.issueDateLabel = issueDateLabel;
    this.issueDateLayout = issueDateLayout;
    this.issueDateText = issueDateText;
    this.issuedByContainer = issuedByContainer;
    this.issuedByLabel = issuedByLabel;
    this.issuedByLayout = issuedByLayout;
    this.issuedByText = issuedByText;
    this.passportNumberContainer = passportNumberContainer;
    this.passportNumberLabel = passportNumberLabel;
    this.passportNumberLayout = passportNumberLayout;
    this.passportNumberText = passportNumberText;
    this.passportSectionDivider = passportSectionDivider;
    this.passportSectionTitle = passportSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is inflated detached and without layout parameters from any
   * parent.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so its layout parameters apply, but never lets the inflater
   * attach; addView does that instead and throws NullPointerException if attachToParent is true
   * while parent is null.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the fragment_documents_layout resource, and bind's lookups assume that
    // layout's ids; a different layout here would fail at its first absent id.
    View root = inflater.inflate(R.layout.fragment_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already built tree; findViewById searches that view and all its
   * descendants, and the root itself is cast to ConstraintLayout only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentDocumentsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so the code after the block
    // is reached only then, with id still holding the failing lookup's value.
    missingId: {
      id = R.id.addressContainer;
      // findViewById returns whatever type the variable asks for, so a view with this id that is
      // not a TextInputLayout throws ClassCastException here instead of yielding null.
      TextInputLayout addressContainer = rootView.findViewById(id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressSectionTitle;
      TextView addressSectionTitle = rootView.findViewById(id);
      if (addressSectionTitle == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextInputEditText addressText = rootView.findViewById(id);
      if (addressText == null) {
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

      // driverLicenseIssueDate views are found before driverLicenseNumber ones, in alphabetical
      // order; reordering lookups changes which missing view a report names, but not the result
      // when all are present.
      id = R.id.driverLicenseIssueDateContainer;
      ConstraintLayout driverLicenseIssueDateContainer = rootView.findViewById(id);
      if (driverLicenseIssueDateContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateImage;
      ImageView driverLicenseIssueDateImage = rootView.findViewById(id);
      if (driverLicenseIssueDateImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateLabel;
      TextView driverLicenseIssueDateLabel = rootView.findViewById(id);
      if (driverLicenseIssueDateLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateLayout;
      ConstraintLayout driverLicenseIssueDateLayout = rootView.findViewById(id);
      if (driverLicenseIssueDateLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseIssueDateText;
      TextView driverLicenseIssueDateText = rootView.findViewById(id);
      if (driverLicenseIssueDateText == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberContainer;
      TextInputLayout driverLicenseNumberContainer = rootView.findViewById(id);
      if (driverLicenseNumberContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberLabel;
      TextView driverLicenseNumberLabel = rootView.findViewById(id);
      if (driverLicenseNumberLabel == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberLayout;
      ConstraintLayout driverLicenseNumberLayout = rootView.findViewById(id);
      if (driverLicenseNumberLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseNumberText;
      TextInputEditText driverLicenseNumberText = rootView.findViewById(id);
      if (driverLicenseNumberText == null) {
        break missingId;
      }

      // With both driverLicenseSectionDivider and passportSectionDivider absent, the exception
      // names only driverLicenseSectionDivider, and the other shows up only once the first is
      // present.
      id = R.id.driverLicenseSectionDivider;
      View driverLicenseSectionDivider = rootView.findViewById(id);
      if (driverLicenseSectionDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseSectionTitle;
      TextView driverLicenseSectionTitle = rootView.findViewById(id);
      if (driverLicenseSectionTitle == null) {
        break missingId;
      }

      id = R.id.issueDateContainer;
      ConstraintLayout issueDateContainer = rootView.findViewById(id);
      if (issueDateContainer == null) {
        break missingId;
      }

      id = R.id.issueDateImage;
      ImageView issueDateImage = rootView.findViewById(id);
      if (issueDateImage == null) {
        break missingId;
      }

      id = R.id.issueDateLabel;
      TextView issueDateLabel = rootView.findViewById(id);
      if (issueDateLabel == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      ConstraintLayout issueDateLayout = rootView.findViewById(id);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      TextView issueDateText = rootView.findViewById(id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.issuedByContainer;
      TextInputLayout issuedByContainer = rootView.findViewById(id);
      if (issuedByContainer == null) {
        break missingId;
      }

      id = R.id.issuedByLabel;
      TextView issuedByLabel = rootView.findViewById(id);
      if (issuedByLabel == null) {
        break missingId;
      }

      id = R.id.issuedByLayout;
      ConstraintLayout issuedByLayout = rootView.findViewById(id);
      if (issuedByLayout == null) {
        break missingId;
      }

      id = R.id.issuedByText;
      TextInputEditText issuedByText = rootView.findViewById(id);
      if (issuedByText == null) {
        break missingId;
      }

      id = R.id.passportNumberContainer;
      TextInputLayout passportNumberContainer = rootView.findViewById(id);
      if (passportNumberContainer == null) {
        break missingId;
      }

      id = R.id.passportNumberLabel;
      TextView passportNumberLabel = rootView.findViewById(id);
      if (passportNumberLabel == null) {
        break missingId;
      }

      id = R.id.passportNumberLayout;
      ConstraintLayout passportNumberLayout = rootView.findViewById(id);
      if (passportNumberLayout == null) {
        break missingId;
      }

      id = R.id.passportNumberText;
      TextInputEditText passportNumberText = rootView.findViewById(id);
      if (passportNumberText == null) {
        break missingId;
      }

      id = R.id.passportSectionDivider;
      View passportSectionDivider = rootView.findViewById(id);
      if (passportSectionDivider == null) {
        break missingId;
      }

      id = R.id.passportSectionTitle;
      TextView passportSectionTitle = rootView.findViewById(id);
      if (passportSectionTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after all the searching.
      return new FragmentDocumentsLayoutBinding((ConstraintLayout) rootView, addressContainer,
          addressLabel, addressLayout, addressSectionTitle, addressText, disableEditingContainer,
          disableEditingIcon, disableEditingText, driverLicenseIssueDateContainer,
          driverLicenseIssueDateImage, driverLicenseIssueDateLabel, driverLicenseIssueDateLayout,
          driverLicenseIssueDateText, driverLicenseNumberContainer, driverLicenseNumberLabel,
          driverLicenseNumberLayout, driverLicenseNumberText, driverLicenseSectionDivider,
          driverLicenseSectionTitle, issueDateContainer, issueDateImage, issueDateLabel,
          issueDateLayout, issueDateText, issuedByContainer, issuedByLabel, issuedByLayout,
          issuedByText, passportNumberContainer, passportNumberLabel, passportNumberLayout,
          passportNumberText, passportSectionDivider, passportSectionTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as one ending in
    // id/passportSectionTitle when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
