/*
 * Holds typed references to the views under fixed ids in the replenish-balance layout, so each is
 * looked up once. Either inflate overload turns the layout resource into a view tree, attaches it
 * to a parent only when asked, and passes the root to bind. bind searches the tree for each
 * required id in a fixed order. The first absent id aborts with an exception naming it; otherwise
 * the found views go to the private constructor, which stores them in final fields. getRoot hands
 * back the top ConstraintLayout for the caller to display, and no field changes after
 * construction.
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
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.life_taxi_driver.domain.custom_views.LollipopFixedWebView;

/**
 * Instances come only from bind, since the constructor is private, so every binding has passed the
 * full lookup before anyone can use it.
 */
public final class FragmentReplenishBalanceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextInputEditText amountText;

  @NonNull
  public final ConstraintLayout chooseAccountContainer;

  @NonNull
  public final ImageView chooseAccountImage;

  @NonNull
  public final TextView chooseAccountLabel;

  @NonNull
  public final ConstraintLayout chooseAccountLayout;

  @NonNull
  public final TextView chooseAccountSubtitle;

  @NonNull
  public final TextView chooseAccountTitle;

  @NonNull
  public final ConstraintLayout chooseCardContainer;

  @NonNull
  public final ImageView chooseCardImage;

  @NonNull
  public final TextView chooseCardLabel;

  @NonNull
  public final ConstraintLayout chooseCardLayout;

  @NonNull
  public final TextView chooseCardText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout deleteCardButtonButton;

  @NonNull
  public final ImageView deleteCardButtonIcon;

  @NonNull
  public final TextView deleteCardButtonText;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout replenishBalanceButton;

  @NonNull
  public final ImageView replenishBalanceIcon;

  @NonNull
  public final TextView replenishBalanceText;

  /**
   * Typed as LollipopFixedWebView, so the layout must declare that class under this id or the cast
   * in bind fails.
   */
  @NonNull
  public final LollipopFixedWebView replenishBalanceWebView;

  @NonNull
  public final ConstraintLayout replenishBalanceWebViewContainer;

  @NonNull
  public final ConstraintLayout saveCardContainer;

  @NonNull
  public final ImageView saveCardImage;

  @NonNull
  public final TextView saveCardLabel;

  /**
   * Same typing rule as the web view: bind casts the found view to CustomSwipeToRefreshLayout, so
   * a plain view under this id throws ClassCastException rather than being skipped.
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
   * Takes the root first and then the views in alphabetical order of their ids, matching the
   * argument order in bind; swapping two same-typed arguments would still compile yet wire the
   * wrong view, so both lists must change together.
   */
  private FragmentReplenishBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountContainer, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout amountLayout, @NonNull TextInputEditText amountText,
      @NonNull ConstraintLayout chooseAccountContainer, @NonNull ImageView chooseAccountImage,
      @NonNull TextView chooseAccountLabel, @NonNull ConstraintLayout chooseAccountLayout,
      @NonNull TextView chooseAccountSubtitle, @NonNull TextView chooseAccountTitle,
      @NonNull ConstraintLayout chooseCardContainer, @NonNull ImageView chooseCardImage,
      @NonNull TextView chooseCardLabel, @NonNull ConstraintLayout chooseCardLayout,
      @NonNull TextView chooseCardText, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout deleteCardButtonButton, @NonNull ImageView deleteCardButtonIcon,
      @NonNull TextView deleteCardButtonText, @NonNull TextView message,
      @NonNull ConstraintLayout messageContainer, @NonNull LinearLayout navigateBackMenu,
      @NonNull ConstraintLayout replenishBalanceButton, @NonNull ImageView replenishBalanceIcon,
      @NonNull TextView replenishBalanceText, @NonNull LollipopFixedWebView replenishBalanceWebView,
      @NonNull ConstraintLayout replenishBalanceWebViewContainer,
      @NonNull ConstraintLayout saveCardContainer, @NonNull ImageView saveCardImage,
      @NonNull TextView saveCardLabel, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    // Only stores references; no view is copied, measured or modified, so the binding always
    // reflects the live view tree.
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.chooseAccountContainer = chooseAccountContainer;
    this.chooseAccountImage = chooseAccountImage;
    this.chooseAccountLabel = chooseAccountLabel;
    this.chooseAccountLayout = chooseAccountLayout;
    this.chooseAccountSubtitle = chooseAccountSubtitle;
    this.chooseAccountTitle = chooseAccountTitle;
    this.chooseCardContainer = chooseCardContainer;
    this.chooseCardImage = chooseCardImage;
    this.chooseCardLabel = chooseCardLabel;
    this.chooseCardLayout = chooseCardLayout;
    this.chooseCardText = chooseCardText;
    this.createChatMenu = createChatMenu;
    this.deleteCardButtonButton = deleteCardButtonButton;
    this.deleteCardButtonIcon = deleteCardButtonIcon;
    this.deleteCardButtonText = deleteCardButtonText;
    this.message = message;
    this.messageContainer = messageContainer;
    this.navigateBackMenu = navigateBackMenu;
    this.replenishBalanceButton = replenishBalanceButton;
    this.replenishBalanceIcon = replenishBalanceIcon;
    this.replenishBalanceText = replenishBalanceText;
    this.replenishBalanceWebView = replenishBalanceWebView;
    this.replenishBalanceWebViewContainer = replenishBalanceWebViewContainer;
    this.saveCardContainer = saveCardContainer;
    this.saveCardImage = saveCardImage;
    this.saveCardLabel = saveCardLabel;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object handed to bind, so it is whatever inflate produced or the caller
    // supplied, never a new view.
    return rootView;
  }

  @NonNull
  public static FragmentReplenishBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the result is a detached tree; the inflater has no
    // container to derive layout params for the root, so the caller sets them when adding it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, which bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_replenish_balance, parent, false);
    // Attachment is done by hand after inflation, and this path dereferences parent, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, and lookups see the same subtree either way, because
    // findViewById searches from this root downward and never through the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; findViewById checks the view itself
   * and its descendants and returns a single match when an id repeats. The root itself must be a
   * ConstraintLayout or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentReplenishBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first absent id, so if both message and
    // toolbarTitle are missing, only message is reported.
    missingId: {
      // Reassigning id before each lookup is what keeps it current; moving a lookup without its
      // assignment would blame the wrong view.
      id = R.id.amountContainer;
      // Each cast relies on the layout: a view found under this id but of another type throws
      // ClassCastException here instead of breaking out.
      TextInputLayout amountContainer = (TextInputLayout) rootView.findViewById(id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = (TextView) rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      ConstraintLayout amountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextInputEditText amountText = (TextInputEditText) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.chooseAccountContainer;
      ConstraintLayout chooseAccountContainer = (ConstraintLayout) rootView.findViewById(id);
      if (chooseAccountContainer == null) {
        break missingId;
      }

      id = R.id.chooseAccountImage;
      ImageView chooseAccountImage = (ImageView) rootView.findViewById(id);
      if (chooseAccountImage == null) {
        break missingId;
      }

      id = R.id.chooseAccountLabel;
      TextView chooseAccountLabel = (TextView) rootView.findViewById(id);
      if (chooseAccountLabel == null) {
        break missingId;
      }

      id = R.id.chooseAccountLayout;
      ConstraintLayout chooseAccountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (chooseAccountLayout == null) {
        break missingId;
      }

      id = R.id.chooseAccountSubtitle;
      TextView chooseAccountSubtitle = (TextView) rootView.findViewById(id);
      if (chooseAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.chooseAccountTitle;
      TextView chooseAccountTitle = (TextView) rootView.findViewById(id);
      if (chooseAccountTitle == null) {
        break missingId;
      }

      id = R.id.chooseCardContainer;
      ConstraintLayout chooseCardContainer = (ConstraintLayout) rootView.findViewById(id);
      if (chooseCardContainer == null) {
        break missingId;
      }

      id = R.id.chooseCardImage;
      ImageView chooseCardImage = (ImageView) rootView.findViewById(id);
      if (chooseCardImage == null) {
        break missingId;
      }

      id = R.id.chooseCardLabel;
      TextView chooseCardLabel = (TextView) rootView.findViewById(id);
      if (chooseCardLabel == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      ConstraintLayout chooseCardLayout = (ConstraintLayout) rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.chooseCardText;
      TextView chooseCardText = (TextView) rootView.findViewById(id);
      if (chooseCardText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = (LinearLayout) rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonButton;
      ConstraintLayout deleteCardButtonButton = (ConstraintLayout) rootView.findViewById(id);
      if (deleteCardButtonButton == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonIcon;
      ImageView deleteCardButtonIcon = (ImageView) rootView.findViewById(id);
      if (deleteCardButtonIcon == null) {
        break missingId;
      }

      id = R.id.deleteCardButtonText;
      TextView deleteCardButtonText = (TextView) rootView.findViewById(id);
      if (deleteCardButtonText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = (ConstraintLayout) rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = (LinearLayout) rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.replenishBalanceButton;
      ConstraintLayout replenishBalanceButton = (ConstraintLayout) rootView.findViewById(id);
      if (replenishBalanceButton == null) {
        break missingId;
      }

      id = R.id.replenishBalanceIcon;
      ImageView replenishBalanceIcon = (ImageView) rootView.findViewById(id);
      if (replenishBalanceIcon == null) {
        break missingId;
      }

      id = R.id.replenishBalanceText;
      TextView replenishBalanceText = (TextView) rootView.findViewById(id);
      if (replenishBalanceText == null) {
        break missingId;
      }

      id = R.id.replenishBalanceWebView;
      LollipopFixedWebView replenishBalanceWebView = (LollipopFixedWebView) rootView.findViewById(id);
      if (replenishBalanceWebView == null) {
        break missingId;
      }

      id = R.id.replenishBalanceWebViewContainer;
      ConstraintLayout replenishBalanceWebViewContainer = (ConstraintLayout) rootView.findViewById(id);
      if (replenishBalanceWebViewContainer == null) {
        break missingId;
      }

      id = R.id.saveCardContainer;
      ConstraintLayout saveCardContainer = (ConstraintLayout) rootView.findViewById(id);
      if (saveCardContainer == null) {
        break missingId;
      }

      id = R.id.saveCardImage;
      ImageView saveCardImage = (ImageView) rootView.findViewById(id);
      if (saveCardImage == null) {
        break missingId;
      }

      id = R.id.saveCardLabel;
      TextView saveCardLabel = (TextView) rootView.findViewById(id);
      if (saveCardLabel == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = (CustomSwipeToRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = (ImageView) rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the root cast is the last check, and the
      // argument order must mirror the constructor's parameters.
      return new FragmentReplenishBalanceBinding((ConstraintLayout) rootView, amountContainer,
          amountLabel, amountLayout, amountText, chooseAccountContainer, chooseAccountImage,
          chooseAccountLabel, chooseAccountLayout, chooseAccountSubtitle, chooseAccountTitle,
          chooseCardContainer, chooseCardImage, chooseCardLabel, chooseCardLayout, chooseCardText,
          createChatMenu, deleteCardButtonButton, deleteCardButtonIcon, deleteCardButtonText,
          message, messageContainer, navigateBackMenu, replenishBalanceButton, replenishBalanceIcon,
          replenishBalanceText, replenishBalanceWebView, replenishBalanceWebViewContainer,
          saveCardContainer, saveCardImage, saveCardLabel, swipeRefreshLayout, toolbarBackground,
          toolbarContainer, toolbarTitle);
    }
    // Turns the failing integer id back into its resource name for a readable message; the id came
    // from R, so the resource table has an entry for it. The local string shares the block label's
    // name only, since labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces as an unchecked failure at bind
    // time rather than as a null field later; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
