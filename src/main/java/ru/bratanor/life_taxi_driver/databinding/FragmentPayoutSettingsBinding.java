/*
 * Gives typed, non-null access to the views of the fragment_payout_settings layout, so callers
 * never look them up by id themselves. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or calls bind directly on a view tree it
 * already holds. bind resolves each id under that root in a fixed order, and only when every
 * lookup succeeds does it pass all the views to the private constructor, which stores them in
 * final fields. The first id that finds no view stops binding with an exception naming that id, so
 * a binding object never exists with a null field.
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
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code written against that interface reach the layout root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentPayoutSettingsBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is assigned once in the constructor, so it keeps pointing
   * at the same view for the life of this object. Each holds the view that bind found under the id
   * with the same name, and bind refuses to build the object if any of them is missing.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Typed as a plain View, so bind accepts any kind of view under this id, and callers get only
   * View methods here unless they cast.
   */
  @NonNull
  public final View actionContainerShadow;

  @NonNull
  public final ConstraintLayout addRequisiteButton;

  @NonNull
  public final ImageView addRequisiteIcon;

  @NonNull
  public final TextView addRequisiteText;

  @NonNull
  public final TextView announcementAuthor;

  @NonNull
  public final ConstraintLayout announcementContainer;

  @NonNull
  public final TextView announcementCreatedDate;

  /**
   * A LinearLayout rather than a TextView, so callers can add or remove child views here as well
   * as change its visibility.
   */
  @NonNull
  public final LinearLayout announcementDetail;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final TextView bic;

  @NonNull
  public final TextView bicBankName;

  @NonNull
  public final TextView bicBankNameLabel;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView cardBankName;

  @NonNull
  public final TextView cardBankNameLabel;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final ConstraintLayout changeRequisitesContainer;

  @NonNull
  public final ImageView changeRequisitesIcon;

  @NonNull
  public final TextView changeRequisitesTitle;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout deleteRequisiteButton;

  @NonNull
  public final ImageView deleteRequisiteIcon;

  @NonNull
  public final TextView deleteRequisiteText;

  @NonNull
  public final ConstraintLayout disableEditingRequisitesContainer;

  @NonNull
  public final ImageView disableEditingRequisitesIcon;

  @NonNull
  public final TextView disableEditingRequisitesText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final ImageView paymentMethodDescriptionIcon;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final ConstraintLayout paymentPeriodContainer;

  @NonNull
  public final TextView paymentPeriodDescription;

  @NonNull
  public final ImageView paymentPeriodDescriptionIcon;

  @NonNull
  public final ImageView paymentPeriodImage;

  @NonNull
  public final TextView paymentPeriodLabel;

  @NonNull
  public final ConstraintLayout paymentPeriodLayout;

  @NonNull
  public final TextView paymentPeriodText;

  @NonNull
  public final TextView qiwiNumber;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView receiverInn;

  @NonNull
  public final TextView receiverInnLabel;

  @NonNull
  public final TextView receiverLabel;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final ConstraintLayout saveChangesContainer;

  @NonNull
  public final ConstraintLayout savedRequisitesContainer;

  @NonNull
  public final TextView savedRequisitesTitle;

  /**
   * bind requires the view under this id to be a NestedScrollView or one of its subclasses; a
   * different widget type under the same id fails the typed assignment in bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Typed with the project's own CustomSwipeToRefreshLayout, so the layout must declare that class
   * or a subclass under this id for bind to succeed.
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
   * Takes every view positionally, and many neighbouring parameters share the type TextView.
   * Swapping two arguments in the call from bind would still compile but would wire a view to the
   * wrong field, so the argument list there must keep this exact order.
   */
  private FragmentPayoutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountLabel,
      @NonNull ConstraintLayout actionContainer, @NonNull View actionContainerShadow,
      @NonNull ConstraintLayout addRequisiteButton, @NonNull ImageView addRequisiteIcon,
      @NonNull TextView addRequisiteText, @NonNull TextView announcementAuthor,
      @NonNull ConstraintLayout announcementContainer, @NonNull TextView announcementCreatedDate,
      @NonNull LinearLayout announcementDetail, @NonNull TextView announcementTitle,
      @NonNull TextView bic, @NonNull TextView bicBankName, @NonNull TextView bicBankNameLabel,
      @NonNull TextView bicLabel, @NonNull TextView cardBankName,
      @NonNull TextView cardBankNameLabel, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull ConstraintLayout changeRequisitesContainer,
      @NonNull ImageView changeRequisitesIcon, @NonNull TextView changeRequisitesTitle,
      @NonNull ImageView confirmIcon, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout deleteRequisiteButton,
      @NonNull ImageView deleteRequisiteIcon, @NonNull TextView deleteRequisiteText,
      @NonNull ConstraintLayout disableEditingRequisitesContainer,
      @NonNull ImageView disableEditingRequisitesIcon,
      @NonNull TextView disableEditingRequisitesText, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull TextView paymentMethodDescription, @NonNull ImageView paymentMethodDescriptionIcon,
      @NonNull ImageView paymentMethodImage, @NonNull TextView paymentMethodLabel,
      @NonNull ConstraintLayout paymentMethodLayout, @NonNull TextView paymentMethodText,
      @NonNull ConstraintLayout paymentPeriodContainer,
      @NonNull TextView paymentPeriodDescription,
      @NonNull ImageView paymentPeriodDescriptionIcon, @NonNull ImageView paymentPeriodImage,
      @NonNull TextView paymentPeriodLabel, @NonNull ConstraintLayout paymentPeriodLayout,
      @NonNull TextView paymentPeriodText, @NonNull TextView qiwiNumber,
      @NonNull TextView qiwiNumberLabel, @NonNull TextView receiver,
      @NonNull TextView receiverInn, @NonNull TextView receiverInnLabel,
      @NonNull TextView receiverLabel, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull ConstraintLayout saveChangesContainer,
      @NonNull ConstraintLayout savedRequisitesContainer,
      @NonNull TextView savedRequisitesTitle, @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // Only stores references and does no lookups or checks of its own; the non-null guarantee
    // comes from bind, which calls this only after every lookup has succeeded.
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.actionContainer = actionContainer;
    this.actionContainerShadow = actionContainerShadow;
    this.addRequisiteButton = addRequisiteButton;
    this.addRequisiteIcon = addRequisiteIcon;
    this.addRequisiteText = addRequisiteText;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.bic = bic;
    this.bicBankName = bicBankName;
    this.bicBankNameLabel = bicBankNameLabel;
    this.bicLabel = bicLabel;
    this.cardBankName = cardBankName;
    this.cardBankNameLabel = cardBankNameLabel;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.changeRequisitesContainer = changeRequisitesContainer;
    this.changeRequisitesIcon = changeRequisitesIcon;
    this.changeRequisitesTitle = changeRequisitesTitle;
    this.confirmIcon = confirmIcon;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.deleteRequisiteButton = deleteRequisiteButton;
    this.deleteRequisiteIcon = deleteRequisiteIcon;
    this.deleteRequisiteText = deleteRequisiteText;
    this.disableEditingRequisitesContainer = disableEditingRequisitesContainer;
    this.disableEditingRequisitesIcon = disableEditingRequisitesIcon;
    this.disableEditingRequisitesText = disableEditingRequisitesText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodDescriptionIcon = paymentMethodDescriptionIcon;
    this.paymentMethodImage = paymentMethodImage;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.paymentPeriodContainer = paymentPeriodContainer;
    this.paymentPeriodDescription = paymentPeriodDescription;
    this.paymentPeriodDescriptionIcon = paymentPeriodDescriptionIcon;
    this.paymentPeriodImage = paymentPeriodImage;
    this.paymentPeriodLabel = paymentPeriodLabel;
    this.paymentPeriodLayout = paymentPeriodLayout;
    this.paymentPeriodText = paymentPeriodText;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.receiver = receiver;
    this.receiverInn = receiverInn;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverLabel = receiverLabel;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.saveChangesContainer = saveChangesContainer;
    this.savedRequisitesContainer = savedRequisitesContainer;
    this.savedRequisitesTitle = savedRequisitesTitle;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root view given to bind, not a copy, so changes made through it show on screen
   * once the caller has attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The result is a detached tree, and the caller
   * is responsible for adding getRoot() to a container or installing it as content.
   */
  @NonNull
  public static FragmentPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * explicitly below. When parent is non-null but attachToParent is false, parent only informs
   * inflation and the new root is not added to it.
   */
  @NonNull
  public static FragmentPayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With attachToRoot set to
    // false, LayoutInflater returns the layout's own root view rather than the parent, and bind
    // needs that view. A non-null parent still lets the inflater build layout parameters that fit
    // that parent.
    View root = inflater.inflate(R.layout.fragment_payout_settings, parent, false);
    // Attaching is done here, after inflation, as a separate step. A true attachToParent with a
    // null parent ends in a NullPointerException from this call before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root, not the parent. The lookups below therefore search only
    // this layout's own tree, even when it has just been added to a larger one.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree the caller already has, for example one inflated elsewhere.
   * rootView must be the root of this layout: it is cast to ConstraintLayout when the object is
   * built, and all ids are searched only inside it. findViewById also checks rootView itself
   * before its descendants. If two views in the tree share an id, only the first one found is
   * bound.
   */
  @NonNull
  public static FragmentPayoutSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path. The local variables declared inside it go out of scope there, and only the
    // shared id survives to say which lookup failed.
    missingId: {
      // Lookups run in the same order as the fields are declared, and that order decides which id
      // is reported when several are missing: only the first one in this sequence is named.
      id = R.id.account;
      // findViewById is generic, so the cast to TextView happens at this assignment. A view with
      // the right id but a different, unrelated class throws ClassCastException here instead of
      // taking the null path and the missing-id message.
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      ConstraintLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionContainerShadow;
      // Asks for a plain View, so this step fails only when no view at all carries the id; any
      // view type passes.
      View actionContainerShadow = rootView.findViewById(id);
      if (actionContainerShadow == null) {
        break missingId;
      }

      id = R.id.addRequisiteButton;
      ConstraintLayout addRequisiteButton = rootView.findViewById(id);
      if (addRequisiteButton == null) {
        break missingId;
      }

      id = R.id.addRequisiteIcon;
      ImageView addRequisiteIcon = rootView.findViewById(id);
      if (addRequisiteIcon == null) {
        break missingId;
      }

      id = R.id.addRequisiteText;
      TextView addRequisiteText = rootView.findViewById(id);
      if (addRequisiteText == null) {
        break missingId;
      }

      id = R.id.announcementAuthor;
      TextView announcementAuthor = rootView.findViewById(id);
      if (announcementAuthor == null) {
        break missingId;
      }

      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementCreatedDate;
      TextView announcementCreatedDate = rootView.findViewById(id);
      if (announcementCreatedDate == null) {
        break missingId;
      }

      id = R.id.announcementDetail;
      LinearLayout announcementDetail = rootView.findViewById(id);
      if (announcementDetail == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      // Worked case: if the layout has every view from account through announcementTitle but none
      // with id bic, each earlier lookup returns a view and carries on. id is then set to
      // R.id.bic, findViewById returns null, and the break leaves the block. The code after it
      // reports R.id.bic, and none of the lookups after this one run.
      id = R.id.bic;
      TextView bic = rootView.findViewById(id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.bicBankName;
      TextView bicBankName = rootView.findViewById(id);
      if (bicBankName == null) {
        break missingId;
      }

      id = R.id.bicBankNameLabel;
      TextView bicBankNameLabel = rootView.findViewById(id);
      if (bicBankNameLabel == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = rootView.findViewById(id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.cardBankName;
      TextView cardBankName = rootView.findViewById(id);
      if (cardBankName == null) {
        break missingId;
      }

      id = R.id.cardBankNameLabel;
      TextView cardBankNameLabel = rootView.findViewById(id);
      if (cardBankNameLabel == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.changeRequisitesContainer;
      ConstraintLayout changeRequisitesContainer = rootView.findViewById(id);
      if (changeRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.changeRequisitesIcon;
      ImageView changeRequisitesIcon = rootView.findViewById(id);
      if (changeRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.changeRequisitesTitle;
      TextView changeRequisitesTitle = rootView.findViewById(id);
      if (changeRequisitesTitle == null) {
        break missingId;
      }

      id = R.id.confirmIcon;
      ImageView confirmIcon = rootView.findViewById(id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.deleteRequisiteButton;
      ConstraintLayout deleteRequisiteButton = rootView.findViewById(id);
      if (deleteRequisiteButton == null) {
        break missingId;
      }

      id = R.id.deleteRequisiteIcon;
      ImageView deleteRequisiteIcon = rootView.findViewById(id);
      if (deleteRequisiteIcon == null) {
        break missingId;
      }

      id = R.id.deleteRequisiteText;
      TextView deleteRequisiteText = rootView.findViewById(id);
      if (deleteRequisiteText == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesContainer;
      ConstraintLayout disableEditingRequisitesContainer = rootView.findViewById(id);
      if (disableEditingRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesIcon;
      ImageView disableEditingRequisitesIcon = rootView.findViewById(id);
      if (disableEditingRequisitesIcon == null) {
        break missingId;
      }

      id = R.id.disableEditingRequisitesText;
      TextView disableEditingRequisitesText = rootView.findViewById(id);
      if (disableEditingRequisitesText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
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

      id = R.id.noItemsText;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      ConstraintLayout paymentMethodContainer = rootView.findViewById(id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescription;
      TextView paymentMethodDescription = rootView.findViewById(id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.paymentMethodDescriptionIcon;
      ImageView paymentMethodDescriptionIcon = rootView.findViewById(id);
      if (paymentMethodDescriptionIcon == null) {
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

      id = R.id.paymentPeriodContainer;
      ConstraintLayout paymentPeriodContainer = rootView.findViewById(id);
      if (paymentPeriodContainer == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescription;
      TextView paymentPeriodDescription = rootView.findViewById(id);
      if (paymentPeriodDescription == null) {
        break missingId;
      }

      id = R.id.paymentPeriodDescriptionIcon;
      ImageView paymentPeriodDescriptionIcon = rootView.findViewById(id);
      if (paymentPeriodDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.paymentPeriodImage;
      ImageView paymentPeriodImage = rootView.findViewById(id);
      if (paymentPeriodImage == null) {
        break missingId;
      }

      id = R.id.paymentPeriodLabel;
      TextView paymentPeriodLabel = rootView.findViewById(id);
      if (paymentPeriodLabel == null) {
        break missingId;
      }

      id = R.id.paymentPeriodLayout;
      ConstraintLayout paymentPeriodLayout = rootView.findViewById(id);
      if (paymentPeriodLayout == null) {
        break missingId;
      }

      id = R.id.paymentPeriodText;
      TextView paymentPeriodText = rootView.findViewById(id);
      if (paymentPeriodText == null) {
        break missingId;
      }

      id = R.id.qiwiNumber;
      TextView qiwiNumber = rootView.findViewById(id);
      if (qiwiNumber == null) {
        break missingId;
      }

      id = R.id.qiwiNumberLabel;
      TextView qiwiNumberLabel = rootView.findViewById(id);
      if (qiwiNumberLabel == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = rootView.findViewById(id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiverInn;
      TextView receiverInn = rootView.findViewById(id);
      if (receiverInn == null) {
        break missingId;
      }

      id = R.id.receiverInnLabel;
      TextView receiverInnLabel = rootView.findViewById(id);
      if (receiverInnLabel == null) {
        break missingId;
      }

      id = R.id.receiverLabel;
      TextView receiverLabel = rootView.findViewById(id);
      if (receiverLabel == null) {
        break missingId;
      }

      id = R.id.requisitesName;
      TextView requisitesName = rootView.findViewById(id);
      if (requisitesName == null) {
        break missingId;
      }

      id = R.id.requisitesNameLabel;
      TextView requisitesNameLabel = rootView.findViewById(id);
      if (requisitesNameLabel == null) {
        break missingId;
      }

      id = R.id.saveChangesContainer;
      ConstraintLayout saveChangesContainer = rootView.findViewById(id);
      if (saveChangesContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisitesContainer;
      ConstraintLayout savedRequisitesContainer = rootView.findViewById(id);
      if (savedRequisitesContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisitesTitle;
      TextView savedRequisitesTitle = rootView.findViewById(id);
      if (savedRequisitesTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Needs the view under this id to be the project's CustomSwipeToRefreshLayout. A plain
      // swipe-refresh widget declared under the same id in the layout would fail the typed
      // assignment here.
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

      // Reached only if every lookup returned a view. The cast to ConstraintLayout is checked only
      // here, after all the lookups, so a root of another type throws ClassCastException even
      // though every child was found. The argument order must match the constructor's parameter
      // list one for one.
      return new FragmentPayoutSettingsBinding((ConstraintLayout) rootView, account, accountLabel,
          actionContainer, actionContainerShadow, addRequisiteButton, addRequisiteIcon,
          addRequisiteText, announcementAuthor, announcementContainer, announcementCreatedDate,
          announcementDetail, announcementTitle, bic, bicBankName, bicBankNameLabel, bicLabel,
          cardBankName, cardBankNameLabel, cardNumber, cardNumberLabel, changeRequisitesContainer,
          changeRequisitesIcon, changeRequisitesTitle, confirmIcon, content, createChatMenu,
          deleteRequisiteButton, deleteRequisiteIcon, deleteRequisiteText,
          disableEditingRequisitesContainer, disableEditingRequisitesIcon,
          disableEditingRequisitesText, errorContainer, errorText, navigateBackMenu, noItemsText,
          paymentMethodContainer, paymentMethodDescription, paymentMethodDescriptionIcon,
          paymentMethodImage, paymentMethodLabel, paymentMethodLayout, paymentMethodText,
          paymentPeriodContainer, paymentPeriodDescription, paymentPeriodDescriptionIcon,
          paymentPeriodImage, paymentPeriodLabel, paymentPeriodLayout, paymentPeriodText, qiwiNumber,
          qiwiNumberLabel, receiver, receiverInn, receiverInnLabel, receiverLabel, requisitesName,
          requisitesNameLabel, saveChangesContainer, savedRequisitesContainer, savedRequisitesTitle,
          scrollContainer, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break, so id holds the resource id of the first lookup that found
    // nothing. getResourceName turns that number back into its full name, made of package, type
    // and entry, so the message names the id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, not a checked exception, so callers of
    // bind and inflate are not forced to catch it. The message consists of the fixed prefix
    // followed by the resource name, for example the bic case above ending in id/bic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
