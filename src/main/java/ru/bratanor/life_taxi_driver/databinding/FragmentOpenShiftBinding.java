/*
 * Holds typed references to the views of the open-shift layout so callers can reach each one
 * without doing their own lookups. Either inflate method builds the layout and passes the new root
 * to bind. bind finds 32 child views by id, casts the root to ConstraintLayout and hands
 * everything to the private constructor. bind either returns a binding with every field set or
 * throws, so the fields are never null afterwards. The object keeps no other state: the views
 * belong to their hierarchy and the binding only points at them.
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

/**
 * The constructor is private, so instances come only from bind, and every field of one instance
 * points into the same view tree returned by getRoot.
 */
public final class FragmentOpenShiftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonsContainer;

  /**
   * bind only finds this pager and sets no adapter on it, so it shows no pages until one is
   * supplied elsewhere.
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

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ConstraintLayout openShiftButton;

  @NonNull
  public final ImageView openShiftIcon;

  @NonNull
  public final TextView openShiftText;

  @NonNull
  public final TextView previousButton;

  /**
   * This and the other progress photo and odometer fields are typed as plain View, so only View
   * methods such as setBackground or setVisibility can be called on them without a cast.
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
   * The declared type is CustomSwipeToRefreshLayout, so the view under this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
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
   * Only stores the references it receives; all lookups and null checks have already happened in
   * bind, which is its only caller.
   */
  private FragmentOpenShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonsContainer,
      @NonNull ViewPager2 carPhotosDetailViewPager, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView nextButton, @NonNull ConstraintLayout openShiftButton,
      @NonNull ImageView openShiftIcon, @NonNull TextView openShiftText,
      @NonNull TextView previousButton, @NonNull View progressBackLeftPhoto,
      @NonNull View progressBackPassengerPhoto, @NonNull View progressBackPhoto,
      @NonNull View progressBackRightPhoto, @NonNull View progressCarOdometer,
      @NonNull LinearLayout progressContainer, @NonNull View progressDashboardPhoto,
      @NonNull View progressFrontDriverPhoto, @NonNull View progressFrontLeftPhoto,
      @NonNull View progressFrontPassengerPhoto, @NonNull View progressFrontPhoto,
      @NonNull View progressFrontRightPhoto, @NonNull View progressLeftPhoto,
      @NonNull View progressRightPhoto, @NonNull TextView progressText,
      @NonNull View progressTrunkPhoto, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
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
    this.openShiftButton = openShiftButton;
    this.openShiftIcon = openShiftIcon;
    this.openShiftText = openShiftText;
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
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoText = takePhotoText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout attributes from the XML are not turned
   * into layout params; use the three-argument form when they matter.
   */
  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from the root's XML
    // attributes but still return the inflated root itself; with true it would return the parent,
    // which is not this layout's root.
    View root = inflater.inflate(R.layout.fragment_open_shift, parent, false);
    // Attaching is done by hand here instead, so passing true requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated view whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including one inflated elsewhere. The root itself
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static FragmentOpenShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming that
    // view. Later views are not checked, so only the first missing view is reported.
    missingId: {
      id = R.id.actionButtonsContainer;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type on assignment, so a view that has the right id but the wrong class throws
      // ClassCastException here instead of breaking out.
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

      // Example: if the layout had the first five views but no errorIcon, the checks through
      // errorContainer pass, id becomes R.id.errorIcon, this check breaks out, and the thrown
      // message ends with that id's resource name, of the form package:id/errorIcon.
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

      id = R.id.openShiftButton;
      ConstraintLayout openShiftButton = rootView.findViewById(id);
      if (openShiftButton == null) {
        break missingId;
      }

      id = R.id.openShiftIcon;
      ImageView openShiftIcon = rootView.findViewById(id);
      if (openShiftIcon == null) {
        break missingId;
      }

      id = R.id.openShiftText;
      TextView openShiftText = rootView.findViewById(id);
      if (openShiftText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      // The lookups follow field order. Adding or removing a view means changing its field,
      // constructor parameter, assignment and lookup together.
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

      // Reached only when all 32 lookups have succeeded. The arguments must stay in the
      // constructor's parameter order, because many share the type View and a swap would still
      // compile.
      return new FragmentOpenShiftBinding((ConstraintLayout) rootView, actionButtonsContainer,
          carPhotosDetailViewPager, createChatMenu, errorContainer, errorIcon, errorText,
          navigateBackMenu, nextButton, openShiftButton, openShiftIcon, openShiftText,
          previousButton, progressBackLeftPhoto, progressBackPassengerPhoto, progressBackPhoto,
          progressBackRightPhoto, progressCarOdometer, progressContainer, progressDashboardPhoto,
          progressFrontDriverPhoto, progressFrontLeftPhoto, progressFrontPassengerPhoto,
          progressFrontPhoto, progressFrontRightPhoto, progressLeftPhoto, progressRightPhoto,
          progressText, progressTrunkPhoto, swipeRefreshLayout, takePhotoButton, takePhotoText,
          toolbarContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract and tells the caller, at
    // binding time, which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
