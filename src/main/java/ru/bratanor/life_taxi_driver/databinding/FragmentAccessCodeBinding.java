/*
 * Holds typed references to the views of the fragment_access_code layout, found once so callers
 * don't search the tree again. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up every required id in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The root is cast to
 * ConstraintLayout, so the layout's top element must be one. Every field is final and set only in
 * that constructor, so a binding never changes after bind returns.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentAccessCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from the matching lookup in bind and is never null,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout accessCodeContainer;

  @NonNull
  public final LinearLayout accessCodeKeyboard;

  @NonNull
  public final LinearLayout exitButton;

  /**
   * The circle views are typed as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View firstCircle;

  @NonNull
  public final View fourthCircle;

  @NonNull
  public final ImageView iconFingerprint;

  /**
   * Unlike the digit key fields, which are TextView, keyDel and keyFingerprint are FrameLayout, so
   * no text can be set on them through these references.
   */
  @NonNull
  public final FrameLayout keyDel;

  @NonNull
  public final TextView keyEight;

  @NonNull
  public final FrameLayout keyFingerprint;

  @NonNull
  public final TextView keyFive;

  @NonNull
  public final TextView keyFour;

  @NonNull
  public final TextView keyNine;

  @NonNull
  public final TextView keyOne;

  @NonNull
  public final TextView keySeven;

  @NonNull
  public final TextView keySix;

  @NonNull
  public final TextView keyThree;

  @NonNull
  public final TextView keyTwo;

  @NonNull
  public final TextView keyZero;

  @NonNull
  public final ImageView logoImage;

  /**
   * Two separate NestedScrollView references are held, found by the ids mainContentScrollView and
   * nestedScrollView.
   */
  @NonNull
  public final NestedScrollView mainContentScrollView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View secondCircle;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View thirdCircle;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLogoBackground;

  /**
   * Only bind calls this, after every lookup has succeeded. Argument order must match the call
   * there exactly, since many parameters share a type and a swap would still compile.
   */
  private FragmentAccessCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessCodeContainer, @NonNull LinearLayout accessCodeKeyboard,
      @NonNull LinearLayout exitButton, @NonNull View firstCircle, @NonNull View fourthCircle,
      @NonNull ImageView iconFingerprint, @NonNull FrameLayout keyDel, @NonNull TextView keyEight,
      @NonNull FrameLayout keyFingerprint, @NonNull TextView keyFive, @NonNull TextView keyFour,
      @NonNull TextView keyNine, @NonNull TextView keyOne, @NonNull TextView keySeven,
      @NonNull TextView keySix, @NonNull TextView keyThree, @NonNull TextView keyTwo,
      @NonNull TextView keyZero, @NonNull ImageView logoImage,
      @NonNull NestedScrollView mainContentScrollView, @NonNull NestedScrollView nestedScrollView,
      @NonNull View secondCircle, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull View thirdCircle, @NonNull TextView titleDescription, @NonNull TextView titleText,
      @NonNull ImageView topLogoBackground) {
    this.rootView = rootView;
    this.accessCodeContainer = accessCodeContainer;
    this.accessCodeKeyboard = accessCodeKeyboard;
    this.exitButton = exitButton;
    this.firstCircle = firstCircle;
    this.fourthCircle = fourthCircle;
    this.iconFingerprint = iconFingerprint;
    this.keyDel = keyDel;
    this.keyEight = keyEight;
    this.keyFingerprint = keyFingerprint;
    this.keyFive = keyFive;
    this.keyFour = keyFour;
    this.keyNine = keyNine;
    this.keyOne = keyOne;
    this.keySeven = keySeven;
    this.keySix = keySix;
    this.keyThree = keyThree;
    this.keyTwo = keyTwo;
    this.keyZero = keyZero;
    this.logoImage = logoImage;
    this.mainContentScrollView = mainContentScrollView;
    this.nestedScrollView = nestedScrollView;
    this.secondCircle = secondCircle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdCircle = thirdCircle;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
    this.topLogoBackground = topLogoBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, the view is added below
    // instead, so parent must then be non-null or the addView call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_access_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds the required ids, because lookups go through
   * findViewById, which searches the root and its descendants.
   */
  @NonNull
  public static FragmentAccessCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    // Each step assigns id before the lookup, so a break leaves id at the failed view. The checks
    // run in this order, which decides which id is reported when several are missing. For example,
    // if both key_del and titleText are absent, key_del is named.
    missingId: {
      id = R.id.accessCodeContainer;
      // findViewById is generic, so the result is cast to the declared type at assignment. A view
      // with the right id but a different class throws ClassCastException here rather than a
      // NullPointerException.
      LinearLayout accessCodeContainer = rootView.findViewById(id);
      if (accessCodeContainer == null) {
        break missingId;
      }

      id = R.id.accessCodeKeyboard;
      LinearLayout accessCodeKeyboard = rootView.findViewById(id);
      if (accessCodeKeyboard == null) {
        break missingId;
      }

      id = R.id.exitButton;
      LinearLayout exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.firstCircle;
      View firstCircle = rootView.findViewById(id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.fourthCircle;
      View fourthCircle = rootView.findViewById(id);
      if (fourthCircle == null) {
        break missingId;
      }

      id = R.id.icon_fingerprint;
      ImageView iconFingerprint = rootView.findViewById(id);
      if (iconFingerprint == null) {
        break missingId;
      }

      id = R.id.key_del;
      FrameLayout keyDel = rootView.findViewById(id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.key_eight;
      TextView keyEight = rootView.findViewById(id);
      if (keyEight == null) {
        break missingId;
      }

      id = R.id.key_fingerprint;
      FrameLayout keyFingerprint = rootView.findViewById(id);
      if (keyFingerprint == null) {
        break missingId;
      }

      id = R.id.key_five;
      TextView keyFive = rootView.findViewById(id);
      if (keyFive == null) {
        break missingId;
      }

      id = R.id.key_four;
      TextView keyFour = rootView.findViewById(id);
      if (keyFour == null) {
        break missingId;
      }

      id = R.id.key_nine;
      TextView keyNine = rootView.findViewById(id);
      if (keyNine == null) {
        break missingId;
      }

      id = R.id.key_one;
      TextView keyOne = rootView.findViewById(id);
      if (keyOne == null) {
        break missingId;
      }

      id = R.id.key_seven;
      TextView keySeven = rootView.findViewById(id);
      if (keySeven == null) {
        break missingId;
      }

      id = R.id.key_six;
      TextView keySix = rootView.findViewById(id);
      if (keySix == null) {
        break missingId;
      }

      id = R.id.key_three;
      TextView keyThree = rootView.findViewById(id);
      if (keyThree == null) {
        break missingId;
      }

      id = R.id.key_two;
      TextView keyTwo = rootView.findViewById(id);
      if (keyTwo == null) {
        break missingId;
      }

      id = R.id.key_zero;
      TextView keyZero = rootView.findViewById(id);
      if (keyZero == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mainContentScrollView;
      NestedScrollView mainContentScrollView = rootView.findViewById(id);
      if (mainContentScrollView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.secondCircle;
      View secondCircle = rootView.findViewById(id);
      if (secondCircle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thirdCircle;
      View thirdCircle = rootView.findViewById(id);
      if (thirdCircle == null) {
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

      // Reached only when all lookups passed. The cast of rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAccessCodeBinding((ConstraintLayout) rootView, accessCodeContainer,
          accessCodeKeyboard, exitButton, firstCircle, fourthCircle, iconFingerprint, keyDel,
          keyEight, keyFingerprint, keyFive, keyFour, keyNine, keyOne, keySeven, keySix, keyThree,
          keyTwo, keyZero, logoImage, mainContentScrollView, nestedScrollView, secondCircle,
          swipeRefreshLayout, thirdCircle, titleDescription, titleText, topLogoBackground);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view is missing. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
