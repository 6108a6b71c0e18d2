/*
 * Holds typed, non-null references to the views of the fuel-process-completed layout. An instance
 * comes from either inflate overload, which inflates R.layout.layout_fuel_process_completed and
 * passes its root to bind, or from calling bind on an existing tree. bind looks up eighteen child
 * views by ID in alphabetical order, stops at the first missing one, and throws with that ID's
 * resource name. When all are found, it casts the root to ConstraintLayout and hands everything to
 * the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutFuelProcessCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView column;

  /**
   * The two container and guideline pairs are bound like any other view. A Guideline draws
   * nothing, but it is still required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout columnAndFuelContainer;

  @NonNull
  public final Guideline columnAndFuelGuideline;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceAndVolumeContainer;

  @NonNull
  public final Guideline priceAndVolumeGuideline;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeLabel;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor only
   * stores the references.
   */
  private LayoutFuelProcessCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon,
      @NonNull LinearLayout closeButton, @NonNull TextView column,
      @NonNull ConstraintLayout columnAndFuelContainer,
      @NonNull Guideline columnAndFuelGuideline, @NonNull TextView columnLabel,
      @NonNull TextView fuel, @NonNull TextView fuelLabel, @NonNull TextView price,
      @NonNull ConstraintLayout priceAndVolumeContainer,
      @NonNull Guideline priceAndVolumeGuideline, @NonNull TextView priceLabel,
      @NonNull TextView sum, @NonNull TextView sumLabel, @NonNull TextView titleLabel,
      @NonNull TextView volume, @NonNull TextView volumeLabel) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.closeButton = closeButton;
    this.column = column;
    this.columnAndFuelContainer = columnAndFuelContainer;
    this.columnAndFuelGuideline = columnAndFuelGuideline;
    this.columnLabel = columnLabel;
    this.fuel = fuel;
    this.fuelLabel = fuelLabel;
    this.price = price;
    this.priceAndVolumeContainer = priceAndVolumeContainer;
    this.priceAndVolumeGuideline = priceAndVolumeGuideline;
    this.priceLabel = priceLabel;
    this.sum = sum;
    this.sumLabel = sumLabel;
    this.titleLabel = titleLabel;
    this.volume = volume;
    this.volumeLabel = volumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelProcessCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelProcessCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // inflated root, and bind would then look up and cast the wrong view. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.layout_fuel_process_completed, parent, false);
    if (attachToParent) {
      // The manual add gives the attachment that attachToParent asks for, while root keeps
      // pointing at the layout's own view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelProcessCompletedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // A null result breaks out of the block. Because the block ends with a return, the lines after
    // it run only on a failed lookup, with id still holding that lookup's ID.
    missingId: {
      // The order matters only for error reporting. If both column and volume were missing, the
      // exception would name column, because it is checked first.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.column;
      TextView column = rootView.findViewById(id);
      if (column == null) {
        break missingId;
      }

      id = R.id.columnAndFuelContainer;
      ConstraintLayout columnAndFuelContainer = rootView.findViewById(id);
      if (columnAndFuelContainer == null) {
        break missingId;
      }

      id = R.id.columnAndFuelGuideline;
      Guideline columnAndFuelGuideline = rootView.findViewById(id);
      if (columnAndFuelGuideline == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = rootView.findViewById(id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = rootView.findViewById(id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = rootView.findViewById(id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceAndVolumeContainer;
      ConstraintLayout priceAndVolumeContainer = rootView.findViewById(id);
      if (priceAndVolumeContainer == null) {
        break missingId;
      }

      id = R.id.priceAndVolumeGuideline;
      Guideline priceAndVolumeGuideline = rootView.findViewById(id);
      if (priceAndVolumeGuideline == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sumLabel;
      TextView sumLabel = rootView.findViewById(id);
      if (sumLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = rootView.findViewById(id);
      if (volumeLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise the cast throws ClassCastException
      // even though every child was found.
      return new LayoutFuelProcessCompletedBinding((ConstraintLayout) rootView, address, addressIcon,
          closeButton, column, columnAndFuelContainer, columnAndFuelGuideline, columnLabel, fuel,
          fuelLabel, price, priceAndVolumeContainer, priceAndVolumeGuideline, priceLabel, sum,
          sumLabel, titleLabel, volume, volumeLabel);
    }
    // The full resource name in the message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a binding with null fields, so the
    // @NonNull annotations on the fields always hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
