/*
 * Holds direct references to one inflated row's root ConstraintLayout and its five TextViews, so
 * callers can set their text without repeated lookups. Both inflate overloads build the view from
 * R.layout.item_shift_tariff_compensation_row and pass it to bind. bind resolves each child by ID
 * and is the only place an instance is created. bind also accepts a view inflated elsewhere,
 * provided its subtree contains all five IDs.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemShiftTariffCompensationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverCompensationTariffTitle;

  @NonNull
  public final TextView driverIncomeLabel;

  @NonNull
  public final TextView driverIncomeText;

  @NonNull
  public final TextView parkCompensationLabel;

  @NonNull
  public final TextView parkCompensationText;

  /**
   * Private, so instances come only from bind. Each field is assigned once here and is final
   * afterwards.
   */
  private ItemShiftTariffCompensationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverCompensationTariffTitle, @NonNull TextView driverIncomeLabel,
      @NonNull TextView driverIncomeText, @NonNull TextView parkCompensationLabel,
      @NonNull TextView parkCompensationText) {
    this.rootView = rootView;
    this.driverCompensationTariffTitle = driverCompensationTariffTitle;
    this.driverIncomeLabel = driverIncomeLabel;
    this.driverIncomeText = driverIncomeText;
    this.parkCompensationLabel = parkCompensationLabel;
    this.parkCompensationText = parkCompensationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and attachment happens through addView below. A caller passing attachToParent true must also
    // pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_shift_tariff_compensation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftTariffCompensationRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null, the break
    // leaves id holding the first missing view's ID, so the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.driverCompensationTariffTitle;
      TextView driverCompensationTariffTitle = rootView.findViewById(id);
      if (driverCompensationTariffTitle == null) {
        break missingId;
      }

      id = R.id.driverIncomeLabel;
      TextView driverIncomeLabel = rootView.findViewById(id);
      if (driverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.driverIncomeText;
      TextView driverIncomeText = rootView.findViewById(id);
      if (driverIncomeText == null) {
        break missingId;
      }

      id = R.id.parkCompensationLabel;
      TextView parkCompensationLabel = rootView.findViewById(id);
      if (parkCompensationLabel == null) {
        break missingId;
      }

      id = R.id.parkCompensationText;
      TextView parkCompensationText = rootView.findViewById(id);
      if (parkCompensationText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new ItemShiftTariffCompensationRowBinding((ConstraintLayout) rootView,
          driverCompensationTariffTitle, driverIncomeLabel, driverIncomeText, parkCompensationLabel,
          parkCompensationText);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/driverIncomeText,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
