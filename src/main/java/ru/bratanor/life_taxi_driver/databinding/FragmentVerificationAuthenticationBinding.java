/*
 * Binds the views of R.layout.fragment_verification_authentication to fifteen typed public fields:
 * the code input, the send and navigate controls, the resend texts and icon, and the logo images.
 * inflate builds the tree and hands its root to bind. bind checks the IDs one by one and either
 * builds the binding with all views present or throws naming the first absent one. Because the
 * constructor is private, every instance comes from bind, so code holding a binding can use any
 * field without null checks.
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
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Holds only references, not state. Text entered in the code field lives in the view itself and is
 * lost if the view is recreated, unless the view saves it.
 */
public final class FragmentVerificationAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView navigateToInputPhoneNumberButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout resendSMSCodeContainer;

  @NonNull
  public final TextView resendSMSCodeText;

  @NonNull
  public final TextView resendSMSCodeTimerText;

  @NonNull
  public final ImageView resendSMSIconButton;

  @NonNull
  public final LinearLayout sendCodeButton;

  /**
   * Cast to the project's own refresh layout subclass. A plain SwipeRefreshLayout under this ID
   * would make bind throw ClassCastException instead of reaching the missing-ID message.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  /**
   * Material input wrapper. Features such as setError and hints apply to this field, while the
   * typed code is read from verificationCodeText.
   */
  @NonNull
  public final TextInputLayout verificationCodeLayout;

  /**
   * The edit text itself. getText on it returns an Editable, which callers convert with toString
   * before comparing or sending.
   */
  @NonNull
  public final TextInputEditText verificationCodeText;

  private FragmentVerificationAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoBackground, @NonNull ImageView logoImage,
      @NonNull TextView navigateToInputPhoneNumberButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout resendSMSCodeContainer, @NonNull TextView resendSMSCodeText,
      @NonNull TextView resendSMSCodeTimerText, @NonNull ImageView resendSMSIconButton,
      @NonNull LinearLayout sendCodeButton, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleDescription, @NonNull TextView titleText,
      @NonNull ImageView topLogoBackground, @NonNull TextInputLayout verificationCodeLayout,
      @NonNull TextInputEditText verificationCodeText) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.navigateToInputPhoneNumberButton = navigateToInputPhoneNumberButton;
    this.nestedScrollView = nestedScrollView;
    this.resendSMSCodeContainer = resendSMSCodeContainer;
    this.resendSMSCodeText = resendSMSCodeText;
    this.resendSMSCodeTimerText = resendSMSCodeTimerText;
    this.resendSMSIconButton = resendSMSIconButton;
    this.sendCodeButton = sendCodeButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verificationCodeText = verificationCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root element's layout_* attributes are not turned into
    // layout params until some parent supplies defaults on addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and with
    // attachToRoot false the inflater returns the new root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_verification_authentication, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationAuthenticationBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so on a break it identifies exactly which view was
    // missing.
    int id;
    // Fifteen lookups run in the order the fields are declared. The first null result breaks out
    // of the block, skipping the return and falling through to the throw.
    missingId: {
      id = R.id.logoBackground;
      ImageView logoBackground = rootView.findViewById(id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.navigateToInputPhoneNumberButton;
      TextView navigateToInputPhoneNumberButton = rootView.findViewById(id);
      if (navigateToInputPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.resendSMSCodeContainer;
      ConstraintLayout resendSMSCodeContainer = rootView.findViewById(id);
      if (resendSMSCodeContainer == null) {
        break missingId;
      }

      id = R.id.resendSMSCodeText;
      TextView resendSMSCodeText = rootView.findViewById(id);
      if (resendSMSCodeText == null) {
        break missingId;
      }

      id = R.id.resendSMSCodeTimerText;
      TextView resendSMSCodeTimerText = rootView.findViewById(id);
      if (resendSMSCodeTimerText == null) {
        break missingId;
      }

      id = R.id.resendSMSIconButton;
      ImageView resendSMSIconButton = rootView.findViewById(id);
      if (resendSMSIconButton == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      LinearLayout sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      TextView titleDescription = rootView.findViewById(id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLogoBackground;
      ImageView topLogoBackground = rootView.findViewById(id);
      if (topLogoBackground == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      TextInputLayout verificationCodeLayout = rootView.findViewById(id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.verificationCodeText;
      TextInputEditText verificationCodeText = rootView.findViewById(id);
      if (verificationCodeText == null) {
        break missingId;
      }

      // The root is cast rather than found by ID. A layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentVerificationAuthenticationBinding((ConstraintLayout) rootView,
          logoBackground, logoImage, navigateToInputPhoneNumberButton, nestedScrollView,
          resendSMSCodeContainer, resendSMSCodeText, resendSMSCodeTimerText, resendSMSIconButton,
          sendCodeButton, swipeRefreshLayout, titleDescription, titleText, topLogoBackground,
          verificationCodeLayout, verificationCodeText);
    }
    // getResourceName maps the saved ID to its package:type/entry string. The thrown message
    // therefore names the first missing view in lookup order, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
