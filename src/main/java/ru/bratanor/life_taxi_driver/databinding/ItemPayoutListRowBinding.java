/*
 * Binds the payout-list row layout to typed references. The inflate overloads build
 * R.layout.item_payout_list_row and pass its root to bind. bind resolves nine children by id (five
 * TextViews, three nested ConstraintLayouts and an ImageView) before calling the private
 * constructor. It stops with a NullPointerException naming the first id that is absent.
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

public final class ItemPayoutListRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView datetime;

  /**
   * One of three nested ConstraintLayouts held besides the root. Each is found by its own id and
   * typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout idAndTimeLayout;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView payoutId;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Called only from bind, once every child lookup returned non-null.
   */
  private ItemPayoutListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView datetime, @NonNull ConstraintLayout idAndTimeLayout,
      @NonNull TextView method, @NonNull TextView payoutId,
      @NonNull ConstraintLayout statusContainer, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amount = amount;
    this.datetime = datetime;
    this.idAndTimeLayout = idAndTimeLayout;
    this.method = method;
    this.payoutId = payoutId;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done explicitly below, so bind
    // always receives the row root.
    View root = inflater.inflate(R.layout.item_payout_list_row, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutListRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before the null check, so breaking out leaves id on the first
    // missing view. Example: if statusIcon is the only one absent, the six lookups before it
    // succeed, id is R.id.statusIcon, and statusLayout and statusText are never looked up.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.idAndTimeLayout;
      // The result is cast to ConstraintLayout, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout idAndTimeLayout = rootView.findViewById(id);
      if (idAndTimeLayout == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = rootView.findViewById(id);
      if (method == null) {
        break missingId;
      }

      id = R.id.payoutId;
      TextView payoutId = rootView.findViewById(id);
      if (payoutId == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new ItemPayoutListRowBinding((ConstraintLayout) rootView, amount, datetime,
          idAndTimeLayout, method, payoutId, statusContainer, statusIcon, statusLayout, statusText);
    }
    // The id is turned into its package:type/entry name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
