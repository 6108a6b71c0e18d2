/*
 * Binds a row layout, R.layout.item_car_open_shift_row, to an image field and two text fields.
 * inflate builds the row and passes it to bind, which finds all three children by ID and either
 * returns a binding with every field set or throws naming the first one missing.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class ItemCarOpenShiftRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  private ItemCarOpenShiftRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView carImage, @NonNull TextView carName, @NonNull TextView carNumber) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carName = carName;
    this.carNumber = carNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarOpenShiftRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarOpenShiftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself. The parent only supplies
    // layout params. A list adapter typically passes false for attachToParent, because the list
    // adds the row itself.
    View root = inflater.inflate(R.layout.item_car_open_shift_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarOpenShiftRowBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in declaration order. Any null breaks out of the block, leaving id set
    // to the ID that failed.
    missingId: {
      id = R.id.carImage;
      // The result is cast to the library's RoundedImageView. A plain ImageView under this ID
      // would throw ClassCastException rather than the missing-view error.
      RoundedImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      // This cast requires the row layout's top element to be a ConstraintLayout.
      return new ItemCarOpenShiftRowBinding((ConstraintLayout) rootView, carImage, carName,
          carNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
