/*
 * Binds the views of the fragment_shift_photocontrol_summary layout to typed fields, so callers
 * reach them without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up 78 views by id in a fixed order and hands them to the private constructor only if
 * every one is found. The first missing id stops the lookups and is thrown back by its resource
 * name. The resulting object holds final references into the view hierarchy, in 13 sets of six
 * views each, and getRoot returns the view that bind was given.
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

import ru.bratanor.life_taxi_driver.R;

/**
 * Implements the ViewBinding contract, whose one method, getRoot, returns the top view. Instances
 * come only from bind, because the constructor is private, so any instance a caller holds has
 * every field filled. The class keeps no state beyond these view references, and none of its shown
 * code changes a view's properties.
 */
public final class FragmentShiftPhotocontrolSummaryBinding implements ViewBinding {
  /**
   * The view bind received, stored with the ConstraintLayout type that the cast in bind gives it.
   * It is private and reached only through getRoot, unlike the public per-view fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final ImageView backImage;

  /**
   * Opens the backLeft set, whose six fields sit between backImage and backPassengerContainer.
   * bind looks them up in this same order, so in a layout missing several ids, the earliest id in
   * this order is the one reported.
   */
  @NonNull
  public final ConstraintLayout backLeftContainer;

  @NonNull
  public final ImageView backLeftImage;

  @NonNull
  public final ConstraintLayout backLeftProgressContainer;

  @NonNull
  public final ImageView backLeftProgressImage;

  @NonNull
  public final TextView backLeftProgressText;

  @NonNull
  public final TextView backLeftText;

  /**
   * Opens the backPassenger set of six. Each field's type matches the local that bind assigns from
   * findViewById, so an element of another class under the same id fails with ClassCastException
   * inside bind rather than later in caller code.
   */
  @NonNull
  public final ConstraintLayout backPassengerContainer;

  @NonNull
  public final ImageView backPassengerImage;

  @NonNull
  public final ConstraintLayout backPassengerProgressContainer;

  @NonNull
  public final ImageView backPassengerProgressImage;

  @NonNull
  public final TextView backPassengerProgressText;

  @NonNull
  public final TextView backPassengerText;

  @NonNull
  public final ConstraintLayout backProgressContainer;

  @NonNull
  public final ImageView backProgressImage;

  @NonNull
  public final TextView backProgressText;

  /**
   * Opens the backRight set. Together with the back, backLeft and backPassenger sets, it makes 24
   * fields under the back prefix, all of which bind checks before it reaches dashboard.
   */
  @NonNull
  public final ConstraintLayout backRightContainer;

  @NonNull
  public final ImageView backRightImage;

  @NonNull
  public final ConstraintLayout backRightProgressContainer;

  @NonNull
  public final ImageView backRightProgressImage;

  @NonNull
  public final TextView backRightProgressText;

  @NonNull
  public final TextView backRightText;

  /**
   * Last field of the back set. Every set has exactly two TextViews, its text and its progress
   * text, which gives 26 TextViews, 26 ImageViews and 26 inner ConstraintLayouts across the 78
   * fields.
   */
  @NonNull
  public final TextView backText;

  /**
   * Opens the dashboard set, which sorts between back and front, so its six lookups in bind run
   * after all 24 back views and before the 30 front views.
   */
  @NonNull
  public final ConstraintLayout dashboardContainer;

  @NonNull
  public final ImageView dashboardImage;

  @NonNull
  public final ConstraintLayout dashboardProgressContainer;

  @NonNull
  public final ImageView dashboardProgressImage;

  @NonNull
  public final TextView dashboardProgressText;

  @NonNull
  public final TextView dashboardText;

  /**
   * Start of the front sets: 30 fields spread over the front, frontDriver, frontLeft,
   * frontPassenger and frontRight sets.
   */
  @NonNull
  public final ConstraintLayout frontContainer;

