/*
 * Gives typed access to a ConstraintLayout that holds a title TextView and a
 * payoutSettingsRecycler list, from layout_payout_settings_list. inflate creates the views and
 * passes the root to bind. bind looks up the list first and the title second, and throws a
 * NullPointerException with the resource name of the first id not found.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutPayoutSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView payoutSettingsRecycler;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind builds an instance, after both lookups returned non-null.
   */
  private LayoutPayoutSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView payoutSettingsRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.payoutSettingsRecycler = payoutSettingsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payout_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutSettingsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.payoutSettingsRecycler;
      RecyclerView payoutSettingsRecycler = rootView.findViewById(id);
      if (payoutSettingsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutPayoutSettingsListBinding((ConstraintLayout) rootView,
          payoutSettingsRecycler, title);
    }
    // Reached only through break, so id holds the first missing id, for example R.id.title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
