/*
 * Looks up every view of the fragment_add_new_payout_requisites layout by id once and keeps them
 * as typed, non-null public fields, so callers can reach the payout-requisites form without
 * repeated findViewById calls. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree from the layout resource and can add it to a parent. bind then
 * searches that tree for 54 ids in a fixed order and builds the binding only when every lookup
 * succeeds. A single missing view aborts with a NullPointerException naming its id, so no instance
 * ever holds a null field.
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
 * Final, and the constructor is private, so the static bind is the only way to get an instance.
 * Every field is final, so a binding keeps pointing at the views of the one tree it was built
 * from; inflating the layout again needs a new binding.
 */
public final class FragmentAddNewPayoutRequisitesBinding implements ViewBinding {
  /**
   * The tree's root exactly as passed to bind, cast to ConstraintLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views for the account entry. They are the alert message, label, required marker, an outer
   * ConstraintLayout, a TextInputLayout and the TextInputEditText inside it. Each field name
   * equals the id bind used to find it.
   */
  @NonNull
  public final TextView accountAlertMessage;

  @NonNull
  public final TextInputLayout accountContainer;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountLabelRequired;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextInputEditText accountText;

  /**
   * Views for the bic entry, with the same pattern as the account group plus bicBankName, a
   * separate TextView looked up under its own id.
   */
  @NonNull
  public final TextView bicBankName;

  @NonNull
  public final TextInputLayout bicContainer;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView bicLabelRequired;

  @NonNull
  public final ConstraintLayout bicLayout;

  @NonNull
  public final TextInputEditText bicText;

  /**
   * Views for the card number entry, with a description TextView in addition to the usual label,
   * required marker, layout, container and edit text.
   */
  @NonNull
  public final TextInputLayout cardNumberContainer;

  @NonNull
  public final TextView cardNumberDescription;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberLabelRequired;

  @NonNull
  public final ConstraintLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cardNumberText;

  /**
   * A ConstraintLayout found under the id content; bind only requires that it exists somewhere in
   * the tree.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * The two menu entries are typed as LinearLayout, not as buttons, so any click handling must be
   * attached to these layouts by the caller.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Payment method views. Unlike the other entries, the value is shown in a plain TextView
   * (paymentMethodText) next to an ImageView, not in an editable field.
   */
  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodLabelRequired;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodText;

  /**
   * Views for the qiwiNumber entry, with the same five-part shape as the account entry minus the
   * alert message.
   */
  @NonNull
  public final TextInputLayout qiwiNumberContainer;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView qiwiNumberLabelRequired;

  @NonNull
  public final ConstraintLayout qiwiNumberLayout;

  @NonNull
  public final TextInputEditText qiwiNumberText;

  /**
   * The receiver entry has no required-marker TextView among its fields, unlike account, bic, card
   * number, payment method and qiwiNumber.
   */
  @NonNull
  public final TextInputLayout receiverContainer;

  /**
   * The receiverInn entry likewise has a label, layout, container and edit text but no required
   * marker.
   */
  @NonNull
  public final TextInputLayout receiverInnContainer;

  @NonNull
  public final TextView receiverInnLabel;

  @NonNull
  public final ConstraintLayout receiverInnLayout;

  @NonNull
  public final TextInputEditText receiverInnText;

  @NonNull
  public final TextView receiverLabel;

  @NonNull
  public final ConstraintLayout receiverLayout;

  @NonNull
  public final TextInputEditText receiverText;

  /**
   * Two TextViews looked up under the ids requiredDescription and requiredLabel, separate from the
   * per-entry required markers.
   */
  @NonNull
  public final TextView requiredDescription;

  @NonNull
  public final TextView requiredLabel;

  /**
   * The container and the four views of the requisitesName entry, which also comes without a
   * required marker.
   */
  @NonNull
  public final ConstraintLayout requisitesContainer;

  @NonNull
  public final TextInputLayout requisitesNameContainer;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final ConstraintLayout requisitesNameLayout;

  @NonNull
  public final TextInputEditText requisitesNameText;

  /**
   * The save control is typed as a ConstraintLayout with a separate ImageView icon, so listeners
   * go on the layout itself.
   */
  @NonNull
  public final ConstraintLayout saveRequisitesButton;

