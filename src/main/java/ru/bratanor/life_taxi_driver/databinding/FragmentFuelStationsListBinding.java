/*
 * Binds the fragment_fuel_stations_list layout to typed fields for its filter, location,
 * order-list, refresh and zoom controls. inflate turns the layout into a view tree and passes the
 * root to bind. bind looks up each required id in field order, throws on the first absent one and
 * otherwise builds the immutable binding. Callers read the public fields and take the tree's top
 * view from getRoot.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

/**
 * Screen with list of petrol station
 */
public final class FragmentFuelStationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply, and a widget of any
   * class with this id passes the lookup.
   */
  @NonNull
  public final View filterApplied;

  /**
   * Like the other buttons here, this is a ConstraintLayout container rather than a Button widget.
   */
  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final ConstraintLayout ordersListButton;

  @NonNull
  public final ConstraintLayout refreshButton;

  @NonNull
  public final ConstraintLayout zoomButtons;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  /**
   * Private, so only bind creates instances. Parameters must keep the order used at the end of
   * bind, because most of them share a type.
   */
  private FragmentFuelStationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View filterApplied, @NonNull ConstraintLayout filterButton,
      @NonNull ImageView filterIcon, @NonNull ConstraintLayout locationButton,
      @NonNull ConstraintLayout ordersListButton, @NonNull ConstraintLayout refreshButton,
      @NonNull ConstraintLayout zoomButtons, @NonNull ImageView zoomMinus,
      @NonNull ImageView zoomPlus) {
    this.rootView = rootView;
    this.filterApplied = filterApplied;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.locationButton = locationButton;
    this.ordersListButton = ordersListButton;
    this.refreshButton = refreshButton;
    this.zoomButtons = zoomButtons;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelStationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams, so the root's layout_ attributes from XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. Attaching, when asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuel_stations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelStationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break means a lookup failed and id names it. For example, if zoomMinus
    // is absent, id equals R.id.zoomMinus and zoomPlus is never looked up.
    missingId: {
      id = R.id.filterApplied;
      View filterApplied = rootView.findViewById(id);
      if (filterApplied == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ConstraintLayout filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.locationButton;
      ConstraintLayout locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.ordersListButton;
      ConstraintLayout ordersListButton = rootView.findViewById(id);
      if (ordersListButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ConstraintLayout refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.zoomButtons;
      ConstraintLayout zoomButtons = rootView.findViewById(id);
      if (zoomButtons == null) {
        break missingId;
      }

      id = R.id.zoomMinus;
      ImageView zoomMinus = rootView.findViewById(id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoomPlus;
      ImageView zoomPlus = rootView.findViewById(id);
      if (zoomPlus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the tree is not a ConstraintLayout.
      return new FragmentFuelStationsListBinding((ConstraintLayout) rootView, filterApplied,
          filterButton, filterIcon, locationButton, ordersListButton, refreshButton, zoomButtons,
          zoomMinus, zoomPlus);
    }
    // Converts the saved id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
