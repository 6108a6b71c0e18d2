/*
 * Holds typed references to the root and 59 views of the fragment_photos_layout layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate overload inflates the
 * layout and passes the tree to bind. bind finds each view by id in a fixed order and hands the
 * results to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The views form ten groups named Confirmation, Container, Divider, Image, Layout and
 * Title, except that the snils group has no Divider. Every field is final and set once, so an
 * instance is tied to the one tree it was built from.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class FragmentPhotosLayoutBinding implements ViewBinding {
  /**
   * The tree's root. bind fills it by casting the view it was given, so it is the same object as
   * bind's argument, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the carOsagoBack group. The groups below repeat the suffixes Confirmation, Container,
   * Divider, Image, Layout and Title in this order, and bind looks them up in this same
   * declaration order.
   */
  @NonNull
  public final ConstraintLayout carOsagoBackConfirmation;

  @NonNull
  public final RoundedImageView carOsagoBackContainer;

  @NonNull
  public final View carOsagoBackDivider;

  @NonNull
  public final RoundedImageView carOsagoBackImage;

  @NonNull
  public final ConstraintLayout carOsagoBackLayout;

  @NonNull
  public final TextView carOsagoBackTitle;

  /**
   * The carOsagoFront group mirrors carOsagoBack field for field, with the same view types.
   * Nothing in this class links the two groups beyond their shared naming.
   */
  @NonNull
  public final ConstraintLayout carOsagoFrontConfirmation;

  @NonNull
  public final RoundedImageView carOsagoFrontContainer;

  /**
   * Divider fields are typed as plain View, so only View members such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View carOsagoFrontDivider;

  @NonNull
  public final RoundedImageView carOsagoFrontImage;

  @NonNull
  public final ConstraintLayout carOsagoFrontLayout;

  @NonNull
  public final TextView carOsagoFrontTitle;

  /**
   * The carSTSBack group has the same six suffixes and types. bind resolves its ids right after
   * the carOsagoFront ones.
   */
  @NonNull
  public final ConstraintLayout carSTSBackConfirmation;

  @NonNull
  public final RoundedImageView carSTSBackContainer;

  @NonNull
  public final View carSTSBackDivider;

  @NonNull
  public final RoundedImageView carSTSBackImage;

  @NonNull
  public final ConstraintLayout carSTSBackLayout;

  @NonNull
  public final TextView carSTSBackTitle;

  /**
   * In the carSTSFront group, as in every group here, both Container and Image are
   * RoundedImageView, so that class's API is available on each without casts.
   */
  @NonNull
  public final ConstraintLayout carSTSFrontConfirmation;

  @NonNull
  public final RoundedImageView carSTSFrontContainer;

  @NonNull
  public final View carSTSFrontDivider;

  @NonNull
  public final RoundedImageView carSTSFrontImage;

  @NonNull
  public final ConstraintLayout carSTSFrontLayout;

  @NonNull
  public final TextView carSTSFrontTitle;

  /**
   * In the driverLicenseBack group, Title is a TextView, the only text-typed field in each group.
   */
  @NonNull
  public final ConstraintLayout driverLicenseBackConfirmation;

  @NonNull
  public final RoundedImageView driverLicenseBackContainer;

  @NonNull
  public final View driverLicenseBackDivider;

  @NonNull
  public final RoundedImageView driverLicenseBackImage;

  @NonNull
  public final ConstraintLayout driverLicenseBackLayout;

  @NonNull
  public final TextView driverLicenseBackTitle;

  /**
   * The driverLicenseFront group is shaped like driverLicenseBack. bind resolves all the
   * driverLicenseBack ids before any of these.
   */
  @NonNull
  public final ConstraintLayout driverLicenseFrontConfirmation;

  @NonNull
  public final RoundedImageView driverLicenseFrontContainer;

  @NonNull
  public final View driverLicenseFrontDivider;

  @NonNull
  public final RoundedImageView driverLicenseFrontImage;

  @NonNull
  public final ConstraintLayout driverLicenseFrontLayout;

  @NonNull
  public final TextView driverLicenseFrontTitle;

  /**
   * The form group's names carry no Back or Front part, yet it follows the same six-suffix
   * pattern.
   */
  @NonNull
  public final ConstraintLayout formConfirmation;

  @NonNull
  public final RoundedImageView formContainer;

  @NonNull
  public final View formDivider;

  @NonNull
  public final RoundedImageView formImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView formTitle;

  /**
   * The passportAddress group has the same six suffixes. Its ids are resolved after the form ids
   * and before the passportMain ones.
   */
  @NonNull
  public final ConstraintLayout passportAddressConfirmation;

  @NonNull
  public final RoundedImageView passportAddressContainer;

  @NonNull
  public final View passportAddressDivider;

  @NonNull
  public final RoundedImageView passportAddressImage;

  @NonNull
  public final ConstraintLayout passportAddressLayout;

  @NonNull
  public final TextView passportAddressTitle;

  /**
   * In the passportMain group, Confirmation and Layout are both ConstraintLayout, so either can
   * hold child views.
   */
  @NonNull
  public final ConstraintLayout passportMainConfirmation;

  @NonNull
  public final RoundedImageView passportMainContainer;

  @NonNull
  public final View passportMainDivider;

  @NonNull
  public final RoundedImageView passportMainImage;

  @NonNull
  public final ConstraintLayout passportMainLayout;

  @NonNull
  public final TextView passportMainTitle;

  /**
   * The snils group has five fields and no Divider, so the constructor takes one parameter fewer
   * for this group than for the others.
   */
  @NonNull
  public final ConstraintLayout snilsConfirmation;

  @NonNull
  public final RoundedImageView snilsContainer;

  @NonNull
  public final RoundedImageView snilsImage;

  @NonNull
  public final ConstraintLayout snilsLayout;

  @NonNull
  public final TextView snilsTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views found by id.
   * Parameters follow the same order as the field declarations and as bind's lookups. Several
   * parameters share a type, so a swapped argument would still compile; keep the three lists
   * aligned when editing.
   */
  private FragmentPhotosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carOsagoBackConfirmation,
      @NonNull RoundedImageView carOsagoBackContainer, @NonNull View carOsagoBackDivider,
      @NonNull RoundedImageView carOsagoBackImage, @NonNull ConstraintLayout carOsagoBackLayout,
      @NonNull TextView carOsagoBackTitle, @NonNull ConstraintLayout carOsagoFrontConfirmation,
      @NonNull RoundedImageView carOsagoFrontContainer, @NonNull View carOsagoFrontDivider,
      @NonNull RoundedImageView carOsagoFrontImage, @NonNull ConstraintLayout carOsagoFrontLayout,
      @NonNull TextView carOsagoFrontTitle, @NonNull ConstraintLayout carSTSBackConfirmation,
      @NonNull RoundedImageView carSTSBackContainer, @NonNull View carSTSBackDivider,
      @NonNull RoundedImageView carSTSBackImage, @NonNull ConstraintLayout carSTSBackLayout,
      @NonNull TextView carSTSBackTitle, @NonNull ConstraintLayout carSTSFrontConfirmation,
      @NonNull RoundedImageView carSTSFrontContainer, @NonNull View carSTSFrontDivider,
      @NonNull RoundedImageView carSTSFrontImage, @NonNull ConstraintLayout carSTSFrontLayout,
      @NonNull TextView carSTSFrontTitle,
      @NonNull ConstraintLayout driverLicenseBackConfirmation,
      @NonNull RoundedImageView driverLicenseBackContainer,
      @NonNull View driverLicenseBackDivider, @NonNull RoundedImageView driverLicenseBackImage,
      @NonNull ConstraintLayout driverLicenseBackLayout, @NonNull TextView driverLicenseBackTitle,
      @NonNull ConstraintLayout driverLicenseFrontConfirmation,
      @NonNull RoundedImageView driverLicenseFrontContainer,
      @NonNull View driverLicenseFrontDivider, @NonNull RoundedImageView driverLicenseFrontImage,
      @NonNull ConstraintLayout driverLicenseFrontLayout,
      @NonNull TextView driverLicenseFrontTitle, @NonNull ConstraintLayout formConfirmation,
      @NonNull RoundedImageView formContainer, @NonNull View formDivider,
      @NonNull RoundedImageView formImage, @NonNull ConstraintLayout formLayout,
      @NonNull TextView formTitle, @NonNull ConstraintLayout passportAddressConfirmation,
      @NonNull RoundedImageView passportAddressContainer, @NonNull View passportAddressDivider,
      @NonNull RoundedImageView passportAddressImage,
      @NonNull ConstraintLayout passportAddressLayout, @NonNull TextView passportAddressTitle,
      @NonNull ConstraintLayout passportMainConfirmation,
      @NonNull RoundedImageView passportMainContainer, @NonNull View passportMainDivider,
      @NonNull RoundedImageView passportMainImage, @NonNull ConstraintLayout passportMainLayout,
      @NonNull TextView passportMainTitle, @NonNull ConstraintLayout snilsConfirmation,
      @NonNull RoundedImageView snilsContainer, @NonNull RoundedImageView snilsImage,
      @NonNull ConstraintLayout snilsLayout, @NonNull TextView snilsTitle) {
    // Plain assignments with no checks. The @NonNull annotations only document the contract; the
    // null checks happen in bind.
    this.rootView = rootView;
    this.carOsagoBackConfirmation = carOsagoBackConfirmation;
    this.carOsagoBackContainer = carOsagoBackContainer;
    this.carOsagoBackDivider = carOsagoBackDivider;
    this.carOsagoBackImage = carOsagoBackImage;
    this.carOsagoBackLayout = carOsagoBackLayout;
    this.carOsagoBackTitle = carOsagoBackTitle;
    this.carOsagoFrontConfirmation = carOsagoFrontConfirmation;
    this.carOsagoFrontContainer = carOsagoFrontContainer;
    this.carOsagoFrontDivider = carOsagoFrontDivider;
    this.carOsagoFrontImage = carOsagoFrontImage;
    this.carOsagoFrontLayout = carOsagoFrontLayout;
    this.carOsagoFrontTitle = carOsagoFrontTitle;
    this.carSTSBackConfirmation = carSTSBackConfirmation;
    this.carSTSBackContainer = carSTSBackContainer;
    this.carSTSBackDivider = carSTSBackDivider;
    this.carSTSBackImage = carSTSBackImage;
    this.carSTSBackLayout = carSTSBackLayout;
    this.carSTSBackTitle = carSTSBackTitle;
    this.carSTSFrontConfirmation = carSTSFrontConfirmation;
    this.carSTSFrontContainer = carSTSFrontContainer;
    this.carSTSFrontDivider = carSTSFrontDivider;
    this.carSTSFrontImage = carSTSFrontImage;
    this.carSTSFrontLayout = carSTSFrontLayout;
    this.carSTSFrontTitle = carSTSFrontTitle;
    this.driverLicenseBackConfirmation = driverLicenseBackConfirmation;
    this.driverLicenseBackContainer = driverLicenseBackContainer;
    this.driverLicenseBackDivider = driverLicenseBackDivider;
    this.driverLicenseBackImage = driverLicenseBackImage;
    this.driverLicenseBackLayout = driverLicenseBackLayout;
    this.driverLicenseBackTitle = driverLicenseBackTitle;
    this.driverLicenseFrontConfirmation = driverLicenseFrontConfirmation;
    this.driverLicenseFrontContainer = driverLicenseFrontContainer;
    this.driverLicenseFrontDivider = driverLicenseFrontDivider;
    this.driverLicenseFrontImage = driverLicenseFrontImage;
    this.driverLicenseFrontLayout = driverLicenseFrontLayout;
    this.driverLicenseFrontTitle = driverLicenseFrontTitle;
    this.formConfirmation = formConfirmation;
    this.formContainer = formContainer;
    this.formDivider = formDivider;
    this.formImage = formImage;
    this.formLayout = formLayout;
    this.formTitle = formTitle;
    this.passportAddressConfirmation = passportAddressConfirmation;
    this.passportAddressContainer = passportAddressContainer;
    this.passportAddressDivider = passportAddressDivider;
    this.passportAddressImage = passportAddressImage;
    this.passportAddressLayout = passportAddressLayout;
    this.passportAddressTitle = passportAddressTitle;
    this.passportMainConfirmation = passportMainConfirmation;
    this.passportMainContainer = passportMainContainer;
    this.passportMainDivider = passportMainDivider;
    this.passportMainImage = passportMainImage;
    this.passportMainLayout = passportMainLayout;
    this.passportMainTitle = passportMainTitle;
    this.snilsConfirmation = snilsConfirmation;
    this.snilsContainer = snilsContainer;
    this.snilsImage = snilsImage;
    this.snilsLayout = snilsLayout;
    this.snilsTitle = snilsTitle;
  }

  /**
   * Narrows ViewBinding's getRoot return type from View to ConstraintLayout, so callers get the
   * layout type without casting. It returns the stored field and never re-inflates.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root to a
   * container if needed.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate LayoutParams from, so the root
    // element's layout_ attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. With false, inflate
    // returns the inflated root rather than parent, and bind needs that root. A non-null parent
    // still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_photos_layout, parent, false);
    // Attaching is done by hand after inflation, so the same root object is both added to parent
    // and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any expected id is absent, so a layout edited without updating this class
    // fails here, before any binding reaches a caller.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, not only one produced by inflate.
   * findViewById searches rootView and its descendants, and rootView itself must be a
   * ConstraintLayout because of the cast on success.
   */
  @NonNull
  public static FragmentPhotosLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so falling through
    // past the block means a view was missing. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables use separate namespaces.
    missingId: {
      // Lookups stop at the first null, so when several ids are missing only the earliest in this
      // order is reported. For example, if both carOsagoBackTitle and snilsTitle are missing, the
      // exception names carOsagoBackTitle.
      id = R.id.carOsagoBackConfirmation;
      // findViewById is generic in its return type, so this assignment casts to ConstraintLayout.
      // A view with this id but a different class throws ClassCastException here rather than
      // taking the missing-view path.
      ConstraintLayout carOsagoBackConfirmation = rootView.findViewById(id);
      if (carOsagoBackConfirmation == null) {
        break missingId;
      }

      id = R.id.carOsagoBackContainer;
      RoundedImageView carOsagoBackContainer = rootView.findViewById(id);
      if (carOsagoBackContainer == null) {
        break missingId;
      }

      id = R.id.carOsagoBackDivider;
      // Divider locals are typed View, so a view of any class with this id passes; only absence
      // fails.
      View carOsagoBackDivider = rootView.findViewById(id);
      if (carOsagoBackDivider == null) {
        break missingId;
      }

      id = R.id.carOsagoBackImage;
      RoundedImageView carOsagoBackImage = rootView.findViewById(id);
      if (carOsagoBackImage == null) {
        break missingId;
      }

      id = R.id.carOsagoBackLayout;
      ConstraintLayout carOsagoBackLayout = rootView.findViewById(id);
      if (carOsagoBackLayout == null) {
        break missingId;
      }

      id = R.id.carOsagoBackTitle;
      TextView carOsagoBackTitle = rootView.findViewById(id);
      if (carOsagoBackTitle == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontConfirmation;
      ConstraintLayout carOsagoFrontConfirmation = rootView.findViewById(id);
      if (carOsagoFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontContainer;
      RoundedImageView carOsagoFrontContainer = rootView.findViewById(id);
      if (carOsagoFrontContainer == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontDivider;
      View carOsagoFrontDivider = rootView.findViewById(id);
      if (carOsagoFrontDivider == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontImage;
      RoundedImageView carOsagoFrontImage = rootView.findViewById(id);
      if (carOsagoFrontImage == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontLayout;
      ConstraintLayout carOsagoFrontLayout = rootView.findViewById(id);
      if (carOsagoFrontLayout == null) {
        break missingId;
      }

      id = R.id.carOsagoFrontTitle;
      TextView carOsagoFrontTitle = rootView.findViewById(id);
      if (carOsagoFrontTitle == null) {
        break missingId;
      }

      id = R.id.carSTSBackConfirmation;
      ConstraintLayout carSTSBackConfirmation = rootView.findViewById(id);
      if (carSTSBackConfirmation == null) {
        break missingId;
      }

      id = R.id.carSTSBackContainer;
      RoundedImageView carSTSBackContainer = rootView.findViewById(id);
      if (carSTSBackContainer == null) {
        break missingId;
      }

      id = R.id.carSTSBackDivider;
      View carSTSBackDivider = rootView.findViewById(id);
      if (carSTSBackDivider == null) {
        break missingId;
      }

      id = R.id.carSTSBackImage;
      RoundedImageView carSTSBackImage = rootView.findViewById(id);
      if (carSTSBackImage == null) {
        break missingId;
      }

      id = R.id.carSTSBackLayout;
      ConstraintLayout carSTSBackLayout = rootView.findViewById(id);
      if (carSTSBackLayout == null) {
        break missingId;
      }

      id = R.id.carSTSBackTitle;
      TextView carSTSBackTitle = rootView.findViewById(id);
      if (carSTSBackTitle == null) {
        break missingId;
      }

      id = R.id.carSTSFrontConfirmation;
      ConstraintLayout carSTSFrontConfirmation = rootView.findViewById(id);
      if (carSTSFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.carSTSFrontContainer;
      RoundedImageView carSTSFrontContainer = rootView.findViewById(id);
      if (carSTSFrontContainer == null) {
        break missingId;
      }

      id = R.id.carSTSFrontDivider;
      View carSTSFrontDivider = rootView.findViewById(id);
      if (carSTSFrontDivider == null) {
        break missingId;
      }

      id = R.id.carSTSFrontImage;
      RoundedImageView carSTSFrontImage = rootView.findViewById(id);
      if (carSTSFrontImage == null) {
        break missingId;
      }

      id = R.id.carSTSFrontLayout;
      ConstraintLayout carSTSFrontLayout = rootView.findViewById(id);
      if (carSTSFrontLayout == null) {
        break missingId;
      }

      id = R.id.carSTSFrontTitle;
      TextView carSTSFrontTitle = rootView.findViewById(id);
      if (carSTSFrontTitle == null) {
        break missingId;
      }

      // The driverLicense lookups begin here, after all twelve carSTS ids have resolved.
      id = R.id.driverLicenseBackConfirmation;
      ConstraintLayout driverLicenseBackConfirmation = rootView.findViewById(id);
      if (driverLicenseBackConfirmation == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackContainer;
      RoundedImageView driverLicenseBackContainer = rootView.findViewById(id);
      if (driverLicenseBackContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackDivider;
      View driverLicenseBackDivider = rootView.findViewById(id);
      if (driverLicenseBackDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackImage;
      RoundedImageView driverLicenseBackImage = rootView.findViewById(id);
      if (driverLicenseBackImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackLayout;
      ConstraintLayout driverLicenseBackLayout = rootView.findViewById(id);
      if (driverLicenseBackLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseBackTitle;
      TextView driverLicenseBackTitle = rootView.findViewById(id);
      if (driverLicenseBackTitle == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontConfirmation;
      ConstraintLayout driverLicenseFrontConfirmation = rootView.findViewById(id);
      if (driverLicenseFrontConfirmation == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontContainer;
      RoundedImageView driverLicenseFrontContainer = rootView.findViewById(id);
      if (driverLicenseFrontContainer == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontDivider;
      View driverLicenseFrontDivider = rootView.findViewById(id);
      if (driverLicenseFrontDivider == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontImage;
      RoundedImageView driverLicenseFrontImage = rootView.findViewById(id);
      if (driverLicenseFrontImage == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontLayout;
      ConstraintLayout driverLicenseFrontLayout = rootView.findViewById(id);
      if (driverLicenseFrontLayout == null) {
        break missingId;
      }

      id = R.id.driverLicenseFrontTitle;
      TextView driverLicenseFrontTitle = rootView.findViewById(id);
      if (driverLicenseFrontTitle == null) {
        break missingId;
      }

      // The form lookups follow the same six-step pattern; a missing form view is reported only if
      // every earlier id was found.
      id = R.id.formConfirmation;
      ConstraintLayout formConfirmation = rootView.findViewById(id);
      if (formConfirmation == null) {
        break missingId;
      }

      id = R.id.formContainer;
      RoundedImageView formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formDivider;
      View formDivider = rootView.findViewById(id);
      if (formDivider == null) {
        break missingId;
      }

      id = R.id.formImage;
      RoundedImageView formImage = rootView.findViewById(id);
      if (formImage == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ConstraintLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = rootView.findViewById(id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.passportAddressConfirmation;
      ConstraintLayout passportAddressConfirmation = rootView.findViewById(id);
      if (passportAddressConfirmation == null) {
        break missingId;
      }

      id = R.id.passportAddressContainer;
      RoundedImageView passportAddressContainer = rootView.findViewById(id);
      if (passportAddressContainer == null) {
        break missingId;
      }

      id = R.id.passportAddressDivider;
      View passportAddressDivider = rootView.findViewById(id);
      if (passportAddressDivider == null) {
        break missingId;
      }

      id = R.id.passportAddressImage;
      RoundedImageView passportAddressImage = rootView.findViewById(id);
      if (passportAddressImage == null) {
        break missingId;
      }

      id = R.id.passportAddressLayout;
      ConstraintLayout passportAddressLayout = rootView.findViewById(id);
      if (passportAddressLayout == null) {
        break missingId;
      }

      id = R.id.passportAddressTitle;
      TextView passportAddressTitle = rootView.findViewById(id);
      if (passportAddressTitle == null) {
        break missingId;
      }

      id = R.id.passportMainConfirmation;
      ConstraintLayout passportMainConfirmation = rootView.findViewById(id);
      if (passportMainConfirmation == null) {
        break missingId;
      }

      id = R.id.passportMainContainer;
      RoundedImageView passportMainContainer = rootView.findViewById(id);
      if (passportMainContainer == null) {
        break missingId;
      }

      id = R.id.passportMainDivider;
      View passportMainDivider = rootView.findViewById(id);
      if (passportMainDivider == null) {
        break missingId;
      }

      id = R.id.passportMainImage;
      RoundedImageView passportMainImage = rootView.findViewById(id);
      if (passportMainImage == null) {
        break missingId;
      }

      id = R.id.passportMainLayout;
      ConstraintLayout passportMainLayout = rootView.findViewById(id);
      if (passportMainLayout == null) {
        break missingId;
      }

      id = R.id.passportMainTitle;
      TextView passportMainTitle = rootView.findViewById(id);
      if (passportMainTitle == null) {
        break missingId;
      }

      // The snils step has no divider lookup, so a snilsDivider view added to the layout alone
      // would not appear in the binding.
      id = R.id.snilsConfirmation;
      ConstraintLayout snilsConfirmation = rootView.findViewById(id);
      if (snilsConfirmation == null) {
        break missingId;
      }

      id = R.id.snilsContainer;
      RoundedImageView snilsContainer = rootView.findViewById(id);
      if (snilsContainer == null) {
        break missingId;
      }

      id = R.id.snilsImage;
      RoundedImageView snilsImage = rootView.findViewById(id);
      if (snilsImage == null) {
        break missingId;
      }

      id = R.id.snilsLayout;
      ConstraintLayout snilsLayout = rootView.findViewById(id);
      if (snilsLayout == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means all 59 ids resolved, and only then
      // is rootView cast and the binding built.
      id = R.id.snilsTitle;
      TextView snilsTitle = rootView.findViewById(id);
      if (snilsTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // but has all the ids throws ClassCastException here, not the missing-view exception. The
      // argument order must match the constructor's parameter list exactly.
      return new FragmentPhotosLayoutBinding((ConstraintLayout) rootView, carOsagoBackConfirmation,
          carOsagoBackContainer, carOsagoBackDivider, carOsagoBackImage, carOsagoBackLayout,
          carOsagoBackTitle, carOsagoFrontConfirmation, carOsagoFrontContainer,
          carOsagoFrontDivider, carOsagoFrontImage, carOsagoFrontLayout, carOsagoFrontTitle,
          carSTSBackConfirmation, carSTSBackContainer, carSTSBackDivider, carSTSBackImage,
          carSTSBackLayout, carSTSBackTitle, carSTSFrontConfirmation, carSTSFrontContainer,
          carSTSFrontDivider, carSTSFrontImage, carSTSFrontLayout, carSTSFrontTitle,
          driverLicenseBackConfirmation, driverLicenseBackContainer, driverLicenseBackDivider,
          driverLicenseBackImage, driverLicenseBackLayout, driverLicenseBackTitle,
          driverLicenseFrontConfirmation, driverLicenseFrontContainer, driverLicenseFrontDivider,
          driverLicenseFrontImage, driverLicenseFrontLayout, driverLicenseFrontTitle,
          formConfirmation, formContainer, formDivider, formImage, formLayout, formTitle,
          passportAddressConfirmation, passportAddressContainer, passportAddressDivider,
          passportAddressImage, passportAddressLayout, passportAddressTitle,
          passportMainConfirmation, passportMainContainer, passportMainDivider, passportMainImage,
          passportMainLayout, passportMainTitle, snilsConfirmation, snilsContainer, snilsImage,
          snilsLayout, snilsTitle);
    }
    // Reached only through a break, so id still holds the resource id of the lookup that returned
    // null. getResourceName turns it into its full package:type/entry name for the message; if the
    // id has no name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the absent view. No partly built binding escapes, because
    // construction happens only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
