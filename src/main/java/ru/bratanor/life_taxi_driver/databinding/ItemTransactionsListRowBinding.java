/*
 * Holds references to the views of one inflated transaction row: its root ConstraintLayout plus
 * eleven children, namely TextViews, two nested ConstraintLayouts, a LinearLayout and an
 * ImageView. The inflate overloads create the row from R.layout.item_transactions_list_row and
 * delegate to bind. bind resolves each child by ID in a fixed order and throws on the first one it
 * cannot find. Callers then read and update the public final fields directly.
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

public final class ItemTransactionsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout amountAndBalanceLayout;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final LinearLayout directionContainer;

  @NonNull
  public final ImageView directionIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView holdOrBlock;

  @NonNull
  public final TextView isChanged;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances exist only after bind has found every child. The fields keep the same
   * references for the binding's lifetime.
   */
  private ItemTransactionsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout amountAndBalanceLayout,
      @NonNull TextView balance, @NonNull TextView comment, @NonNull TextView datetime,
      @NonNull LinearLayout directionContainer, @NonNull ImageView directionIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView holdOrBlock,
      @NonNull TextView isChanged, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountAndBalanceLayout = amountAndBalanceLayout;
    this.balance = balance;
    this.comment = comment;
    this.datetime = datetime;
    this.directionContainer = directionContainer;
    this.directionIcon = directionIcon;
    this.headerLayout = headerLayout;
    this.holdOrBlock = holdOrBlock;
    this.isChanged = isChanged;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. The optional addView below
    // does that, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transactions_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsListRowBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById is what lets a break report the right view. With, for
    // example, amount found but amountAndBalanceLayout absent, id equals
    // R.id.amountAndBalanceLayout at the throw.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountAndBalanceLayout;
      ConstraintLayout amountAndBalanceLayout = rootView.findViewById(id);
      if (amountAndBalanceLayout == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.directionContainer;
      // The assignment casts the generic findViewById result. A view with this ID that is not a
      // LinearLayout throws ClassCastException instead of the missing-ID exception.
      LinearLayout directionContainer = rootView.findViewById(id);
      if (directionContainer == null) {
        break missingId;
      }

      id = R.id.directionIcon;
      ImageView directionIcon = rootView.findViewById(id);
      if (directionIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Nested containers are found anywhere in rootView's subtree, so headerLayout need not be a
      // direct child of the root.
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.holdOrBlock;
      TextView holdOrBlock = rootView.findViewById(id);
      if (holdOrBlock == null) {
        break missingId;
      }

      id = R.id.isChanged;
      TextView isChanged = rootView.findViewById(id);
      if (isChanged == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Besides the eleven checked children, the root itself must be a ConstraintLayout, or this
      // cast throws.
      return new ItemTransactionsListRowBinding((ConstraintLayout) rootView, amount,
          amountAndBalanceLayout, balance, comment, datetime, directionContainer, directionIcon,
          headerLayout, holdOrBlock, isChanged, type);
    }
    // Resolves the stored ID to its package:id/name string for the exception message. This happens
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
