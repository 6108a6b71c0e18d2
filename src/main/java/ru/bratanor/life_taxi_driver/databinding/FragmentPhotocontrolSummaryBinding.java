/*
 * Turns the fragment_photocontrol_summary layout into one object whose final fields point at its
 * container, image and text views, so later code can read them without its own lookups. Control
 * flows from either inflate overload through LayoutInflater.inflate and an optional addView into
 * bind. bind finds each view by id in a fixed order and hands them all to the private constructor.
 * Every reference is set once at construction and never reassigned, so one instance stays tied to
 * the view tree it was bound against. If any id is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled binding.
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
 * Instances come only from bind, since the constructor is private. The views fall into families
 * such as back, backLeft, dashboard, front, frontDriver, left, right and trunk, and most families
 * repeat the same Container, Image, ProgressContainer, ProgressImage, ProgressText and Text
 * members. Adding a view means adding a field, a constructor parameter, an assignment and a lookup
 * in bind, all kept in matching positions.
 */
public final class FragmentPhotocontrolSummaryBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and reachable only through getRoot. bind casts the
   * view it was given to ConstraintLayout only after every lookup has succeeded, so a root of
   * another type fails with ClassCastException at that late point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.backContainer, the first id bind checks. Like every public view field it is
   * non-null once bind returns, because bind throws instead of passing a null along.
   */
  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final ImageView backImage;

  /**
   * The backLeft family is bound from ids of the same names. bind finds all six members
   * independently from the root view, so this class imposes no nesting among them; any nesting
   * comes only from the layout resource.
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
   * The backPassenger family has the same six roles as backLeft and is bound from ids of the same
   * names.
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

  /**
   * backProgress holds only the three progress roles. The back family's plain image and text are
   * backImage and backText, so its members are not contiguous, because field order follows
   * alphabetical id order rather than grouping.
   */
  @NonNull
  public final ConstraintLayout backProgressContainer;

  @NonNull
  public final ImageView backProgressImage;

  @NonNull
  public final TextView backProgressText;

  /**
   * The backRight family has the same six roles as backLeft, and its lookups come after all
   * backProgress lookups in bind.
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
   * backText is the last back-prefixed id bind checks, after every backRight view, because the
   * lookup order is alphabetical by id name.
   */
  @NonNull
  public final TextView backText;

  /**
   * The dashboard family has the same six roles as the side families. It is looked up only after
   * every back-prefixed id has been found.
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
   * Like back, the front family mixes its own container, image, progress trio and text with four
   * sub-families: Driver, Left, Passenger and Right.
   */
  @NonNull
  public final ConstraintLayout frontContainer;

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
   * frontImage sits between the frontDriver and frontLeft views in both field order and lookup
   * order. A missing frontImage is therefore reported only if every frontDriver view was found.
   */
  @NonNull
  public final ImageView frontImage;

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
   * frontText closes the front-prefixed ids; the left family follows it in lookup order.
   */
  @NonNull
  public final TextView frontText;

  /**
   * The left family has the six standard roles, bound from ids of the same names.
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
   * The right family has the six standard roles, bound from ids of the same names.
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
   * The trunk family has the six standard roles and is the last family bind resolves.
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
   * Only bind calls this constructor. It stores each argument in the same-named field without
   * checks, relying on bind to have ruled out nulls. Many parameters share a type, so swapping two
   * ImageView or TextView arguments here or in bind's call still compiles and silently binds the
   * wrong view. Argument positions must follow the field list exactly.
   */
  private FragmentPhotocontrolSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backContainer, @NonNull ImageView backImage,
      @NonNull ConstraintLayout backLeftContainer, @NonNull ImageView backLeftImage,
      @NonNull ConstraintLayout backLeftProgressContainer, @NonNull ImageView backLeftProgressImage,
      @NonNull TextView backLeftProgressText, @NonNull TextView backLeftText,
      @NonNull ConstraintLayout backPassengerContainer, @NonNull ImageView backPassengerImage,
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
    // rootView is the one field that is not public; getRoot is its only accessor.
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
    // Once this assignment runs, every field is set, and since all of them are final the binding
    // cannot be pointed at another tree.
    this.trunkText = trunkText;
  }

  /**
   * Returns the exact ConstraintLayout given to bind, narrowing ViewBinding's View return type so
   * callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent. The layout's root therefore gets no LayoutParams derived from a
   * parent, and the inflated view is not attached anywhere.
   */
  @NonNull
  public static FragmentPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the one combination that keeps the other overload away from
    // addView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When a parent is given without
   * attaching, it still shapes the root's LayoutParams.
   */
  @NonNull
  public static FragmentPhotocontrolSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only supplies LayoutParams for
    // the root. Attaching is done separately below, so root stays the inflated view itself rather
    // than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_photocontrol_summary, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a caller that asked to attach sees the view added to the
    // parent even if bind then throws for a missing id.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be that tree's top, because findViewById
   * searches only rootView and its descendants and the result is cast to ConstraintLayout. The
   * outcome is all-or-nothing: either every view is found and a binding is returned, or an
   * exception is thrown and nothing is built.
   */
  @NonNull
  public static FragmentPhotocontrolSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return sits inside the block, so control reaches the code after the block only through a
    // break. At that point id still holds the failed id, because each step assigns id before
    // searching.
    missingId: {
      // Ids are checked in alphabetical order of name, starting with backContainer. For example,
      // if both backImage and trunkText are missing, the lookups stop at backImage and only that
      // one is reported.
      id = R.id.backContainer;
      ConstraintLayout backContainer = rootView.findViewById(id);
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

      // The variable's declared type picks the generic return type of findViewById. If the view
      // with this id is not a TextView, the failure is a ClassCastException here rather than the
      // missing-id message.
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

      // Dashboard ids are tried only after every back id succeeds. A missing dashboardImage with
      // all back views present stops the lookups at the second dashboard step.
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

      // Front lookups begin here. Their order interleaves the container, the Driver views,
      // frontImage, then the Left, Passenger, progress and Right views, matching the field order.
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

      // A missing frontImage is reported as such only when every earlier id, through
      // frontDriverText, has been found.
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

      // The left, right and trunk families follow one another in the same six-step pattern.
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

      // trunkText is the last lookup. Passing it is the only way to reach the constructor call
      // below.
      id = R.id.trunkText;
      TextView trunkText = rootView.findViewById(id);
      if (trunkText == null) {
        break missingId;
      }

      // Every local is definitely assigned here, because each null check breaks out before later
      // code. Argument order must match the constructor's parameter order one to one.
      return new FragmentPhotocontrolSummaryBinding((ConstraintLayout) rootView, backContainer,
          backImage, backLeftContainer, backLeftImage, backLeftProgressContainer,
          backLeftProgressImage, backLeftProgressText, backLeftText, backPassengerContainer,
          backPassengerImage, backPassengerProgressContainer, backPassengerProgressImage,
          backPassengerProgressText, backPassengerText, backProgressContainer, backProgressImage,
          backProgressText, backRightContainer, backRightImage, backRightProgressContainer,
          backRightProgressImage, backRightProgressText, backRightText, backText,
          dashboardContainer, dashboardImage, dashboardProgressContainer, dashboardProgressImage,
          dashboardProgressText, dashboardText, frontContainer, frontDriverContainer,
          frontDriverImage, frontDriverProgressContainer, frontDriverProgressImage,
          frontDriverProgressText, frontDriverText, frontImage, frontLeftContainer,
          frontLeftImage, frontLeftProgressContainer, frontLeftProgressImage,
          frontLeftProgressText, frontLeftText, frontPassengerContainer, frontPassengerImage,
          frontPassengerProgressContainer, frontPassengerProgressImage, frontPassengerProgressText,
          frontPassengerText, frontProgressContainer, frontProgressImage, frontProgressText,
          frontRightContainer, frontRightImage, frontRightProgressContainer, frontRightProgressImage,
          frontRightProgressText, frontRightText, frontText, leftContainer, leftImage,
          leftProgressContainer, leftProgressImage, leftProgressText, leftText, rightContainer,
          rightImage, rightProgressContainer, rightProgressImage, rightProgressText, rightText,
          trunkContainer, trunkImage, trunkProgressContainer, trunkProgressImage, trunkProgressText,
          trunkText);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as the app package
    // followed by ":id/backImage". The message then names the view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown here rather than returned as null, because every field is marked
    // @NonNull. Callers learn of a mismatched layout when binding, not later when they touch a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
