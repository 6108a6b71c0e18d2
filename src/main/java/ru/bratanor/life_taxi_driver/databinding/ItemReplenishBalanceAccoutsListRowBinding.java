/*
 * Gives typed access to the item_replenish_balance_accouts_list_row layout: a navigation icon and
 * two text views under a ConstraintLayout root. Either inflate overload inflates the row and
 * delegates to bind. bind resolves the three views and fails fast, naming the first one absent.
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

public final class ItemReplenishBalanceAccoutsListRowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind, and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemReplenishBalanceAccoutsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishBalanceAccoutsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishBalanceAccoutsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout params suited to it, while false keeps the
    // inflater from attaching. The explicit addView follows only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_replenish_balance_accouts_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishBalanceAccoutsListRowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing view. With
    // navigationIcon present but subtitle absent, the exception names subtitle.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemReplenishBalanceAccoutsListRowBinding((ConstraintLayout) rootView,
          navigationIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
