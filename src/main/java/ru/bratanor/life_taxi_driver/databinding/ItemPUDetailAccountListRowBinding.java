/*
 * Binds the account-detail row layout to typed references. The inflate overloads build
 * R.layout.item_p_u_detail_account_list_row and pass its root to bind. bind resolves nine children
 * by id: five TextViews, two LinearLayouts, a nested ConstraintLayout and an ImageView. It then
 * hands them, with the root, to the private constructor. A missing id stops bind with a
 * NullPointerException that names the view.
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

import ru.bratanor.life_taxi_driver.R;

public final class ItemPUDetailAccountListRowBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountBlocked;

  @NonNull
  public final TextView accountHold;

  @NonNull
  public final TextView accountLimit;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout balanceAndHoldLayout;

  /**
   * A ConstraintLayout found by id inside the tree, held separately from rootView, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout nameAndLimitLayout;

  @NonNull
  public final ImageView navigationIcon;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null views.
   */
  private ItemPUDetailAccountListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBalance, @NonNull TextView accountBlocked,
      @NonNull TextView accountHold, @NonNull TextView accountLimit,
      @NonNull TextView accountName, @NonNull LinearLayout balanceAndHoldLayout,
      @NonNull ConstraintLayout content, @NonNull LinearLayout nameAndLimitLayout,
      @NonNull ImageView navigationIcon) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountBlocked = accountBlocked;
    this.accountHold = accountHold;
    this.accountLimit = accountLimit;
    this.accountName = accountName;
    this.balanceAndHoldLayout = balanceAndHoldLayout;
    this.content = content;
    this.nameAndLimitLayout = nameAndLimitLayout;
    this.navigationIcon = navigationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPUDetailAccountListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the row is built standalone, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPUDetailAccountListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row proper layout params while
    // keeping the returned view the row root, which bind needs.
    View root = inflater.inflate(R.layout.item_p_u_detail_account_list_row, parent, false);
    if (attachToParent) {
      // This path assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPUDetailAccountListRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labelled block lets each null check jump straight to the error path with id still set.
    // Example: with accountHold missing, accountBalance and accountBlocked resolve, id becomes
    // R.id.accountHold, and the remaining six ids are never looked up.
    missingId: {
      id = R.id.accountBalance;
      TextView accountBalance = rootView.findViewById(id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.accountBlocked;
      TextView accountBlocked = rootView.findViewById(id);
      if (accountBlocked == null) {
        break missingId;
      }

      id = R.id.accountHold;
      TextView accountHold = rootView.findViewById(id);
      if (accountHold == null) {
        break missingId;
      }

      id = R.id.accountLimit;
      TextView accountLimit = rootView.findViewById(id);
      if (accountLimit == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.balanceAndHoldLayout;
      LinearLayout balanceAndHoldLayout = rootView.findViewById(id);
      if (balanceAndHoldLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup result is assigned to ConstraintLayout, so a view of another type carrying this
      // id would fail with ClassCastException rather than the missing-view error.
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nameAndLimitLayout;
      LinearLayout nameAndLimitLayout = rootView.findViewById(id);
      if (nameAndLimitLayout == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root passed to bind must be a
      // ConstraintLayout for this cast to work.
      return new ItemPUDetailAccountListRowBinding((ConstraintLayout) rootView, accountBalance,
          accountBlocked, accountHold, accountLimit, accountName, balanceAndHoldLayout, content,
          nameAndLimitLayout, navigationIcon);
    }
    // The resource name in package:type/entry form makes the message identify the id, not just its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
