/*
 * Turns the fragment_photocontrol_passing layout into an object of final, typed references to its
 * 32 child views. These are a ViewPager2, toolbar and action controls, error views, text labels
 * and fourteen progress views typed as plain View. Either inflate overload parses the layout and
 * passes the root to bind. bind looks up every child by ID in a fixed order and, only when all are
 * found, hands them with the cast root to the private constructor. The first ID that has no view
 * ends the lookup and raises a NullPointerException carrying that ID's resource name. getRoot
 * returns the root that the fragment displays.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentPhotocontrolPassingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonsContainer;

  /**
   * Typed as ViewPager2, so paging members such as setAdapter and setCurrentItem are called
   * directly on this field; none of them is touched here.
   */
  @NonNull
  public final ViewPager2 carPhotosDetailViewPager;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Declared as TextView, so a view of any TextView subclass under this ID would also bind, but
   * only TextView members are reachable through the field.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  /**
   * This and the other thirteen progress fields are plain View references, so only View-level
   * state such as visibility, background or enabled is available without a cast.
   */
  @NonNull
  public final View progressBackLeftPhoto;

  @NonNull
  public final View progressBackPassengerPhoto;

  @NonNull
  public final View progressBackPhoto;

  @NonNull
  public final View progressBackRightPhoto;

  @NonNull
  public final View progressCarOdometer;

  /**
   * A LinearLayout distinct from the individual progress views; it is bound by its own ID,
   * independently of any of them.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final View progressDashboardPhoto;

  @NonNull
  public final View progressFrontDriverPhoto;

  @NonNull
  public final View progressFrontLeftPhoto;

  @NonNull
  public final View progressFrontPassengerPhoto;

  @NonNull
  public final View progressFrontPhoto;

  @NonNull
  public final View progressFrontRightPhoto;

  @NonNull
  public final View progressLeftPhoto;

  @NonNull
  public final View progressRightPhoto;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View progressTrunkPhoto;

  /**
   * Typed as ConstraintLayout rather than a button class, so clicks reach it only through ordinary
   * View listeners; submitIcon and submitText are bound as separate fields.
   */
  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final TextView submitText;

  /**
   * Assigned from the generic findViewById result, so a view of a class other than
   * CustomSwipeToRefreshLayout under this ID would throw ClassCastException in bind instead of the
   * missing-view exception.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout takePhotoButton;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Parameter order must match the call at the end of bind exactly; many parameters share the type
   * View, so swapping two of them still compiles but would point fields at the wrong views.
   */
  private FragmentPhotocontrolPassingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonsContainer,
      @NonNull ViewPager2 carPhotosDetailViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView nextButton, @NonNull TextView previousButton,
      @NonNull View progressBackLeftPhoto, @NonNull View progressBackPassengerPhoto,
      @NonNull View progressBackPhoto, @NonNull View progressBackRightPhoto,
      @NonNull View progressCarOdometer, @NonNull LinearLayout progressContainer,
      @NonNull View progressDashboardPhoto, @NonNull View progressFrontDriverPhoto,
      @NonNull View progressFrontLeftPhoto, @NonNull View progressFrontPassengerPhoto,
      @NonNull View progressFrontPhoto, @NonNull View progressFrontRightPhoto,
      @NonNull View progressLeftPhoto, @NonNull View progressRightPhoto,
      @NonNull TextView progressText, @NonNull View progressTrunkPhoto,
      @NonNull ConstraintLayout submitButton, @NonNull ImageView submitIcon,
      @NonNull TextView submitText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout takePhotoButton, @NonNull TextView takePhotoText,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.carPhotosDetailViewPager = carPhotosDetailViewPager;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressBackLeftPhoto = progressBackLeftPhoto;
    this.progressBackPassengerPhoto = progressBackPassengerPhoto;
    this.progressBackPhoto = progressBackPhoto;
    this.progressBackRightPhoto = progressBackRightPhoto;
    this.progressCarOdometer = progressCarOdometer;
    this.progressContainer = progressContainer;
    this.progressDashboardPhoto = progressDashboardPhoto;
    this.progressFrontDriverPhoto = progressFrontDriverPhoto;
    this.progressFrontLeftPhoto = progressFrontLeftPhoto;
    this.progressFrontPassengerPhoto = progressFrontPassengerPhoto;
    this.progressFrontPhoto = progressFrontPhoto;
    this.progressFrontRightPhoto = progressFrontRightPhoto;
    this.progressLeftPhoto = progressLeftPhoto;
    this.progressRightPhoto = progressRightPhoto;
    this.progressText = progressText;
    this.progressTrunkPhoto = progressTrunkPhoto;
    this.submitButton = submitButton;
    this.submitIcon = submitIcon;
    this.submitText = submitText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the instance bind received, so the displayed hierarchy is the one the public
    // fields refer to.
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the XML root are not resolved against a
    // container; attaching the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-appropriate layout parameters
    // while still returning the inflated root; attaching at this point would make the inflater
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_photocontrol_passing, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolPassingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break happens it holds the ID of the view that was
    // not found rather than an earlier one.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below; falling
    // through to the return happens only when all 32 lookups succeed.
    missingId: {
      id = R.id.actionButtonsContainer;
      // findViewById looks at rootView and its whole subtree; the generic result is cast to the
      // declared local type on assignment.
      ConstraintLayout actionButtonsContainer = rootView.findViewById(id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.carPhotosDetailViewPager;
      ViewPager2 carPhotosDetailViewPager = rootView.findViewById(id);
      if (carPhotosDetailViewPager == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      // The progress lookups run one after another in this order, so when several of them are
      // absent, the error names only the first one reached.
      id = R.id.progressBackLeftPhoto;
      View progressBackLeftPhoto = rootView.findViewById(id);
      if (progressBackLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackPassengerPhoto;
      View progressBackPassengerPhoto = rootView.findViewById(id);
      if (progressBackPassengerPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackPhoto;
      View progressBackPhoto = rootView.findViewById(id);
      if (progressBackPhoto == null) {
        break missingId;
      }

      id = R.id.progressBackRightPhoto;
      View progressBackRightPhoto = rootView.findViewById(id);
      if (progressBackRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressCarOdometer;
      View progressCarOdometer = rootView.findViewById(id);
      if (progressCarOdometer == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressDashboardPhoto;
      View progressDashboardPhoto = rootView.findViewById(id);
      if (progressDashboardPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontDriverPhoto;
      View progressFrontDriverPhoto = rootView.findViewById(id);
      if (progressFrontDriverPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontLeftPhoto;
      View progressFrontLeftPhoto = rootView.findViewById(id);
      if (progressFrontLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontPassengerPhoto;
      View progressFrontPassengerPhoto = rootView.findViewById(id);
      if (progressFrontPassengerPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontPhoto;
      View progressFrontPhoto = rootView.findViewById(id);
      if (progressFrontPhoto == null) {
        break missingId;
      }

      id = R.id.progressFrontRightPhoto;
      View progressFrontRightPhoto = rootView.findViewById(id);
      if (progressFrontRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressLeftPhoto;
      View progressLeftPhoto = rootView.findViewById(id);
      if (progressLeftPhoto == null) {
        break missingId;
      }

      id = R.id.progressRightPhoto;
      View progressRightPhoto = rootView.findViewById(id);
      if (progressRightPhoto == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTrunkPhoto;
      View progressTrunkPhoto = rootView.findViewById(id);
      if (progressTrunkPhoto == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ConstraintLayout submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitIcon;
      ImageView submitIcon = rootView.findViewById(id);
      if (submitIcon == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ConstraintLayout takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.takePhotoText;
      TextView takePhotoText = rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Casting here means the layout's root element must be a ConstraintLayout; a root of another
      // class fails with ClassCastException only after every child lookup has passed.
      return new FragmentPhotocontrolPassingBinding((ConstraintLayout) rootView,
          actionButtonsContainer, carPhotosDetailViewPager, createChatMenu, errorContainer,
          errorIcon, errorText, navigateBackMenu, nextButton, previousButton,
          progressBackLeftPhoto, progressBackPassengerPhoto, progressBackPhoto,
          progressBackRightPhoto, progressCarOdometer, progressContainer, progressDashboardPhoto,
          progressFrontDriverPhoto, progressFrontLeftPhoto, progressFrontPassengerPhoto,
          progressFrontPhoto, progressFrontRightPhoto, progressLeftPhoto, progressRightPhoto,
          progressText, progressTrunkPhoto, submitButton, submitIcon, submitText, swipeRefreshLayout,
          takePhotoButton, takePhotoText, toolbarContainer);
    }
    // Example: with the first eight views present and previousButton absent, id is still
    // R.id.previousButton, and getResourceName renders it in package:id/previousButton form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever sees a binding with an unfilled
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