  /**
   * The frontDriver set sits among the front set's own fields because frontD sorts before frontI,
   * so bind checks these six ids before it checks frontImage.
   */
  @NonNull
  public final ConstraintLayout frontDriverContainer;

  @NonNull
  public final ImageView frontDriverImage;

  @NonNull
  public final ConstraintLayout frontDriverProgressContainer;

  @NonNull
  public final ImageView frontDriverProgressImage;

  @NonNull
  public final TextView frontDriverProgressText;

  @NonNull
  public final TextView frontDriverText;

  /**
   * Belongs to the front set even though it follows all six frontDriver fields. The same split
   * shows again with frontProgress and frontText further down.
   */
  @NonNull
  public final ImageView frontImage;

  /**
   * Opens the frontLeft set. Its ids are separate from those of backLeft and left, so each of the
   * three sets succeeds or fails in bind independently.
   */
  @NonNull
  public final ConstraintLayout frontLeftContainer;

  @NonNull
  public final ImageView frontLeftImage;

  @NonNull
  public final ConstraintLayout frontLeftProgressContainer;

  @NonNull
  public final ImageView frontLeftProgressImage;

  @NonNull
  public final TextView frontLeftProgressText;

  @NonNull
  public final TextView frontLeftText;

  /**
   * Opens the frontPassenger set, placed between frontLeft and the front set's progress trio by
   * the alphabetical order that bind also follows.
   */
  @NonNull
  public final ConstraintLayout frontPassengerContainer;

  @NonNull
  public final ImageView frontPassengerImage;

  @NonNull
  public final ConstraintLayout frontPassengerProgressContainer;

  @NonNull
  public final ImageView frontPassengerProgressImage;

  @NonNull
  public final TextView frontPassengerProgressText;

  @NonNull
  public final TextView frontPassengerText;

  @NonNull
  public final ConstraintLayout frontProgressContainer;

  @NonNull
  public final ImageView frontProgressImage;

  @NonNull
  public final TextView frontProgressText;

  /**
   * Opens the frontRight set, the last of the five front sets. Its text field is followed only by
   * frontText before the left set begins.
   */
  @NonNull
  public final ConstraintLayout frontRightContainer;

  @NonNull
  public final ImageView frontRightImage;

  @NonNull
  public final ConstraintLayout frontRightProgressContainer;

  @NonNull
  public final ImageView frontRightProgressImage;

  @NonNull
  public final TextView frontRightProgressText;

  @NonNull
  public final TextView frontRightText;

  /**
   * Closes the front set. Its lookup in bind is the 60th of 78, after all the back, dashboard and
   * other front views.
   */
  @NonNull
  public final TextView frontText;

  /**
   * Opens the left set. It uses its own six ids with no front or back prefix and is independent of
   * frontLeft and backLeft.
   */
  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ConstraintLayout leftProgressContainer;

  @NonNull
  public final ImageView leftProgressImage;

  @NonNull
  public final TextView leftProgressText;

  @NonNull
  public final TextView leftText;

  /**
   * Opens the right set, looked up after left and before trunk.
   */
  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout rightProgressContainer;

  @NonNull
  public final ImageView rightProgressImage;

  @NonNull
  public final TextView rightProgressText;

  @NonNull
  public final TextView rightText;

  /**
   * Opens the trunk set, the last six fields. Its ids are the final six that bind checks before it
   * builds the object.
   */
  @NonNull
  public final ConstraintLayout trunkContainer;

  @NonNull
  public final ImageView trunkImage;

  @NonNull
  public final ConstraintLayout trunkProgressContainer;

  @NonNull
  public final ImageView trunkProgressImage;

  @NonNull
  public final TextView trunkProgressText;

  @NonNull
  public final TextView trunkText;

