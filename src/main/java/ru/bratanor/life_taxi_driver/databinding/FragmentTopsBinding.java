/*
 * Wraps the views of the R.layout.fragment_tops layout in one object so callers reach 25 child
 * views through typed final fields instead of repeated findViewById calls. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * they already have. bind looks up every child by ID in a fixed order and builds the object only
 * when all of them are found. If any one is absent it throws, naming the first missing ID, so a
 * half-filled binding never exists.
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

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, so code that works with any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentTopsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields. bind fills it with the
   * tree's root after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateTopsTitle;

  @NonNull
  public final ConstraintLayout activeTopsContainer;

  @NonNull
  public final TextView completedTopsLabel;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout participateAnonymousContainer;

  @NonNull
  public final ImageView participateAnonymousImage;

  @NonNull
  public final TextView participateAnonymousLabel;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Typed as the app's own CustomSwipeToRefreshLayout rather than a framework class, so callers
   * can use that class's members on this field without casting.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The trips and turnover views come in four parallel trios of Container, Icon and Label, so code
   * that styles one period or metric usually touches all three fields of a trio together.
   */
  @NonNull
  public final ConstraintLayout tripsMonthlyContainer;

  @NonNull
  public final ImageView tripsMonthlyIcon;

  @NonNull
  public final TextView tripsMonthlyLabel;

  @NonNull
  public final ConstraintLayout tripsWeeklyContainer;

  @NonNull
  public final ImageView tripsWeeklyIcon;

  @NonNull
  public final TextView tripsWeeklyLabel;

  @NonNull
  public final ConstraintLayout turnoverMonthlyContainer;

  @NonNull
  public final ImageView turnoverMonthlyIcon;

  @NonNull
  public final TextView turnoverMonthlyLabel;

  @NonNull
  public final ConstraintLayout turnoverWeeklyContainer;

  @NonNull
  public final ImageView turnoverWeeklyIcon;

  @NonNull
  public final TextView turnoverWeeklyLabel;

  private FragmentTopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateTopsTitle, @NonNull ConstraintLayout activeTopsContainer,
      @NonNull TextView completedTopsLabel, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout participateAnonymousContainer,
      @NonNull ImageView participateAnonymousImage, @NonNull TextView participateAnonymousLabel,
      @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout tripsMonthlyContainer, @NonNull ImageView tripsMonthlyIcon,
      @NonNull TextView tripsMonthlyLabel, @NonNull ConstraintLayout tripsWeeklyContainer,
      @NonNull ImageView tripsWeeklyIcon, @NonNull TextView tripsWeeklyLabel,
      @NonNull ConstraintLayout turnoverMonthlyContainer, @NonNull ImageView turnoverMonthlyIcon,
      @NonNull TextView turnoverMonthlyLabel, @NonNull ConstraintLayout turnoverWeeklyContainer,
      @NonNull ImageView turnoverWeeklyIcon, @NonNull TextView turnoverWeeklyLabel) {
    this.rootView = rootView;
    this.activateTopsTitle = activateTopsTitle;
    this.activeTopsContainer = activeTopsContainer;
    this.completedTopsLabel = completedTopsLabel;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.participateAnonymousContainer = participateAnonymousContainer;
    this.participateAnonymousImage = participateAnonymousImage;
    this.participateAnonymousLabel = participateAnonymousLabel;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.tripsMonthlyContainer = tripsMonthlyContainer;
    this.tripsMonthlyIcon = tripsMonthlyIcon;
    this.tripsMonthlyLabel = tripsMonthlyLabel;
    this.tripsWeeklyContainer = tripsWeeklyContainer;
    this.tripsWeeklyIcon = tripsWeeklyIcon;
    this.tripsWeeklyLabel = tripsWeeklyLabel;
    this.turnoverMonthlyContainer = turnoverMonthlyContainer;
    this.turnoverMonthlyIcon = turnoverMonthlyIcon;
    this.turnoverMonthlyLabel = turnoverMonthlyLabel;
    this.turnoverWeeklyContainer = turnoverWeeklyContainer;
    this.turnoverWeeklyIcon = turnoverWeeklyIcon;
    this.turnoverWeeklyLabel = turnoverWeeklyLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, so the root and the child
   * fields always belong to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach. The new tree is left detached and gets no
   * layout params from a parent, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentTopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it to build the root's layout params
    // without attaching the root yet. Attaching, if wanted, happens on the next lines, before the
    // bind lookups.
    View root = inflater.inflate(R.layout.fragment_tops, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not prove every ID is present, so the result still goes through bind's
    // checks.
    return bind(root);
  }

  /**
   * Takes a view tree inflated from this layout and returns a binding only if every one of the 25
   * IDs resolves inside it. The lookups run in the order of the field list, which is alphabetical.
   * For example, if both tripsMonthlyIcon and turnoverWeeklyLabel are absent, the exception names
   * tripsMonthlyIcon.
   */
  @NonNull
  public static FragmentTopsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. Each step sets it before
    // searching, so after a break it holds the ID that failed.
    int id;
    // A labeled block gives one shared exit for all 25 null checks. A break skips straight to the
    // exception, while the success path leaves by returning from inside the block. The label and
    // the later String share a name but sit in separate Java namespaces.
    missingId: {
      id = R.id.activateTopsTitle;
      TextView activateTopsTitle = rootView.findViewById(id);
      if (activateTopsTitle == null) {
        break missingId;
      }

      id = R.id.activeTopsContainer;
      ConstraintLayout activeTopsContainer = rootView.findViewById(id);
      if (activeTopsContainer == null) {
        break missingId;
      }

      id = R.id.completedTopsLabel;
      TextView completedTopsLabel = rootView.findViewById(id);
      if (completedTopsLabel == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.participateAnonymousContainer;
      ConstraintLayout participateAnonymousContainer = rootView.findViewById(id);
      if (participateAnonymousContainer == null) {
        break missingId;
      }

      id = R.id.participateAnonymousImage;
      ImageView participateAnonymousImage = rootView.findViewById(id);
      if (participateAnonymousImage == null) {
        break missingId;
      }

      id = R.id.participateAnonymousLabel;
      TextView participateAnonymousLabel = rootView.findViewById(id);
      if (participateAnonymousLabel == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tripsMonthlyContainer;
      ConstraintLayout tripsMonthlyContainer = rootView.findViewById(id);
      if (tripsMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.tripsMonthlyIcon;
      ImageView tripsMonthlyIcon = rootView.findViewById(id);
      if (tripsMonthlyIcon == null) {
        break missingId;
      }

      id = R.id.tripsMonthlyLabel;
      TextView tripsMonthlyLabel = rootView.findViewById(id);
      if (tripsMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.tripsWeeklyContainer;
      ConstraintLayout tripsWeeklyContainer = rootView.findViewById(id);
      if (tripsWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.tripsWeeklyIcon;
      ImageView tripsWeeklyIcon = rootView.findViewById(id);
      if (tripsWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.tripsWeeklyLabel;
      TextView tripsWeeklyLabel = rootView.findViewById(id);
      if (tripsWeeklyLabel == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlyContainer;
      ConstraintLayout turnoverMonthlyContainer = rootView.findViewById(id);
      if (turnoverMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlyIcon;
      ImageView turnoverMonthlyIcon = rootView.findViewById(id);
      if (turnoverMonthlyIcon == null) {
        break missingId;
      }

      id = R.id.turnoverMonthlyLabel;
      TextView turnoverMonthlyLabel = rootView.findViewById(id);
      if (turnoverMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklyContainer;
      ConstraintLayout turnoverWeeklyContainer = rootView.findViewById(id);
      if (turnoverWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklyIcon;
      ImageView turnoverWeeklyIcon = rootView.findViewById(id);
      if (turnoverWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.turnoverWeeklyLabel;
      TextView turnoverWeeklyLabel = rootView.findViewById(id);
      if (turnoverWeeklyLabel == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout. If bind is given any other
      // kind of view, it throws ClassCastException here after all the lookups have succeeded.
      return new FragmentTopsBinding((ConstraintLayout) rootView, activateTopsTitle,
          activeTopsContainer, completedTopsLabel, createChatMenu, navigateBackMenu,
          participateAnonymousContainer, participateAnonymousImage, participateAnonymousLabel,
          scrollContainer, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle,
          tripsMonthlyContainer, tripsMonthlyIcon, tripsMonthlyLabel, tripsWeeklyContainer,
          tripsWeeklyIcon, tripsWeeklyLabel, turnoverMonthlyContainer, turnoverMonthlyIcon,
          turnoverMonthlyLabel, turnoverWeeklyContainer, turnoverWeeklyIcon, turnoverWeeklyLabel);
    }
    // Turns the failing numeric ID into its full resource name, in the usual form
    // package:id/entry, so the message reads as a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is unchecked, so callers of bind and inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
