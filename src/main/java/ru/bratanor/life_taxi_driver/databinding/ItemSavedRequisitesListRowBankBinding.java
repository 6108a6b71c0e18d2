/*
 * Gives typed access to the item_saved_requisites_list_row_bank layout, a ConstraintLayout row
 * with ten required child views for account, bank and bic text, an icon, a container and a
 * selected marker. inflate produces the row and always delegates to bind. bind looks each view up
 * by id, returns a holder whose fields are all non-null and final, and otherwise throws naming the
 * first missing id.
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

public final class ItemSavedRequisitesListRowBankBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout, which bind guarantees by its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final TextView bicText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final TextView selected;

  /**
   * Reachable only from bind, after every view passed in has been checked for null.
   */
  private ItemSavedRequisitesListRowBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountText, @NonNull TextView bankName,
      @NonNull TextView bicLabel, @NonNull TextView bicText, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull TextView selected) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountText = accountText;
    this.bankName = bankName;
    this.bicLabel = bicLabel;
    this.bicText = bicText;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.requisitesName = requisitesName;
    this.requisitesNameLabel = requisitesNameLabel;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is laid out with no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root for bind. The manual
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowBankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, skipping every later lookup.
    // Order is alphabetical by id name.
    missingId: {
      id = R.id.accountLabel;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountText;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bicLabel;
      TextView bicLabel = rootView.findViewById(id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.bicText;
      TextView bicText = rootView.findViewById(id);
      if (bicText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payoutSettingsContainer;
      ConstraintLayout payoutSettingsContainer = rootView.findViewById(id);
      if (payoutSettingsContainer == null) {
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

      // Last lookup; passing it means all ten views exist under rootView at some depth.
      id = R.id.selected;
      TextView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new ItemSavedRequisitesListRowBankBinding((ConstraintLayout) rootView, accountLabel,
          accountText, bankName, bicLabel, bicText, icon, payoutSettingsContainer, requisitesName,
          requisitesNameLabel, selected);
    }
    // Example: if bicText is the first absent view, id equals R.id.bicText and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
