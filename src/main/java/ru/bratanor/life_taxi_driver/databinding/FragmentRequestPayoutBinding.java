/*
 * Wraps the view tree inflated from R.layout.fragment_request_payout in one object whose final
 * public fields point straight at its child views, so callers reach them without repeated id
 * lookups. Both inflate overloads build the tree and hand it to bind. bind looks up every required
 * child by id in a fixed order. It either builds the object through the private constructor or
 * throws, naming the first id it could not find. After construction no field changes, and getRoot
 * returns the top ConstraintLayout that the caller shows or attaches.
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
 * Only bind creates instances, since the constructor is private, so every object of this class has
 * already passed all the id checks and each public field is non-null. The fields are final and set
 * once, so a binding keeps pointing at the views of the one tree it was built on; inflating again
 * yields a new binding over new views.
 */
public final class FragmentRequestPayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects; it is the
   * same object bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ConstraintLayout allAmountButton;

  /**
   * A Material TextInputLayout, the container type that draws a hint and an error line around an
   * edit field; an error would be set on this view with setError, while the typed text is read
   * from the separate field amountText.
   */
  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextInputEditText amountText;

  /**
   * A second container and edit field pair, declared the same way as amountContainer and
   * amountText; the two edit fields are distinct views, and nothing in this class copies text from
   * one to the other.
   */
  @NonNull
  public final TextInputLayout amountWithCommissionContainer;

  @NonNull
  public final TextView amountWithCommissionLabel;

  @NonNull
  public final TextInputEditText amountWithCommissionText;

  @NonNull
  public final TextView availableAmountBalance;

  @NonNull
  public final TextView availableAmountBalanceLabel;

  @NonNull
  public final ConstraintLayout balanceLimitsContainer;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id, and
   * callers get only View methods such as setVisibility.
   */
  @NonNull
  public final View balanceLimitsDivider;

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
  public final TextView commissionLabel;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView dailyLimit;

  @NonNull
  public final TextView dailyUsed;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView minAmount;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final ConstraintLayout payoutButton;

  @NonNull
  public final ImageView payoutButtonIcon;

  @NonNull
  public final TextView payoutButtonText;

  @NonNull
  public final ConstraintLayout payoutsModeContainer;

  @NonNull
  public final LinearLayout payoutsModeMoment;

  /**
   * Also plain View, like payoutsModeStandardIcon; declaring it as ImageView instead would make
   * the typed lookup in bind throw ClassCastException whenever the layout element for this id is
   * not an ImageView.
   */
  @NonNull
  public final View payoutsModeMomentIcon;

  @NonNull
  public final TextView payoutsModeMomentText;

  @NonNull
  public final LinearLayout payoutsModeStandard;

  @NonNull
  public final View payoutsModeStandardIcon;

  @NonNull
  public final TextView payoutsModeStandardText;

  @NonNull
  public final TextView payoutsModeTitle;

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
  public final ConstraintLayout requestPayoutContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final ConstraintLayout savedRequisitesContainer;

  @NonNull
  public final TextView savedRequisitesTitle;

  /**
   * Declared with the app's own CustomSwipeToRefreshLayout class, so the layout element for this
   * id must be that class or a subclass of it, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentRequestPayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull TextView accountLabel, @NonNull ConstraintLayout allAmountButton,
      @NonNull TextInputLayout amountContainer, @NonNull TextView amountLabel,
      @NonNull TextInputEditText amountText, @NonNull TextInputLayout amountWithCommissionContainer,
      @NonNull TextView amountWithCommissionLabel, @NonNull TextInputEditText amountWithCommissionText,
      @NonNull TextView availableAmountBalance, @NonNull TextView availableAmountBalanceLabel,
      @NonNull ConstraintLayout balanceLimitsContainer, @NonNull View balanceLimitsDivider,
      @NonNull TextView bic, @NonNull TextView bicBankName, @NonNull TextView bicBankNameLabel,
      @NonNull TextView bicLabel, @NonNull TextView cardBankName, @NonNull TextView cardBankNameLabel,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberLabel,
      @NonNull ConstraintLayout changeRequisitesContainer, @NonNull ImageView changeRequisitesIcon,
      @NonNull TextView changeRequisitesTitle, @NonNull TextView commissionLabel,
      @NonNull TextView commissionText, @NonNull LinearLayout createChatMenu,
      @NonNull TextView dailyLimit, @NonNull TextView dailyUsed,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull TextView minAmount,
      @NonNull LinearLayout navigateBackMenu, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noItemsText, @NonNull ConstraintLayout payoutButton,
      @NonNull ImageView payoutButtonIcon, @NonNull TextView payoutButtonText,
      @NonNull ConstraintLayout payoutsModeContainer, @NonNull LinearLayout payoutsModeMoment,
      @NonNull View payoutsModeMomentIcon, @NonNull TextView payoutsModeMomentText,
      @NonNull LinearLayout payoutsModeStandard, @NonNull View payoutsModeStandardIcon,
      @NonNull TextView payoutsModeStandardText, @NonNull TextView payoutsModeTitle,
      @NonNull TextView qiwiNumber, @NonNull TextView qiwiNumberLabel, @NonNull TextView receiver,
      @NonNull TextView receiverInn, @NonNull TextView receiverInnLabel,
      @NonNull TextView receiverLabel, @NonNull ConstraintLayout requestPayoutContainer,
      @NonNull TextView requisitesName, @NonNull TextView requisitesNameLabel,
      @NonNull ConstraintLayout savedRequisitesContainer, @NonNull TextView savedRequisitesTitle,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // Plain field copies with no checks; validation already happened in bind, and nothing here
    // reads the views or changes their state.
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.allAmountButton = allAmountButton;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.amountWithCommissionContainer = amountWithCommissionContainer;
    this.amountWithCommissionLabel = amountWithCommissionLabel;
    this.amountWithCommissionText = amountWithCommissionText;
    this.availableAmountBalance = availableAmountBalance;
    this.availableAmountBalanceLabel = availableAmountBalanceLabel;
    this.balanceLimitsContainer = balanceLimitsContainer;
    this.balanceLimitsDivider = balanceLimitsDivider;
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
    this.commissionLabel = commissionLabel;
    this.commissionText = commissionText;
    this.createChatMenu = createChatMenu;
    this.dailyLimit = dailyLimit;
    this.dailyUsed = dailyUsed;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.minAmount = minAmount;
    this.navigateBackMenu = navigateBackMenu;
    this.nestedScrollView = nestedScrollView;
    this.noItemsText = noItemsText;
    this.payoutButton = payoutButton;
    this.payoutButtonIcon = payoutButtonIcon;
    this.payoutButtonText = payoutButtonText;
    this.payoutsModeContainer = payoutsModeContainer;
    this.payoutsModeMoment = payoutsModeMoment;
    this.payoutsModeMomentIcon = payoutsModeMomentIcon;
    this.payoutsModeMomentText = payoutsModeMomentText;
    this.payoutsModeStandard = payoutsModeStandard;
    this.payoutsModeStandardIcon = payoutsModeStandardIcon;
    this.payoutsModeStandardText = payoutsModeStandardText;
    this.payoutsModeTitle = payoutsModeTitle;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
    this.receiver = receiver;
    this.receiverInn = receiverInn;
    this.receiverInnLabel = receiverInnLabel;
    this.receiverLabel = receiverLabel;
    this.requestPayoutContainer = requestPayoutContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.savedRequisitesContainer = savedRequisitesContainer;
    this.savedRequisitesTitle = savedRequisitesTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the exact object bind received and cast, the same one on every call; nothing is
   * created or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. With a null parent, the
   * layout_ attributes on the layout's top element are not turned into layout params. The caller
   * must add the returned root to a container itself, for example through
   * setContentView(getRoot()).
   */
  @NonNull
  public static FragmentRequestPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view. When it is false, parent may be null and
   * only affects inflation.
   */
  @NonNull
  public static FragmentRequestPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false, even when attaching is requested, so the
    // returned View is the layout's own top element rather than the parent. With a non-null
    // parent, LayoutInflater still builds that element's layout params from the parent's type, and
    // addView below keeps them.
    View root = inflater.inflate(R.layout.fragment_request_payout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // needs both as the start of its search and as the ConstraintLayout it casts.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws from bind. When attachToParent was true, the view has already been
    // added to parent by then, so a failure leaves it attached.
    return bind(root);
  }

  /**
   * Checks every required child in the same order the fields are declared, and returns a binding
   * only when all are present; otherwise it throws. It works on any tree already built, whether
   * from inflate or inflated by the caller, as long as the top view is a ConstraintLayout holding
   * views with each of these ids. The views are not changed by the lookups.
   */
  @NonNull
  public static FragmentRequestPayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the throw below
    // with a single break instead of nested conditions. The block ends in a return, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.account;
      // findViewById searches rootView and its descendants for the id. Its generic result is cast
      // to the declared local type at this assignment, so an element of another class with this id
      // throws ClassCastException here rather than being reported as missing.
      TextView account = rootView.findViewById(id);
      if (account == null) {
        // Leaves id at R.id.account, the value the message after the block resolves to a name.
        break missingId;
      }

      id = R.id.accountLabel;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.allAmountButton;
      ConstraintLayout allAmountButton = rootView.findViewById(id);
      if (allAmountButton == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      TextInputLayout amountContainer = rootView.findViewById(id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextInputEditText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionContainer;
      TextInputLayout amountWithCommissionContainer = rootView.findViewById(id);
      if (amountWithCommissionContainer == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionLabel;
      TextView amountWithCommissionLabel = rootView.findViewById(id);
      if (amountWithCommissionLabel == null) {
        break missingId;
      }

      id = R.id.amountWithCommissionText;
      TextInputEditText amountWithCommissionText = rootView.findViewById(id);
      if (amountWithCommissionText == null) {
        break missingId;
      }

      id = R.id.availableAmountBalance;
      TextView availableAmountBalance = rootView.findViewById(id);
      if (availableAmountBalance == null) {
        break missingId;
      }

      id = R.id.availableAmountBalanceLabel;
      TextView availableAmountBalanceLabel = rootView.findViewById(id);
      if (availableAmountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceLimitsContainer;
      ConstraintLayout balanceLimitsContainer = rootView.findViewById(id);
      if (balanceLimitsContainer == null) {
        break missingId;
      }

      id = R.id.balanceLimitsDivider;
      // Because the local is a plain View, this check tests only that the id is present, not what
      // class its view is.
      View balanceLimitsDivider = rootView.findViewById(id);
      if (balanceLimitsDivider == null) {
        break missingId;
      }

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

      id = R.id.commissionLabel;
      TextView commissionLabel = rootView.findViewById(id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TextView commissionText = rootView.findViewById(id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.dailyLimit;
      TextView dailyLimit = rootView.findViewById(id);
      if (dailyLimit == null) {
        break missingId;
      }

      id = R.id.dailyUsed;
      TextView dailyUsed = rootView.findViewById(id);
      if (dailyUsed == null) {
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

      id = R.id.minAmount;
      TextView minAmount = rootView.findViewById(id);
      if (minAmount == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.payoutButton;
      ConstraintLayout payoutButton = rootView.findViewById(id);
      if (payoutButton == null) {
        break missingId;
      }

      id = R.id.payoutButtonIcon;
      ImageView payoutButtonIcon = rootView.findViewById(id);
      if (payoutButtonIcon == null) {
        break missingId;
      }

      id = R.id.payoutButtonText;
      TextView payoutButtonText = rootView.findViewById(id);
      if (payoutButtonText == null) {
        break missingId;
      }

      id = R.id.payoutsModeContainer;
      ConstraintLayout payoutsModeContainer = rootView.findViewById(id);
      if (payoutsModeContainer == null) {
        break missingId;
      }

      id = R.id.payoutsModeMoment;
      LinearLayout payoutsModeMoment = rootView.findViewById(id);
      if (payoutsModeMoment == null) {
        break missingId;
      }

      id = R.id.payoutsModeMomentIcon;
      View payoutsModeMomentIcon = rootView.findViewById(id);
      if (payoutsModeMomentIcon == null) {
        break missingId;
      }

      id = R.id.payoutsModeMomentText;
      TextView payoutsModeMomentText = rootView.findViewById(id);
      if (payoutsModeMomentText == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandard;
      LinearLayout payoutsModeStandard = rootView.findViewById(id);
      if (payoutsModeStandard == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandardIcon;
      View payoutsModeStandardIcon = rootView.findViewById(id);
      if (payoutsModeStandardIcon == null) {
        break missingId;
      }

      id = R.id.payoutsModeStandardText;
      TextView payoutsModeStandardText = rootView.findViewById(id);
      if (payoutsModeStandardText == null) {
        break missingId;
      }

      id = R.id.payoutsModeTitle;
      TextView payoutsModeTitle = rootView.findViewById(id);
      if (payoutsModeTitle == null) {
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

      id = R.id.requestPayoutContainer;
      ConstraintLayout requestPayoutContainer = rootView.findViewById(id);
      if (requestPayoutContainer == null) {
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

      id = R.id.swipeRefreshLayout;
      // The cast at this assignment ties the layout to CustomSwipeToRefreshLayout; an element of
      // any other class with this id fails with ClassCastException, not with the missing-view
      // error.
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
      // This is the last check. If it passes, every id has been found, and control falls through
      // to the constructor call.
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a layout whose top element is another
      // class passes every lookup above and then fails here with ClassCastException. The arguments
      // follow the constructor's parameter order, which matches the lookup order.
      return new FragmentRequestPayoutBinding((ConstraintLayout) rootView, account, accountLabel,
          allAmountButton, amountContainer, amountLabel, amountText, amountWithCommissionContainer,
          amountWithCommissionLabel, amountWithCommissionText, availableAmountBalance,
          availableAmountBalanceLabel, balanceLimitsContainer, balanceLimitsDivider, bic,
          bicBankName, bicBankNameLabel, bicLabel, cardBankName, cardBankNameLabel, cardNumber,
          cardNumberLabel, changeRequisitesContainer, changeRequisitesIcon, changeRequisitesTitle,
          commissionLabel, commissionText, createChatMenu, dailyLimit, dailyUsed, errorContainer,
          errorIcon, errorText, minAmount, navigateBackMenu, nestedScrollView, noItemsText,
          payoutButton, payoutButtonIcon, payoutButtonText, payoutsModeContainer, payoutsModeMoment,
          payoutsModeMomentIcon, payoutsModeMomentText, payoutsModeStandard, payoutsModeStandardIcon,
          payoutsModeStandardText, payoutsModeTitle, qiwiNumber, qiwiNumberLabel, receiver,
          receiverInn, receiverInnLabel, receiverLabel, requestPayoutContainer, requisitesName,
          requisitesNameLabel, savedRequisitesContainer, savedRequisitesTitle, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break, with id holding the first identifier that was not found.
    // getResourceName gives the package:type/entry form, so a missing bic would read
    // ru.bratanor.life_taxi_driver:id/bic. If both bic and toolbarTitle were absent, only bic is
    // reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull promise on bind and on both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