  @NonNull
  public final ImageView saveRequisitesIcon;

  /**
   * The NestedScrollView and the project's CustomSwipeToRefreshLayout are both looked up by id
   * like any other field, so they may sit anywhere under the root.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  /**
   * Toolbar views: a background ImageView, its ConstraintLayout and the title TextView.
   */
  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentAddNewPayoutRequisitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAlertMessage, @NonNull TextInputLayout accountContainer,
      @NonNull TextView accountLabel, @NonNull TextView accountLabelRequired,
      @NonNull ConstraintLayout accountLayout, @NonNull TextInputEditText accountText,
      @NonNull TextView bicBankName, @NonNull TextInputLayout bicContainer,
      @NonNull TextView bicLabel, @NonNull TextView bicLabelRequired,
      @NonNull ConstraintLayout bicLayout, @NonNull TextInputEditText bicText,
      @NonNull TextInputLayout cardNumberContainer, @NonNull TextView cardNumberDescription,
      @NonNull TextView cardNumberLabel, @NonNull TextView cardNumberLabelRequired,
      @NonNull ConstraintLayout cardNumberLayout, @NonNull TextInputEditText cardNumberText,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull ImageView paymentMethodImage, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethodLabelRequired, @NonNull ConstraintLayout paymentMethodLayout,
      @NonNull TextView paymentMethodText, @NonNull TextInputLayout qiwiNumberContainer,
      @NonNull TextView qiwiNumberLabel, @NonNull TextView qiwiNumberLabelRequired,
      @NonNull ConstraintLayout qiwiNumberLayout, @NonNull TextInputEditText qiwiNumberText,
      @NonNull TextInputLayout receiverContainer, @NonNull TextInputLayout receiverInnContainer,
      @NonNull TextView receiverInnLabel, @NonNull ConstraintLayout receiverInnLayout,
      @NonNull TextInputEditText receiverInnText, @NonNull TextView receiverLabel,
      @NonNull ConstraintLayout receiverLayout, @NonNull TextInputEditText receiverText,
      @NonNull TextView requiredDescription, @NonNull TextView requiredLabel,
      @NonNull ConstraintLayout requisitesContainer,
      @NonNull TextInputLayout requisitesNameContainer, @NonNull TextView requisitesNameLabel,
      @NonNull ConstraintLayout requisitesNameLayout,
      @NonNull TextInputEditText requisitesNameText,
      @NonNull ConstraintLayout saveRequisitesButton, @NonNull ImageView saveRequisitesIcon,
      @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // Plain field copies in declaration order; the arguments must be passed in the same order as
    // the parameter list, because many neighbouring parameters share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.accountAlertMessage = accountAlertMessage;
    this.accountContainer = accountContainer;
    this.accountLabel = accountLabel;
    this.accountLabelRequired = accountLabelRequired;
    this.accountLayout = accountLayout;
    this.accountText = accountText;
    this.bicBankName = bicBankName;
    this.bicContainer = bicContainer;
    this.bicLabel = bicLabel;
    this.bicLabelRequired = bicLabelRequired;
    this.bicLayout = bicLayout;
    this.bicText = bicText;
    this.cardNumberContainer = cardNumberContainer;
    this.cardNumberDescription = cardNumberDescription;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberLabelRequired = cardNumberLabelRequired;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberText = cardNumberText;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodLabelRequired = paymentMethodLabelRequired;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.qiwiNumberContainer = qiwiNumberContainer;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.qiwiNumberLabelRequired = qiwiNumberLabelRequired;
    this.qiwiNumberLayout = qiwiNumberLayout;
    this.qiwiNumberText = qiwiNumberText;
    this.receiverContainer = receiverContainer;
    this.receiverInnContainer = receiverInnContainer;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverInnLayout = receiverInnLayout;
    this.receiverInnText = receiverInnText;
    this.receiverLabel = receiverLabel;
    this.receiverLayout = receiverLayout;
    this.receiverText = receiverText;
    this.requiredDescription = requiredDescription;
    this.requiredLabel = requiredLabel;
    this.requisitesContainer = requisitesContainer;
    this.requisitesNameContainer = requisitesNameContainer;
    this.requisitesNameLabel = requisitesNameLabel;
    this.requisitesNameLayout = requisitesNameLayout;
    this.requisitesNameText = requisitesNameText;
    this.saveRequisitesButton = saveRequisitesButton;
    this.saveRequisitesIcon = saveRequisitesIcon;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Satisfies the ViewBinding interface by returning the same object bind received, already typed
   * as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent. The tree is built detached, and with a null
   * parent the inflater has no parent to generate layout params for the root, so the root's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which the
    // missing parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching. With true, LayoutInflater.inflate
    // would return the parent instead of the new root, and bind would then search from the wrong
    // view. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_add_new_payout_requisites, parent, false);
    // Attaching by hand after inflation gives the same visual result as inflating with attach
    // enabled, while keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout missing any required id fails here with
    // the same NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. It suits a view already built elsewhere,
   * but only if that tree contains all 54 ids and its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentAddNewPayoutRequisitesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so it
    // still holds the failing id after a break.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error at the bottom. The method has no other way to reach the throw.
    missingId: {
      // id is always assigned before its lookup, never after, so a break leaves it naming the view
      // that was not found.
      id = R.id.accountAlertMessage;
      // findViewById searches rootView and all its descendants, rootView included. Its result is
      // assigned straight to the declared type, relying on the layout to use a matching view class
      // at this id.
      TextView accountAlertMessage = rootView.findViewById(id);
      if (accountAlertMessage == null) {
        break missingId;
      }

      id = R.id.accountContainer;
      TextInputLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountLabelRequired;
      TextView accountLabelRequired = rootView.findViewById(id);
      if (accountLabelRequired == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      ConstraintLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountText;
      TextInputEditText accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bicBankName;
      TextView bicBankName = rootView.findViewById(id);
      if (bicBankName == null) {
        break missingId;
      }

      id = R.id.bicContainer;
      TextInputLayout bicContainer = rootView.findViewById(id);
      if (bicContainer == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = rootView.findViewById(id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.bicLabelRequired;
      TextView bicLabelRequired = rootView.findViewById(id);
      if (bicLabelRequired == null) {
        break missingId;
      }

      id = R.id.bicLayout;
      ConstraintLayout bicLayout = rootView.findViewById(id);
      if (bicLayout == null) {
        break missingId;
      }

      id = R.id.bicText;
      TextInputEditText bicText = rootView.findViewById(id);
      if (bicText == null) {
        // Example: if the layout had no view with id bicText, the first eleven lookups succeed,
        // this break fires with id equal to R.id.bicText, and the exception names bicText. Later
        // views such as cardNumberContainer are never looked up.
        break missingId;
      }

      id = R.id.cardNumberContainer;
      TextInputLayout cardNumberContainer = rootView.findViewById(id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberDescription;
      TextView cardNumberDescription = rootView.findViewById(id);
      if (cardNumberDescription == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardNumberLabelRequired;
      TextView cardNumberLabelRequired = rootView.findViewById(id);
      if (cardNumberLabelRequired == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      ConstraintLayout cardNumberLayout = rootView.findViewById(id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextInputEditText cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        // Lookups stop at the first absence, so when several ids are missing only the earliest in
        // this fixed order is reported; fixing it may reveal the next.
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

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = rootView.findViewById(id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodImage;
      ImageView paymentMethodImage = rootView.findViewById(id);
      if (paymentMethodImage == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = rootView.findViewById(id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabelRequired;
      TextView paymentMethodLabelRequired = rootView.findViewById(id);
      if (paymentMethodLabelRequired == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      ConstraintLayout paymentMethodLayout = rootView.findViewById(id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = rootView.findViewById(id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.qiwiNumberContainer;
      TextInputLayout qiwiNumberContainer = rootView.findViewById(id);
      if (qiwiNumberContainer == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = rootView.findViewById(id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabelRequired;
      TextView qiwiNumberLabelRequired = rootView.findViewById(id);
      if (qiwiNumberLabelRequired == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLayout;
      ConstraintLayout qiwiNumberLayout = rootView.findViewById(id);
      if (qiwiNumberLayout == null) {
        break missingId;
      }

      id = R.id.qiwiNumberText;
      TextInputEditText qiwiNumberText = rootView.findViewById(id);
      if (qiwiNumberText == null) {
        break missingId;
      }

      id = R.id.receiverContainer;
      TextInputLayout receiverContainer = rootView.findViewById(id);
      if (receiverContainer == null) {
        break missingId;
      }

      id = R.id.receiverInnContainer;
      TextInputLayout receiverInnContainer = rootView.findViewById(id);
      if (receiverInnContainer == null) {
        break missingId;
      }

      id = R.id.receiverInnLabel;
      TextView receiverInnLabel = rootView.findViewById(id);
      if (receiverInnLabel == null) {
        break missingId;
      }

      id = R.id.receiverInnLayout;
      ConstraintLayout receiverInnLayout = rootView.findViewById(id);
      if (receiverInnLayout == null) {
        break missingId;
      }

      id = R.id.receiverInnText;
      TextInputEditText receiverInnText = rootView.findViewById(id);
      if (receiverInnText == null) {
        break missingId;
      }

      id = R.id.receiverLabel;
      TextView receiverLabel = rootView.findViewById(id);
      if (receiverLabel == null) {
        break missingId;
      }

      id = R.id.receiverLayout;
      ConstraintLayout receiverLayout = rootView.findViewById(id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiverText;
      TextInputEditText receiverText = rootView.findViewById(id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.requiredDescription;
      TextView requiredDescription = rootView.findViewById(id);
      if (requiredDescription == null) {
        break missingId;
      }

      id = R.id.requiredLabel;
      TextView requiredLabel = rootView.findViewById(id);
      if (requiredLabel == null) {
        break missingId;
      }

      id = R.id.requisitesContainer;
      ConstraintLayout requisitesContainer = rootView.findViewById(id);
      if (requisitesContainer == null) {
        break missingId;
      }

      id = R.id.requisitesNameContainer;
      TextInputLayout requisitesNameContainer = rootView.findViewById(id);
      if (requisitesNameContainer == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = rootView.findViewById(id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.requisitesNameLayout;
      ConstraintLayout requisitesNameLayout = rootView.findViewById(id);
      if (requisitesNameLayout == null) {
        break missingId;
      }

      id = R.id.requisitesNameText;
      TextInputEditText requisitesNameText = rootView.findViewById(id);
      if (requisitesNameText == null) {
        break missingId;
      }

      id = R.id.saveRequisitesButton;
      ConstraintLayout saveRequisitesButton = rootView.findViewById(id);
      if (saveRequisitesButton == null) {
        break missingId;
      }

      id = R.id.saveRequisitesIcon;
      ImageView saveRequisitesIcon = rootView.findViewById(id);
      if (saveRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup result is assigned to the project's CustomSwipeToRefreshLayout type, so the
      // view at this id must be that class or a subclass.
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

      // Runs only when all 54 lookups succeeded. The cast needs the root itself to be a
      // ConstraintLayout; any other root type fails here with ClassCastException rather than the
      // missing-view error.
      return new FragmentAddNewPayoutRequisitesBinding((ConstraintLayout) rootView,
          accountAlertMessage, accountContainer, accountLabel, accountLabelRequired, accountLayout,
          accountText, bicBankName, bicContainer, bicLabel, bicLabelRequired, bicLayout, bicText,
          cardNumberContainer, cardNumberDescription, cardNumberLabel, cardNumberLabelRequired,
          cardNumberLayout, cardNumberText, content, createChatMenu, navigateBackMenu,
          paymentMethodContainer, paymentMethodImage, paymentMethodLabel, paymentMethodLabelRequired,
          paymentMethodLayout, paymentMethodText, qiwiNumberContainer, qiwiNumberLabel,
          qiwiNumberLabelRequired, qiwiNumberLayout, qiwiNumberText, receiverContainer,
          receiverInnContainer, receiverInnLabel, receiverInnLayout, receiverInnText, receiverLabel,
          receiverLayout, receiverText, requiredDescription, requiredLabel, requisitesContainer,
          requisitesNameContainer, requisitesNameLabel, requisitesNameLayout, requisitesNameText,
          saveRequisitesButton, saveRequisitesIcon, scrollContainer, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric id
    // into its full resource name of the form package:type/entry, for example a name ending in
    // id/bicText, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though no null is dereferenced; callers that catch
    // failures from inflate or bind must expect this type, not a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
