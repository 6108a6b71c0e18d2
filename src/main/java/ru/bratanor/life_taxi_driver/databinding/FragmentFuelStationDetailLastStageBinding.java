/*
 * Gives typed, non-null access to the views of the fragment_fuel_station_detail_last_stage layout,
 * so callers use fields instead of repeated id lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind finds each required child by id and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes every view to the private constructor, and the result holds only final references.
 * Callers read the public fields and get the tree's top view from getRoot; a view absent from the
 * tree, or of another type, makes bind fail at run time.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

/**
 * Last stage fragment
 */
public final class FragmentFuelStationDetailLastStageBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor. Each is non-null in
   * any instance, because bind returns only after every lookup has found a view, so callers need
   * no null checks.
   */
  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final ConstraintLayout availableBalanceContainer;

  @NonNull
  public final TextView availableBalanceLabel;

  @NonNull
  public final TextView column;

  @NonNull
  public final ConstraintLayout columnAndFuelContainer;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. Changing it only moves the views
   * constrained to it.
   */
  @NonNull
  public final Guideline columnAndFuelGuideline;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView fiftyLitres;

  @NonNull
  public final TextView fortyLitres;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelLabel;

  /**
   * Typed as ConstraintLayout, not Button, so without a cast only View and ViewGroup methods such
   * as setOnClickListener are available.
   */
  @NonNull
  public final ConstraintLayout makeOrderButton;

  @NonNull
  public final ImageView makeOrderIcon;

  @NonNull
  public final TextView makeOrderText;

  @NonNull
  public final ConstraintLayout orderContainer;

  /**
   * This TextInputEditText holds the typed text. orderSumContainer is a TextInputLayout kept as a
   * separate field, so hint or error state is set through that one, not here.
   */
  @NonNull
  public final TextInputEditText orderSum;

  @NonNull
  public final TextInputLayout orderSumContainer;

  /**
   * Same split as orderSum: the input text lives here, and the TextInputLayout state lives on
   * orderVolumeContainer.
   */
  @NonNull
  public final TextInputEditText orderVolume;

  @NonNull
  public final TextInputLayout orderVolumeContainer;

  @NonNull
  public final TextView otherSum;

  @NonNull
  public final TextView otherVolume;

  @NonNull
  public final ConstraintLayout pistolAction;

  @NonNull
  public final ConstraintLayout pistolActionAllowedContainer;

  @NonNull
  public final ImageView pistolActionAllowedIcon;

  @NonNull
  public final TextView pistolActionAllowedText;

  @NonNull
  public final ConstraintLayout pistolActionContainer;

  @NonNull
  public final ImageView pistolActionIcon;

  @NonNull
  public final TextView pistolActionText;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final ConstraintLayout scrollContainerView;

  @NonNull
  public final TextView sumAndVolumeDivider;

  @NonNull
  public final TextView sumLabel;

  @NonNull
  public final TextView sumSign;

  @NonNull
  public final TextView thirtyLitres;

  @NonNull
  public final TextView thousandAndHalfRubles;

  @NonNull
  public final TextView thousandRubles;

  @NonNull
  public final TextView twentyLitres;

  @NonNull
  public final TextView twoThousandAndHalfRubles;

  @NonNull
  public final TextView twoThousandRubles;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView volumeSign;

  /**
   * Private, so an instance is only made by bind after every view is found. Parameter order must
   * match the argument list at the end of bind, because many parameters share a type and a swap
   * would still compile.
   */
  private FragmentFuelStationDetailLastStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableBalance, @NonNull ConstraintLayout availableBalanceContainer,
      @NonNull TextView availableBalanceLabel, @NonNull TextView column,
      @NonNull ConstraintLayout columnAndFuelContainer, @NonNull Guideline columnAndFuelGuideline,
      @NonNull TextView columnLabel, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView fiftyLitres,
      @NonNull TextView fortyLitres, @NonNull TextView fuel, @NonNull TextView fuelLabel,
      @NonNull ConstraintLayout makeOrderButton, @NonNull ImageView makeOrderIcon,
      @NonNull TextView makeOrderText, @NonNull ConstraintLayout orderContainer,
      @NonNull TextInputEditText orderSum, @NonNull TextInputLayout orderSumContainer,
      @NonNull TextInputEditText orderVolume, @NonNull TextInputLayout orderVolumeContainer,
      @NonNull TextView otherSum, @NonNull TextView otherVolume,
      @NonNull ConstraintLayout pistolAction,
      @NonNull ConstraintLayout pistolActionAllowedContainer,
      @NonNull ImageView pistolActionAllowedIcon, @NonNull TextView pistolActionAllowedText,
      @NonNull ConstraintLayout pistolActionContainer, @NonNull ImageView pistolActionIcon,
      @NonNull TextView pistolActionText, @NonNull TextView previousButton,
      @NonNull ConstraintLayout scrollContainerView, @NonNull TextView sumAndVolumeDivider,
      @NonNull TextView sumLabel, @NonNull TextView sumSign, @NonNull TextView thirtyLitres,
      @NonNull TextView thousandAndHalfRubles, @NonNull TextView thousandRubles,
      @NonNull TextView twentyLitres, @NonNull TextView twoThousandAndHalfRubles,
      @NonNull TextView twoThousandRubles, @NonNull TextView volumeLabel,
      @NonNull TextView volumeSign) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceContainer = availableBalanceContainer;
    this.availableBalanceLabel = availableBalanceLabel;
    this.column = column;
    this.columnAndFuelContainer = columnAndFuelContainer;
    this.columnAndFuelGuideline = columnAndFuelGuideline;
    this.columnLabel = columnLabel;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.fiftyLitres = fiftyLitres;
    this.fortyLitres = fortyLitres;
    this.fuel = fuel;
    this.fuelLabel = fuelLabel;
    this.makeOrderButton = makeOrderButton;
    this.makeOrderIcon = makeOrderIcon;
    this.makeOrderText = makeOrderText;
    this.orderContainer = orderContainer;
    this.orderSum = orderSum;
    this.orderSumContainer = orderSumContainer;
    this.orderVolume = orderVolume;
    this.orderVolumeContainer = orderVolumeContainer;
    this.otherSum = otherSum;
    this.otherVolume = otherVolume;
    this.pistolAction = pistolAction;
    this.pistolActionAllowedContainer = pistolActionAllowedContainer;
    this.pistolActionAllowedIcon = pistolActionAllowedIcon;
    this.pistolActionAllowedText = pistolActionAllowedText;
    this.pistolActionContainer = pistolActionContainer;
    this.pistolActionIcon = pistolActionIcon;
    this.pistolActionText = pistolActionText;
    this.previousButton = previousButton;
    this.scrollContainerView = scrollContainerView;
    this.sumAndVolumeDivider = sumAndVolumeDivider;
    this.sumLabel = sumLabel;
    this.sumSign = sumSign;
    this.thirtyLitres = thirtyLitres;
    this.thousandAndHalfRubles = thousandAndHalfRubles;
    this.thousandRubles = thousandRubles;
    this.twentyLitres = twentyLitres;
    this.twoThousandAndHalfRubles = twoThousandAndHalfRubles;
    this.twoThousandRubles = twoThousandRubles;
    this.volumeLabel = volumeLabel;
    this.volumeSign = volumeSign;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout; the covariant return
   * narrows ViewBinding's View type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent LayoutParams are generated and the root's layout_
   * attributes from XML are not applied. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentFuelStationDetailLastStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelStationDetailLastStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent to build
    // LayoutParams and returns the layout's own root rather than parent. Attaching is then done by
    // hand, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_fuel_station_detail_last_stage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a tree that is already inflated. rootView must itself be a ConstraintLayout, and every
   * required id must be found by findViewById on it, which searches the view and its descendants.
   */
  @NonNull
  public static FragmentFuelStationDetailLastStageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block acts as an early exit: a failed lookup breaks out while id still holds
    // the failed resource id, and reaching the end returns, so the code after the block runs only
    // on failure. For example, if availableBalance and availableBalanceContainer are found but
    // availableBalanceLabel is not, id is R.id.availableBalanceLabel when the block is left, and
    // no later lookup runs.
    missingId: {
      id = R.id.availableBalance;
      // findViewById is generic, so assigning its result to TextView inserts a cast. A view with
      // this id but another type throws ClassCastException instead of being reported as missing.
      TextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceContainer;
      ConstraintLayout availableBalanceContainer = rootView.findViewById(id);
      if (availableBalanceContainer == null) {
        break missingId;
      }

      id = R.id.availableBalanceLabel;
      TextView availableBalanceLabel = rootView.findViewById(id);
      if (availableBalanceLabel == null) {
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

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Some ids use underscores, such as fifty_litres, while the field uses camel case. The
      // layout must use the R.id name written here, not the field name.
      id = R.id.fifty_litres;
      TextView fiftyLitres = rootView.findViewById(id);
      if (fiftyLitres == null) {
        break missingId;
      }

      id = R.id.forty_litres;
      TextView fortyLitres = rootView.findViewById(id);
      if (fortyLitres == null) {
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

      id = R.id.makeOrderButton;
      ConstraintLayout makeOrderButton = rootView.findViewById(id);
      if (makeOrderButton == null) {
        break missingId;
      }

      id = R.id.makeOrderIcon;
      ImageView makeOrderIcon = rootView.findViewById(id);
      if (makeOrderIcon == null) {
        break missingId;
      }

      id = R.id.makeOrderText;
      TextView makeOrderText = rootView.findViewById(id);
      if (makeOrderText == null) {
        break missingId;
      }

      id = R.id.orderContainer;
      ConstraintLayout orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextInputEditText orderSum = rootView.findViewById(id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderSumContainer;
      TextInputLayout orderSumContainer = rootView.findViewById(id);
      if (orderSumContainer == null) {
        break missingId;
      }

      id = R.id.orderVolume;
      TextInputEditText orderVolume = rootView.findViewById(id);
      if (orderVolume == null) {
        break missingId;
      }

      id = R.id.orderVolumeContainer;
      TextInputLayout orderVolumeContainer = rootView.findViewById(id);
      if (orderVolumeContainer == null) {
        break missingId;
      }

      id = R.id.other_sum;
      TextView otherSum = rootView.findViewById(id);
      if (otherSum == null) {
        break missingId;
      }

      id = R.id.other_volume;
      TextView otherVolume = rootView.findViewById(id);
      if (otherVolume == null) {
        break missingId;
      }

      id = R.id.pistolAction;
      ConstraintLayout pistolAction = rootView.findViewById(id);
      if (pistolAction == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedContainer;
      ConstraintLayout pistolActionAllowedContainer = rootView.findViewById(id);
      if (pistolActionAllowedContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedIcon;
      ImageView pistolActionAllowedIcon = rootView.findViewById(id);
      if (pistolActionAllowedIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionAllowedText;
      TextView pistolActionAllowedText = rootView.findViewById(id);
      if (pistolActionAllowedText == null) {
        break missingId;
      }

      id = R.id.pistolActionContainer;
      ConstraintLayout pistolActionContainer = rootView.findViewById(id);
      if (pistolActionContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionIcon;
      ImageView pistolActionIcon = rootView.findViewById(id);
      if (pistolActionIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionText;
      TextView pistolActionText = rootView.findViewById(id);
      if (pistolActionText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.scroll_container_view;
      ConstraintLayout scrollContainerView = rootView.findViewById(id);
      if (scrollContainerView == null) {
        break missingId;
      }

      id = R.id.sumAndVolumeDivider;
      TextView sumAndVolumeDivider = rootView.findViewById(id);
      if (sumAndVolumeDivider == null) {
        break missingId;
      }

      id = R.id.sumLabel;
      TextView sumLabel = rootView.findViewById(id);
      if (sumLabel == null) {
        break missingId;
      }

      id = R.id.sumSign;
      TextView sumSign = rootView.findViewById(id);
      if (sumSign == null) {
        break missingId;
      }

      id = R.id.thirty_litres;
      TextView thirtyLitres = rootView.findViewById(id);
      if (thirtyLitres == null) {
        break missingId;
      }

      id = R.id.thousand_and_half_rubles;
      TextView thousandAndHalfRubles = rootView.findViewById(id);
      if (thousandAndHalfRubles == null) {
        break missingId;
      }

      id = R.id.thousand_rubles;
      TextView thousandRubles = rootView.findViewById(id);
      if (thousandRubles == null) {
        break missingId;
      }

      id = R.id.twenty_litres;
      TextView twentyLitres = rootView.findViewById(id);
      if (twentyLitres == null) {
        break missingId;
      }

      id = R.id.two_thousand_and_half_rubles;
      TextView twoThousandAndHalfRubles = rootView.findViewById(id);
      if (twoThousandAndHalfRubles == null) {
        break missingId;
      }

      id = R.id.two_thousand_rubles;
      TextView twoThousandRubles = rootView.findViewById(id);
      if (twoThousandRubles == null) {
        break missingId;
      }

      id = R.id.volumeLabel;
      TextView volumeLabel = rootView.findViewById(id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volumeSign;
      TextView volumeSign = rootView.findViewById(id);
      if (volumeSign == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout, and the arguments must stay in constructor order.
      return new FragmentFuelStationDetailLastStageBinding((ConstraintLayout) rootView,
          availableBalance, availableBalanceContainer, availableBalanceLabel, column,
          columnAndFuelContainer, columnAndFuelGuideline, columnLabel, errorContainer, errorIcon,
          errorText, fiftyLitres, fortyLitres, fuel, fuelLabel, makeOrderButton, makeOrderIcon,
          makeOrderText, orderContainer, orderSum, orderSumContainer, orderVolume,
          orderVolumeContainer, otherSum, otherVolume, pistolAction, pistolActionAllowedContainer,
          pistolActionAllowedIcon, pistolActionAllowedText, pistolActionContainer, pistolActionIcon,
          pistolActionText, previousButton, scrollContainerView, sumAndVolumeDivider, sumLabel,
          sumSign, thirtyLitres, thousandAndHalfRubles, thousandRubles, twentyLitres,
          twoThousandAndHalfRubles, twoThousandRubles, volumeLabel, volumeSign);
    }
    // getResourceName turns the saved numeric id into a full name of the form package:id/entry,
    // ending in id/availableBalanceLabel for the case traced above. The message therefore names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, immediately, as NullPointerException carrying that name,
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
