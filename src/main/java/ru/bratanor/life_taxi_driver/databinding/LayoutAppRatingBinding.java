/*
 * Binds the layout_app_rating layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds 13 child views by id and then constructs the binding. bind also
 * accepts a root inflated elsewhere. If any of the 13 ids is missing, bind stops at the first
 * absent one and throws a NullPointerException naming it. A root that is not a ConstraintLayout
 * passes the lookups and fails at the final cast.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutAppRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextInputLayout feedbackContainer;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextInputEditText feedbackText;

  /**
   * The star fields and constructor arguments run alphabetically, so fiveStar comes before
   * oneStar. Code that needs the stars in rating order must build that order itself.
   */
  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final ImageView fourStar;

  @NonNull
  public final ImageView oneStar;

  @NonNull
  public final ConstraintLayout ratingStarContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView threeStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twoStar;

  /**
   * Private, so only bind creates instances. It assigns the arguments positionally, and since
   * several share ImageView or TextView, bind must keep the same order.
   */
  private LayoutAppRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull TextInputLayout feedbackContainer, @NonNull TextView feedbackLabel,
      @NonNull TextInputEditText feedbackText, @NonNull ImageView fiveStar,
      @NonNull ImageView fourStar, @NonNull ImageView oneStar,
      @NonNull ConstraintLayout ratingStarContainer, @NonNull TextView subtitle,
      @NonNull ImageView threeStar, @NonNull TextView title, @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.feedbackContainer = feedbackContainer;
    this.feedbackLabel = feedbackLabel;
    this.feedbackText = feedbackText;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.ratingStarContainer = ratingStarContainer;
    this.subtitle = subtitle;
    this.threeStar = threeStar;
    this.title = title;
    this.twoStar = twoStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, which is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than parent;
    // attaching then happens by hand below.
    View root = inflater.inflate(R.layout.layout_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants for each id. A view of the wrong class fails at its
   * assignment with ClassCastException.
   */
  @NonNull
  public static LayoutAppRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.applyButton;
      LinearLayout applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      TextInputLayout feedbackContainer = rootView.findViewById(id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackLabel;
      TextView feedbackLabel = rootView.findViewById(id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextInputEditText feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      // Stars are looked up alphabetically (five, four, one, three, two), so if both oneStar and
      // twoStar are missing, the message names oneStar.
      id = R.id.fiveStar;
      ImageView fiveStar = rootView.findViewById(id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.fourStar;
      ImageView fourStar = rootView.findViewById(id);
      if (fourStar == null) {
        break missingId;
      }

      id = R.id.oneStar;
      ImageView oneStar = rootView.findViewById(id);
      if (oneStar == null) {
        break missingId;
      }

      id = R.id.ratingStarContainer;
      ConstraintLayout ratingStarContainer = rootView.findViewById(id);
      if (ratingStarContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.threeStar;
      ImageView threeStar = rootView.findViewById(id);
      if (threeStar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoStar;
      ImageView twoStar = rootView.findViewById(id);
      if (twoStar == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; the root cast is unchecked until this point.
      return new LayoutAppRatingBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          feedbackContainer, feedbackLabel, feedbackText, fiveStar, fourStar, oneStar,
          ratingStarContainer, subtitle, threeStar, title, twoStar);
    }
    // Resolves the id of the first missing view to its resource name so the exception message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