  /**
   * Takes the root and all 78 views in one positional list. bind is its only caller and passes the
   * views in the same order as these parameters. Many neighbouring parameters share a type, so
   * swapping two ConstraintLayout, ImageView or TextView arguments would still compile. Any edit
   * must therefore keep bind's argument list lined up with this one.
   */
  private FragmentShiftPhotocontrolSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backContainer, @NonNull ImageView backImage,
      @NonNull ConstraintLayout backLeftContainer, @NonNull ImageView backLeftImage,
      @NonNull ConstraintLayout backLeftProgressContainer,
      @NonNull ImageView backLeftProgressImage, @NonNull TextView backLeftProgressText,
      @NonNull TextView backLeftText, @NonNull ConstraintLayout backPassengerContainer,
      @NonNull ImageView backPassengerImage,
      @NonNull ConstraintLayout backPassengerProgressContainer,
      @NonNull ImageView backPassengerProgressImage, @NonNull TextView backPassengerProgressText,
      @NonNull TextView backPassengerText, @NonNull ConstraintLayout backProgressContainer,
      @NonNull ImageView backProgressImage, @NonNull TextView backProgressText,
      @NonNull ConstraintLayout backRightContainer, @NonNull ImageView backRightImage,
      @NonNull ConstraintLayout backRightProgressContainer,
      @NonNull ImageView backRightProgressImage, @NonNull TextView backRightProgressText,
      @NonNull TextView backRightText, @NonNull TextView backText,
      @NonNull ConstraintLayout dashboardContainer, @NonNull ImageView dashboardImage,
      @NonNull ConstraintLayout dashboardProgressContainer,
      @NonNull ImageView dashboardProgressImage, @NonNull TextView dashboardProgressText,
      @NonNull TextView dashboardText, @NonNull ConstraintLayout frontContainer,
      @NonNull ConstraintLayout frontDriverContainer, @NonNull ImageView frontDriverImage,
      @NonNull ConstraintLayout frontDriverProgressContainer,
      @NonNull ImageView frontDriverProgressImage, @NonNull TextView frontDriverProgressText,
      @NonNull TextView frontDriverText, @NonNull ImageView frontImage,
      @NonNull ConstraintLayout frontLeftContainer, @NonNull ImageView frontLeftImage,
      @NonNull ConstraintLayout frontLeftProgressContainer,
      @NonNull ImageView frontLeftProgressImage, @NonNull TextView frontLeftProgressText,
      @NonNull TextView frontLeftText, @NonNull ConstraintLayout frontPassengerContainer,
      @NonNull ImageView frontPassengerImage,
      @NonNull ConstraintLayout frontPassengerProgressContainer,
      @NonNull ImageView frontPassengerProgressImage, @NonNull TextView frontPassengerProgressText,
      @NonNull TextView frontPassengerText, @NonNull ConstraintLayout frontProgressContainer,
      @NonNull ImageView frontProgressImage, @NonNull TextView frontProgressText,
      @NonNull ConstraintLayout frontRightContainer, @NonNull ImageView frontRightImage,
      @NonNull ConstraintLayout frontRightProgressContainer,
      @NonNull ImageView frontRightProgressImage, @NonNull TextView frontRightProgressText,
      @NonNull TextView frontRightText, @NonNull TextView frontText,
      @NonNull ConstraintLayout leftContainer, @NonNull ImageView leftImage,
      @NonNull ConstraintLayout leftProgressContainer, @NonNull ImageView leftProgressImage,
      @NonNull TextView leftProgressText, @NonNull TextView leftText,
      @NonNull ConstraintLayout rightContainer, @NonNull ImageView rightImage,
      @NonNull ConstraintLayout rightProgressContainer, @NonNull ImageView rightProgressImage,
      @NonNull TextView rightProgressText, @NonNull TextView rightText,
      @NonNull ConstraintLayout trunkContainer, @NonNull ImageView trunkImage,
      @NonNull ConstraintLayout trunkProgressContainer, @NonNull ImageView trunkProgressImage,
      @NonNull TextView trunkProgressText, @NonNull TextView trunkText) {
    // Plain reference assignments with no checks of their own. The non-null guarantee of every
    // field rests entirely on bind having tested each lookup before calling.
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.backImage = backImage;
    this.backLeftContainer = backLeftContainer;
    this.backLeftImage = backLeftImage;
    this.backLeftProgressContainer = backLeftProgressContainer;
    this.backLeftProgressImage = backLeftProgressImage;
    this.backLeftProgressText = backLeftProgressText;
    this.backLeftText = backLeftText;
    this.backPassengerContainer = backPassengerContainer;
    this.backPassengerImage = backPassengerImage;
    this.backPassengerProgressContainer = backPassengerProgressContainer;
    this.backPassengerProgressImage = backPassengerProgressImage;
    this.backPassengerProgressText = backPassengerProgressText;
    this.backPassengerText = backPassengerText;
    this.backProgressContainer = backProgressContainer;
    this.backProgressImage = backProgressImage;
    this.backProgressText = backProgressText;
    this.backRightContainer = backRightContainer;
    this.backRightImage = backRightImage;
    this.backRightProgressContainer = backRightProgressContainer;
    this.backRightProgressImage = backRightProgressImage;
    this.backRightProgressText = backRightProgressText;
    this.backRightText = backRightText;
    this.backText = backText;
    this.dashboardContainer = dashboardContainer;
    this.dashboardImage = dashboardImage;
    this.dashboardProgressContainer = dashboardProgressContainer;
    this.dashboardProgressImage = dashboardProgressImage;
    this.dashboardProgressText = dashboardProgressText;
    this.dashboardText = dashboardText;
    this.frontContainer = frontContainer;
    this.frontDriverContainer = frontDriverContainer;
    this.frontDriverImage = frontDriverImage;
    this.frontDriverProgressContainer = frontDriverProgressContainer;
    this.frontDriverProgressImage = frontDriverProgressImage;
    this.frontDriverProgressText = frontDriverProgressText;
    this.frontDriverText = frontDriverText;
    this.frontImage = frontImage;
    this.frontLeftContainer = frontLeftContainer;
    this.frontLeftImage = frontLeftImage;
    this.frontLeftProgressContainer = frontLeftProgressContainer;
    this.frontLeftProgressImage = frontLeftProgressImage;
    this.frontLeftProgressText = frontLeftProgressText;
    this.frontLeftText = frontLeftText;
    this.frontPassengerContainer = frontPassengerContainer;
    this.frontPassengerImage = frontPassengerImage;
    this.frontPassengerProgressContainer = frontPassengerProgressContainer;
    this.frontPassengerProgressImage = frontPassengerProgressImage;
    this.frontPassengerProgressText = frontPassengerProgressText;
    this.frontPassengerText = frontPassengerText;
    this.frontProgressContainer = frontProgressContainer;
    this.frontProgressImage = frontProgressImage;
    this.frontProgressText = frontProgressText;
    this.frontRightContainer = frontRightContainer;
    this.frontRightImage = frontRightImage;
    this.frontRightProgressContainer = frontRightProgressContainer;
    this.frontRightProgressImage = frontRightProgressImage;
    this.frontRightProgressText = frontRightProgressText;
    this.frontRightText = frontRightText;
    this.frontText = frontText;
    this.leftContainer = leftContainer;
    this.leftImage = leftImage;
    this.leftProgressContainer = leftProgressContainer;
    this.leftProgressImage = leftProgressImage;
    this.leftProgressText = leftProgressText;
    this.leftText = leftText;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
    this.rightProgressContainer = rightProgressContainer;
    this.rightProgressImage = rightProgressImage;
    this.rightProgressText = rightProgressText;
    this.rightText = rightText;
    this.trunkContainer = trunkContainer;
    this.trunkImage = trunkImage;
    this.trunkProgressContainer = trunkProgressContainer;
    this.trunkProgressImage = trunkProgressImage;
    this.trunkProgressText = trunkProgressText;
    this.trunkText = trunkText;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get a ConstraintLayout without
   * casting. It is the same object that was passed to bind, or the one that inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference each time, so repeated calls yield the same view.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload.
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
   * attributes on the layout's root element are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here keeps the three-argument path away from its addView call, which needs a
    // non-null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. LayoutInflater uses parent to build fitting LayoutParams for
   * the root even when the view is not attached. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root instead of
    // parent. Attaching is done separately below, which keeps root pointing at the view that bind
    // must search and cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_shift_photocontrol_summary, parent, false);
    // The attach happens after inflation and adds root as the last child of parent, using the
    // LayoutParams the inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws only after root may already have
    // been added to parent, and the exception passes through to the caller unchanged.
    return bind(root);
  }

  /**
   * Looks up each view by id inside rootView and returns a binding only if all 78 are found;
   * otherwise it throws NullPointerException naming the first missing id. rootView must itself be
   * a ConstraintLayout, since it is cast once every lookup succeeds. findViewById can match
   * rootView itself as well as its descendants, and when ids repeat it returns the first match it
   * finds.
   */
  @NonNull
  public static FragmentShiftPhotocontrolSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed check breaks out of it to the error path after the block,
    // skipping the constructor call. The only normal exit is the return at its end, so reaching
    // the code after the block always means a lookup failed. The label shares its name with the
    // String local declared later, which Java allows because labels have their own namespace.
    missingId: {
      // Setting id before the lookup lets the failure path report this exact view. Any new lookup
      // must set id first, or its failure would be reported under the previous view's name.
      id = R.id.backContainer;
      // findViewById is generic, so its result is cast to the local's type on assignment. An
      // element with this id but another class throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout backContainer = rootView.findViewById(id);
      // A null here means no view with this id exists under rootView. The break leaves id holding
      // backContainer's id for the message.
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backLeftContainer;
      ConstraintLayout backLeftContainer = rootView.findViewById(id);
      if (backLeftContainer == null) {
        break missingId;
      }

      id = R.id.backLeftImage;
      ImageView backLeftImage = rootView.findViewById(id);
      if (backLeftImage == null) {
        break missingId;
      }

      id = R.id.backLeftProgressContainer;
      ConstraintLayout backLeftProgressContainer = rootView.findViewById(id);
      if (backLeftProgressContainer == null) {
        break missingId;
      }

      id = R.id.backLeftProgressImage;
      ImageView backLeftProgressImage = rootView.findViewById(id);
      if (backLeftProgressImage == null) {
        break missingId;
      }

      id = R.id.backLeftProgressText;
      TextView backLeftProgressText = rootView.findViewById(id);
      if (backLeftProgressText == null) {
        break missingId;
      }

      id = R.id.backLeftText;
      TextView backLeftText = rootView.findViewById(id);
      if (backLeftText == null) {
        break missingId;
      }

      id = R.id.backPassengerContainer;
      ConstraintLayout backPassengerContainer = rootView.findViewById(id);
      if (backPassengerContainer == null) {
        break missingId;
      }

      id = R.id.backPassengerImage;
      ImageView backPassengerImage = rootView.findViewById(id);
      if (backPassengerImage == null) {
        break missingId;
      }

      id = R.id.backPassengerProgressContainer;
      ConstraintLayout backPassengerProgressContainer = rootView.findViewById(id);
      if (backPassengerProgressContainer == null) {
        break missingId;
      }

      id = R.id.backPassengerProgressImage;
      ImageView backPassengerProgressImage = rootView.findViewById(id);
      if (backPassengerProgressImage == null) {
        break missingId;
      }

      id = R.id.backPassengerProgressText;
      TextView backPassengerProgressText = rootView.findViewById(id);
      if (backPassengerProgressText == null) {
        break missingId;
      }

      id = R.id.backPassengerText;
      TextView backPassengerText = rootView.findViewById(id);
      if (backPassengerText == null) {
        break missingId;
      }

      id = R.id.backProgressContainer;
      ConstraintLayout backProgressContainer = rootView.findViewById(id);
      if (backProgressContainer == null) {
        break missingId;
      }

      id = R.id.backProgressImage;
      ImageView backProgressImage = rootView.findViewById(id);
      if (backProgressImage == null) {
        break missingId;
      }

      id = R.id.backProgressText;
      TextView backProgressText = rootView.findViewById(id);
      if (backProgressText == null) {
        break missingId;
      }

      id = R.id.backRightContainer;
      ConstraintLayout backRightContainer = rootView.findViewById(id);
      if (backRightContainer == null) {
        break missingId;
      }

      id = R.id.backRightImage;
      ImageView backRightImage = rootView.findViewById(id);
      if (backRightImage == null) {
        break missingId;
      }

      id = R.id.backRightProgressContainer;
      ConstraintLayout backRightProgressContainer = rootView.findViewById(id);
      if (backRightProgressContainer == null) {
        break missingId;
      }

      id = R.id.backRightProgressImage;
      ImageView backRightProgressImage = rootView.findViewById(id);
      if (backRightProgressImage == null) {
        break missingId;
      }

      id = R.id.backRightProgressText;
      TextView backRightProgressText = rootView.findViewById(id);
      if (backRightProgressText == null) {
        break missingId;
      }

      id = R.id.backRightText;
      TextView backRightText = rootView.findViewById(id);
      if (backRightText == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.dashboardContainer;
      ConstraintLayout dashboardContainer = rootView.findViewById(id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboardImage;
      ImageView dashboardImage = rootView.findViewById(id);
      if (dashboardImage == null) {
        break missingId;
      }

      id = R.id.dashboardProgressContainer;
      ConstraintLayout dashboardProgressContainer = rootView.findViewById(id);
      if (dashboardProgressContainer == null) {
        break missingId;
      }

      id = R.id.dashboardProgressImage;
      ImageView dashboardProgressImage = rootView.findViewById(id);
      if (dashboardProgressImage == null) {
        break missingId;
      }

      id = R.id.dashboardProgressText;
      TextView dashboardProgressText = rootView.findViewById(id);
      if (dashboardProgressText == null) {
        break missingId;
      }

      id = R.id.dashboardText;
      TextView dashboardText = rootView.findViewById(id);
      if (dashboardText == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, so frontContainer comes before the six
      // frontDriver views, while frontImage comes after them.
      id = R.id.frontContainer;
      ConstraintLayout frontContainer = rootView.findViewById(id);
      if (frontContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverContainer;
      ConstraintLayout frontDriverContainer = rootView.findViewById(id);
      if (frontDriverContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverImage;
      ImageView frontDriverImage = rootView.findViewById(id);
      if (frontDriverImage == null) {
        break missingId;
      }

      id = R.id.frontDriverProgressContainer;
      ConstraintLayout frontDriverProgressContainer = rootView.findViewById(id);
      if (frontDriverProgressContainer == null) {
        break missingId;
      }

      id = R.id.frontDriverProgressImage;
      ImageView frontDriverProgressImage = rootView.findViewById(id);
      if (frontDriverProgressImage == null) {
        break missingId;
      }

      id = R.id.frontDriverProgressText;
      TextView frontDriverProgressText = rootView.findViewById(id);
      if (frontDriverProgressText == null) {
        break missingId;
      }

      id = R.id.frontDriverText;
      TextView frontDriverText = rootView.findViewById(id);
      if (frontDriverText == null) {
        break missingId;
      }

      // Worked case: a layout lacking both frontDriverImage and frontImage stops at the
      // frontDriverImage lookup above, so only that name appears in the exception and frontImage
      // is never tried.
      id = R.id.frontImage;
      ImageView frontImage = rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.frontLeftContainer;
      ConstraintLayout frontLeftContainer = rootView.findViewById(id);
      if (frontLeftContainer == null) {
        break missingId;
      }

      id = R.id.frontLeftImage;
      ImageView frontLeftImage = rootView.findViewById(id);
      if (frontLeftImage == null) {
        break missingId;
      }

      id = R.id.frontLeftProgressContainer;
      ConstraintLayout frontLeftProgressContainer = rootView.findViewById(id);
      if (frontLeftProgressContainer == null) {
        break missingId;
      }

      id = R.id.frontLeftProgressImage;
      ImageView frontLeftProgressImage = rootView.findViewById(id);
      if (frontLeftProgressImage == null) {
        break missingId;
      }

      id = R.id.frontLeftProgressText;
      TextView frontLeftProgressText = rootView.findViewById(id);
      if (frontLeftProgressText == null) {
        break missingId;
      }

      id = R.id.frontLeftText;
      TextView frontLeftText = rootView.findViewById(id);
      if (frontLeftText == null) {
        break missingId;
      }

      id = R.id.frontPassengerContainer;
      ConstraintLayout frontPassengerContainer = rootView.findViewById(id);
      if (frontPassengerContainer == null) {
        break missingId;
      }

      id = R.id.frontPassengerImage;
      ImageView frontPassengerImage = rootView.findViewById(id);
      if (frontPassengerImage == null) {
        break missingId;
      }

      id = R.id.frontPassengerProgressContainer;
      ConstraintLayout frontPassengerProgressContainer = rootView.findViewById(id);
      if (frontPassengerProgressContainer == null) {
        break missingId;
      }

      id = R.id.frontPassengerProgressImage;
      ImageView frontPassengerProgressImage = rootView.findViewById(id);
      if (frontPassengerProgressImage == null) {
        break missingId;
      }

      id = R.id.frontPassengerProgressText;
      TextView frontPassengerProgressText = rootView.findViewById(id);
      if (frontPassengerProgressText == null) {
        break missingId;
      }

      id = R.id.frontPassengerText;
      TextView frontPassengerText = rootView.findViewById(id);
      if (frontPassengerText == null) {
        break missingId;
      }

      id = R.id.frontProgressContainer;
      ConstraintLayout frontProgressContainer = rootView.findViewById(id);
      if (frontProgressContainer == null) {
        break missingId;
      }

      id = R.id.frontProgressImage;
      ImageView frontProgressImage = rootView.findViewById(id);
      if (frontProgressImage == null) {
        break missingId;
      }

      id = R.id.frontProgressText;
      TextView frontProgressText = rootView.findViewById(id);
      if (frontProgressText == null) {
        break missingId;
      }

      id = R.id.frontRightContainer;
      ConstraintLayout frontRightContainer = rootView.findViewById(id);
      if (frontRightContainer == null) {
        break missingId;
      }

      id = R.id.frontRightImage;
      ImageView frontRightImage = rootView.findViewById(id);
      if (frontRightImage == null) {
        break missingId;
      }

      id = R.id.frontRightProgressContainer;
      ConstraintLayout frontRightProgressContainer = rootView.findViewById(id);
      if (frontRightProgressContainer == null) {
        break missingId;
      }

      id = R.id.frontRightProgressImage;
      ImageView frontRightProgressImage = rootView.findViewById(id);
      if (frontRightProgressImage == null) {
        break missingId;
      }

      id = R.id.frontRightProgressText;
      TextView frontRightProgressText = rootView.findViewById(id);
      if (frontRightProgressText == null) {
        break missingId;
      }

      id = R.id.frontRightText;
      TextView frontRightText = rootView.findViewById(id);
      if (frontRightText == null) {
        break missingId;
      }

      id = R.id.frontText;
      TextView frontText = rootView.findViewById(id);
      if (frontText == null) {
        break missingId;
      }

      // From here to the end, the left, right and trunk sets each run as six consecutive lookups
      // with no other set's ids mixed in.
      id = R.id.leftContainer;
      ConstraintLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftProgressContainer;
      ConstraintLayout leftProgressContainer = rootView.findViewById(id);
      if (leftProgressContainer == null) {
        break missingId;
      }

      id = R.id.leftProgressImage;
      ImageView leftProgressImage = rootView.findViewById(id);
      if (leftProgressImage == null) {
        break missingId;
      }

      id = R.id.leftProgressText;
      TextView leftProgressText = rootView.findViewById(id);
      if (leftProgressText == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightProgressContainer;
      ConstraintLayout rightProgressContainer = rootView.findViewById(id);
      if (rightProgressContainer == null) {
        break missingId;
      }

      id = R.id.rightProgressImage;
      ImageView rightProgressImage = rootView.findViewById(id);
      if (rightProgressImage == null) {
        break missingId;
      }

      id = R.id.rightProgressText;
      TextView rightProgressText = rootView.findViewById(id);
      if (rightProgressText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.trunkContainer;
      ConstraintLayout trunkContainer = rootView.findViewById(id);
      if (trunkContainer == null) {
        break missingId;
      }

      id = R.id.trunkImage;
      ImageView trunkImage = rootView.findViewById(id);
      if (trunkImage == null) {
        break missingId;
      }

      id = R.id.trunkProgressContainer;
      ConstraintLayout trunkProgressContainer = rootView.findViewById(id);
      if (trunkProgressContainer == null) {
        break missingId;
      }

      id = R.id.trunkProgressImage;
      ImageView trunkProgressImage = rootView.findViewById(id);
      if (trunkProgressImage == null) {
        break missingId;
      }

      id = R.id.trunkProgressText;
      TextView trunkProgressText = rootView.findViewById(id);
      if (trunkProgressText == null) {
        break missingId;
      }

      // Last lookup. If it fails, all 77 earlier views were found and the message names trunkText.
      id = R.id.trunkText;
      TextView trunkText = rootView.findViewById(id);
      if (trunkText == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The cast is the first point where rootView's
      // class matters: a root of another type passes all the lookups and then throws
      // ClassCastException here. The arguments must stay in the constructor's parameter order.
      return new FragmentShiftPhotocontrolSummaryBinding((ConstraintLayout) rootView, backContainer,
          backImage, backLeftContainer, backLeftImage, backLeftProgressContainer,
          backLeftProgressImage, backLeftProgressText, backLeftText, backPassengerContainer,
          backPassengerImage, backPassengerProgressContainer, backPassengerProgressImage,
          backPassengerProgressText, backPassengerText, backProgressContainer, backProgressImage,
          backProgressText, backRightContainer, backRightImage, backRightProgressContainer,
          backRightProgressImage, backRightProgressText, backRightText, backText,
          dashboardContainer, dashboardImage, dashboardProgressContainer, dashboardProgressImage,
          dashboardProgressText, dashboardText, frontContainer, frontDriverContainer,
          frontDriverImage, frontDriverProgressContainer, frontDriverProgressImage,
          frontDriverProgressText, frontDriverText, frontImage, frontLeftContainer, frontLeftImage,
          frontLeftProgressContainer, frontLeftProgressImage, frontLeftProgressText, frontLeftText,
          frontPassengerContainer, frontPassengerImage, frontPassengerProgressContainer,
          frontPassengerProgressImage, frontPassengerProgressText, frontPassengerText,
          frontProgressContainer, frontProgressImage, frontProgressText, frontRightContainer,
          frontRightImage, frontRightProgressContainer, frontRightProgressImage,
          frontRightProgressText, frontRightText, frontText, leftContainer, leftImage,
          leftProgressContainer, leftProgressImage, leftProgressText, leftText, rightContainer,
          rightImage, rightProgressContainer, rightProgressImage, rightProgressText, rightText,
          trunkContainer, trunkImage, trunkProgressContainer, trunkProgressImage, trunkProgressText,
          trunkText);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns it into the full package:type/entry name, which is easier to trace in a crash log than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try/catch, and both inflate overloads
    // let it pass straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
