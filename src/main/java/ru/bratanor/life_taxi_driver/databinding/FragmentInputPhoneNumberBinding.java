/*
 * Holds typed references to the views of the fragment_input_phone_number layout: logo images,
 * title, phone label, description and input field, register texts, a send button, a
 * NestedScrollView and a CustomSwipeToRefreshLayout. inflate creates the tree, optionally adds it
 * to a parent, and delegates to bind. bind looks up thirteen child views by id, in field order,
 * and builds the binding only if all are present. Otherwise it throws NullPointerException naming
 * the first id not found.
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
 * Class for getting views from the layout
 * 
 * <p>To use:
 * <ul>
 *   <li>Get the {@link FragmentInputPhoneNumberBinding} object: <code>FragmentInputPhoneNumberBinding.inflate(...)</code> or <code>FragmentInputPhoneNumberBinding.bind(...)</code>
 *   <li>Get the root: <code>binding.getRoot()</code>
 *   <li>Get the required view: <code>binding.[name of the view]</code>
 * </ul>
 */
@SuppressWarnings("all")
public final class FragmentInputPhoneNumberBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout after all lookups pass; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoBackground;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView phoneNumberDescription;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  /**
   * Typed as TextInputEditText, so a view with this id of another class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView registerLabel;

  /**
   * Typed as a LinearLayout rather than a button class, so the button is the layout itself.
   */
  @NonNull
  public final LinearLayout sendPhoneNumberButton;

  /**
   * Typed as the project's CustomSwipeToRefreshLayout, so the generic findViewById result is cast
   * to that class on assignment in bind.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  /**
   * Private, so bind is the only way to create an instance, and it passes nothing until each
   * lookup is non-null.
   */
  private FragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoBackground, @NonNull ImageView logoImage,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView phoneNumberDescription,
      @NonNull TextView phoneNumberLabel, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull TextInputEditText phoneNumberText, @NonNull TextView registerButton,
      @NonNull TextView registerLabel, @NonNull LinearLayout sendPhoneNumberButton,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView titleText,
      @NonNull ImageView topLogoBackground) {
    this.rootView = rootView;
    this.logoBackground = logoBackground;
    this.logoImage = logoImage;
    this.nestedScrollView = nestedScrollView;
    this.phoneNumberDescription = phoneNumberDescription;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
    this.registerButton = registerButton;
    this.registerLabel = registerLabel;
    this.sendPhoneNumberButton = sendPhoneNumberButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done just below so the root
    // is added exactly once.
    View root = inflater.inflate(R.layout.fragment_input_phone_number, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit at any depth under the
   * root.
   */
  @NonNull
  public static FragmentInputPhoneNumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneNumberDescription;
      TextView phoneNumberDescription = rootView.findViewById(id);
      if (phoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = rootView.findViewById(id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      TextInputEditText phoneNumberText = rootView.findViewById(id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerLabel;
      TextView registerLabel = rootView.findViewById(id);
      if (registerLabel == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumberButton;
      LinearLayout sendPhoneNumberButton = rootView.findViewById(id);
      if (sendPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      // All thirteen lookups succeeded here; the cast needs the layout's top element to be a
      // ConstraintLayout.
      return new FragmentInputPhoneNumberBinding((ConstraintLayout) rootView, logoBackground,
          logoImage, nestedScrollView, phoneNumberDescription, phoneNumberLabel, phoneNumberLayout,
          phoneNumberText, registerButton, registerLabel, sendPhoneNumberButton, swipeRefreshLayout,
          titleText, topLogoBackground);
    }
    // id keeps the value set just before the failed lookup; for example, a missing titleText
    // leaves R.id.titleText, and getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
