/*
 * Holds direct references to the views of one inflated shift row: its root ConstraintLayout, ten
 * TextViews, a divider View, a Guideline and a nested ConstraintLayout. Both inflate overloads
 * build the view from R.layout.item_shifts_list_row and pass it to bind. bind looks up all
 * thirteen children by ID and either builds the instance or throws on the first one it cannot
 * find. After construction, the fields are fixed references into that one view tree. Setting their
 * content is left to callers.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemShiftsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameLabel;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final View datetimeDivider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeTariffContainer;

  @NonNull
  public final TextView tariff;

  @NonNull
  public final TextView tariffLabel;

  /**
   * Private, so only bind can create an instance, and only after every reference has been checked
   * for null.
   */
  private ItemShiftsListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carName,
      @NonNull TextView carNameLabel, @NonNull TextView carNumber, @NonNull TextView datetime,
      @NonNull View datetimeDivider, @NonNull TextView duration, @NonNull TextView durationLabel,
      @NonNull Guideline guideline2, @NonNull TextView income, @NonNull TextView incomeLabel,
      @NonNull ConstraintLayout incomeTariffContainer, @NonNull TextView tariff,
      @NonNull TextView tariffLabel) {
    this.rootView = rootView;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.datetime = datetime;
    this.datetimeDivider = datetimeDivider;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.guideline2 = guideline2;
    this.income = income;
    this.incomeLabel = incomeLabel;
    this.incomeTariffContainer = incomeTariffContainer;
    this.tariff = tariff;
    this.tariffLabel = tariffLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shifts_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftsListRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is set before
    // each search, after a break it holds the ID of the first view, in this order, that is absent
    // from the subtree.
    missingId: {
      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNameLabel;
      TextView carNameLabel = rootView.findViewById(id);
      if (carNameLabel == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeDivider;
      // Typed as a plain View, so any view class with this ID satisfies the lookup.
      View datetimeDivider = rootView.findViewById(id);
      if (datetimeDivider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // findViewById is generic, so the assignment to Guideline casts the result. A view with this
      // ID of another class throws ClassCastException rather than taking the missing-ID path.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeTariffContainer;
      // The nested container is found like the other children. findViewById searches the whole
      // subtree under rootView, not just its direct children.
      ConstraintLayout incomeTariffContainer = rootView.findViewById(id);
      if (incomeTariffContainer == null) {
        break missingId;
      }

      id = R.id.tariff;
      TextView tariff = rootView.findViewById(id);
      if (tariff == null) {
        break missingId;
      }

      id = R.id.tariffLabel;
      TextView tariffLabel = rootView.findViewById(id);
      if (tariffLabel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind rejects, with ClassCastException, a view
      // whose root has another type, even when all thirteen children are present.
      return new ItemShiftsListRowBinding((ConstraintLayout) rootView, carName, carNameLabel,
          carNumber, datetime, datetimeDivider, duration, durationLabel, guideline2, income,
          incomeLabel, incomeTariffContainer, tariff, tariffLabel);
    }
    // getResourceName yields the full package:id/name form of the stored ID, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
