/*
 * Binds one station column row: a ConstraintLayout root holding a TextView and an ImageView. The
 * inflate overloads build the row from R.layout.item_station_columns_list_row and pass it to bind.
 * bind checks both children and throws if either is missing.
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

public final class ItemStationColumnsListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView columnNumber;

  @NonNull
  public final ImageView lockColumn;

  private ItemStationColumnsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView columnNumber, @NonNull ImageView lockColumn) {
    this.rootView = rootView;
    this.columnNumber = columnNumber;
    this.lockColumn = lockColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationColumnsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationColumnsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent for layout params only. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_station_columns_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationColumnsListRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's ID. If both
    // are absent, columnNumber is the one reported.
    missingId: {
      id = R.id.columnNumber;
      TextView columnNumber = rootView.findViewById(id);
      if (columnNumber == null) {
        break missingId;
      }

      id = R.id.lockColumn;
      ImageView lockColumn = rootView.findViewById(id);
      if (lockColumn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStationColumnsListRowBinding((ConstraintLayout) rootView, columnNumber,
          lockColumn);
    }
    // Converts the ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
