/*
 * Gives typed access to the views of the item_payout_settings_list_row layout. Both inflate
 * overloads create the row and pass its root to bind. bind finds four required child views by id
 * and stores them in final fields, and it can also wrap a row inflated elsewhere. A missing child
 * stops binding with an exception that names its id.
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

public final class ItemPayoutSettingsListRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a root
   * of any other view class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout payoutSettingsContainer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private ItemPayoutSettingsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout payoutSettingsContainer,
      @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.description = description;
    this.payoutSettingsContainer = payoutSettingsContainer;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutSettingsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutSettingsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the next step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_payout_settings_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutSettingsListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, and id still holds the id just tried.
    // For example, if titleIcon is absent, the error path receives R.id.titleIcon.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.payoutSettingsContainer;
      ConstraintLayout payoutSettingsContainer = rootView.findViewById(id);
      if (payoutSettingsContainer == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPayoutSettingsListRowBinding((ConstraintLayout) rootView, description,
          payoutSettingsContainer, titleIcon, titleText);
    }
    // getResourceName yields the full package:type/entry name, so the message points to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
