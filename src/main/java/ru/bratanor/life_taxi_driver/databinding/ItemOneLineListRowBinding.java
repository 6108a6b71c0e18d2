/*
 * Binds the one-line row layout: inflate builds R.layout.item_one_line_list_row and passes its
 * root to bind. bind resolves navigationIcon and topic, or throws naming the first of them that is
 * absent.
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

public final class ItemOneLineListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView topic;

  private ItemOneLineListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView topic) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneLineListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneLineListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens explicitly below, so the
    // root handed to bind is always the row itself.
    View root = inflater.inflate(R.layout.item_one_line_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneLineListRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run navigationIcon then topic. If both are absent, only navigationIcon is reported,
    // because the break leaves the block at the first null.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise the cast throws before any binding
      // exists.
      return new ItemOneLineListRowBinding((ConstraintLayout) rootView, navigationIcon, topic);
    }
    // id still holds the failed lookup's value here, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
