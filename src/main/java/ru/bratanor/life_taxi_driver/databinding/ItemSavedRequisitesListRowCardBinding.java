/*
 * Gives typed access to the item_saved_requisites_list_row_card layout: eight required views,
 * among them bank, card number and requisites text, an icon, a container and a selected marker,
 * under a ConstraintLayout root. The inflate overloads build the row and hand it to bind. bind
 * checks each id in alphabetical order and either returns a fully populated holder or throws on
 * the first absent view. bind also works on a row inflated by other code.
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

public final class ItemSavedRequisitesListRowCardBinding implements ViewBinding {
  /**
   * The row root, kept private behind getRoot with the same type bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberText;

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
   * Private, so instances exist only through bind, which passes only non-null views.
   */
  private ItemSavedRequisitesListRowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankName, @NonNull TextView cardNumberLabel,
      @NonNull TextView cardNumberText, @NonNull ImageView icon,
      @NonNull ConstraintLayout payoutSettingsContainer, @NonNull TextView requisitesName,
      @NonNull TextView requisitesNameLabel, @NonNull TextView selected) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberText = cardNumberText;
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
  public static ItemSavedRequisitesListRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRequisitesListRowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes only to the explicit addView below, never to the inflater, so bind
    // always receives the row root. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_saved_requisites_list_row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRequisitesListRowCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out at once with id naming that view. For example, if cardNumberText is
    // absent, the icon and later lookups are skipped and cardNumberText is reported.
    missingId: {
      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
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

      // Final check; getting past it means all eight views were found somewhere under rootView.
      id = R.id.selected;
      TextView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // replaces the missing-view error.
      return new ItemSavedRequisitesListRowCardBinding((ConstraintLayout) rootView, bankName,
          cardNumberLabel, cardNumberText, icon, payoutSettingsContainer, requisitesName,
          requisitesNameLabel, selected);
    }
    // Reached only by a break; the id's full resource name identifies which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
