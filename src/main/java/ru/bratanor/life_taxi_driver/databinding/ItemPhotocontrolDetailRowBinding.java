/*
 * Gives typed access to the item_photocontrol_detail_row layout: a divider, a RoundedImageView
 * photo and a type TextView under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind resolves all three views before building the holder, so every holder it returns has
 * each field set.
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

public final class ItemPhotocontrolDetailRowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use ConstraintLayout methods
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final TextView type;

  private ItemPhotocontrolDetailRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RoundedImageView photo, @NonNull TextView type) {
    this.rootView = rootView;
    this.divider = divider;
    this.photo = photo;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflated root is the row itself
    // and not the parent. It is added by hand only when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_photocontrol_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontrolDetailRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null. If both photo and
    // type are missing, only photo is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemPhotocontrolDetailRowBinding((ConstraintLayout) rootView, divider, photo,
          type);
    }
    // Reached only through a break; id is the failing lookup, turned into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
