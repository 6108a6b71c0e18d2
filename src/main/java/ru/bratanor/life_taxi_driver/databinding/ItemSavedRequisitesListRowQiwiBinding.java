/*
 * Gives typed access to the item_saved_requisites_list_row_qiwi layout: seven required views,
 * among them an icon, a container, number and requisites text and a selected marker, under a
 * ConstraintLayout root. Both inflate overloads delegate to bind. bind looks up each view by id in
 * alphabetical order, and a holder is built only when all are present. Otherwise it throws an
 * exception naming the first id not found.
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

public final class ItemSavedRequisitesListRowQiwiBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final TextView qiwiNumber;

  @NonNull
  public final TextView qiwiNumberLabel;

  @NonNull
  public final TextView requisitesName;

  @NonNull
  public final TextView requisitesNameLabel;

  @NonNull
  public final TextView selected;

  /**
   * Private: bind is the only caller, and it has confirmed each argument is non-null.
   */
  private ItemSavedRequisitesListRowQiwiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull TextView qiwiNumber, @NonNull TextView qiwiNumberLabel,
      @NonNull TextView requisitesName, @NonNull TextView requisitesNameLabel,
      @NonNull TextView selected) {
    this.rootView = rootView;
    this.icon = icon;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.qiwiNumber = qiwiNumber;
    this.qiwiNumberLabel = qiwiNumberLabel;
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
  public static ItemSavedRequisitesListRowQiwiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowQiwiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root that bind needs. Attaching
    // is done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_qiwi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowQiwiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the missing view. If
    // qiwiNumberLabel is absent, the later requisites and selected lookups never run.
    missingId: {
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

      id = R.id.selected;
      TextView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemSavedRequisitesListRowQiwiBinding((ConstraintLayout) rootView, icon,
          payoutSettingsContainer, qiwiNumber, qiwiNumberLabel, requisitesName,
          requisitesNameLabel, selected);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
