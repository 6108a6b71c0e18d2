/*
 * Wraps one inflated station-info card and holds typed references to its name, address,
 * available-fuels list and the fuel and route buttons. Callers get an instance from inflate, which
 * creates the views from layout_fuels_stations_list_info and passes the root to bind, or by
 * calling bind on a view that already holds that hierarchy. bind looks each child up by id in a
 * fixed order and builds the object only when all eleven are found; otherwise it throws, so every
 * public field is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutFuelsStationsListInfoBinding implements ViewBinding {
  /**
   * The card's top view, kept private and exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView availableFuelsLabel;

  @NonNull
  public final RecyclerView availableFuelsRecycler;

  @NonNull
  public final ConstraintLayout fuelButton;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelText;

  @NonNull
  public final ConstraintLayout routeButton;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView stationName;

  /**
   * Private so that an instance can only come from bind, which has already checked every argument
   * for null.
   */
  private LayoutFuelsStationsListInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon,
      @NonNull TextView availableFuelsLabel, @NonNull RecyclerView availableFuelsRecycler,
      @NonNull ConstraintLayout fuelButton, @NonNull ImageView fuelIcon, @NonNull TextView fuelText,
      @NonNull ConstraintLayout routeButton, @NonNull ImageView routeIcon,
      @NonNull TextView routeText, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.availableFuelsLabel = availableFuelsLabel;
    this.availableFuelsRecycler = availableFuelsRecycler;
    this.fuelButton = fuelButton;
    this.fuelIcon = fuelIcon;
    this.fuelText = fuelText;
    this.routeButton = routeButton;
    this.routeIcon = routeIcon;
    this.routeText = routeText;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not built for any container, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the card root that bind needs; passing parent still lets the root's layout params
    // be built for that container.
    View root = inflater.inflate(R.layout.layout_fuels_stations_list_info, parent, false);
    // A true attachToParent with a null parent fails here, so attaching requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelsStationsListInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id holds the id that was not
    // found; the order of the checks decides which id is reported when several are missing.
    missingId: {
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

      id = R.id.availableFuelsLabel;
      TextView availableFuelsLabel = rootView.findViewById(id);
      if (availableFuelsLabel == null) {
        break missingId;
      }

      id = R.id.availableFuelsRecycler;
      RecyclerView availableFuelsRecycler = rootView.findViewById(id);
      if (availableFuelsRecycler == null) {
        break missingId;
      }

      id = R.id.fuelButton;
      ConstraintLayout fuelButton = rootView.findViewById(id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.fuelIcon;
      ImageView fuelIcon = rootView.findViewById(id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuelText;
      TextView fuelText = rootView.findViewById(id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.routeButton;
      ConstraintLayout routeButton = rootView.findViewById(id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.routeIcon;
      ImageView routeIcon = rootView.findViewById(id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.routeText;
      TextView routeText = rootView.findViewById(id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutFuelsStationsListInfoBinding((ConstraintLayout) rootView, address,
          addressIcon, availableFuelsLabel, availableFuelsRecycler, fuelButton, fuelIcon, fuelText,
          routeButton, routeIcon, routeText, stationName);
    }
    // getResourceName gives the full package:type/entry name, so a missing stationName yields a
    // message ending in id/stationName rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
