/*
 * Binds the fuel-station filter layout to typed view references. `inflate` reads
 * R.layout.layout_fuel_stations_list_filter and hands the root to `bind`. `bind` looks up each
 * required child by id and only then builds the holder through the private constructor. Each
 * option appears as a ConstraintLayout root paired with its TextView, alongside apply and cancel
 * containers and a title label. A binding never holds a partial set of views: `bind` throws on the
 * first id it cannot find, so callers receive either a complete object or an exception.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

/**
 * Immutable holder: every view field is final and set once, so a caller that needs fresh views
 * must inflate or bind again rather than reassign fields.
 */
public final class LayoutFuelStationsListFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`; it is the same object passed to `bind`, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Options come in Root and Text pairs, such as a100PremiumRoot with a100PremiumText; `bind`
   * looks up both halves separately, so losing either id from the layout makes `bind` fail.
   */
  @NonNull
  public final ConstraintLayout a100PremiumRoot;

  @NonNull
  public final TextView a100PremiumText;

  @NonNull
  public final ConstraintLayout a100Root;

  @NonNull
  public final TextView a100Text;

  @NonNull
  public final ConstraintLayout a195Root;

  @NonNull
  public final TextView a195Text;

  @NonNull
  public final ConstraintLayout a80Root;

  @NonNull
  public final TextView a80Text;

  @NonNull
  public final ConstraintLayout a92PremiumRoot;

  @NonNull
  public final TextView a92PremiumText;

  @NonNull
  public final ConstraintLayout a92Root;

  @NonNull
  public final TextView a92Text;

  @NonNull
  public final ConstraintLayout a95PremiumRoot;

  @NonNull
  public final TextView a95PremiumText;

  @NonNull
  public final ConstraintLayout a95Root;

  @NonNull
  public final TextView a95Text;

  @NonNull
  public final ConstraintLayout a98PremiumRoot;

  @NonNull
  public final TextView a98PremiumText;

  @NonNull
  public final ConstraintLayout a98Root;

  @NonNull
  public final TextView a98Text;

  /**
   * Apply and cancel are typed as LinearLayout, not Button, so the layout must give these ids to
   * LinearLayout views or the assignment in `bind` fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ConstraintLayout d250Root;

  @NonNull
  public final TextView d250Text;

  @NonNull
  public final ConstraintLayout dieselPremium2Root;

  @NonNull
  public final TextView dieselPremium2Text;

  @NonNull
  public final ConstraintLayout dieselPremium3Root;

  @NonNull
  public final TextView dieselPremium3Text;

  @NonNull
  public final ConstraintLayout dieselPremiumRoot;

  @NonNull
  public final TextView dieselPremiumText;

  @NonNull
  public final ConstraintLayout dieselRoot;

  @NonNull
  public final TextView dieselText;

  @NonNull
  public final ConstraintLayout metanRoot;

  @NonNull
  public final TextView metanText;

  @NonNull
  public final ConstraintLayout propaneRoot;

  @NonNull
  public final TextView propaneText;

  /**
   * Looked up last in `bind`, so its absence is reported only if every earlier view was found.
   */
  @NonNull
  public final TextView titleLabel;

  /**
   * Private: `bind` is the only path that constructs a binding, which guarantees each argument has
   * passed its null check. Parameter order must match the call in `bind` exactly, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private LayoutFuelStationsListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a100PremiumRoot, @NonNull TextView a100PremiumText,
      @NonNull ConstraintLayout a100Root, @NonNull TextView a100Text,
      @NonNull ConstraintLayout a195Root, @NonNull TextView a195Text,
      @NonNull ConstraintLayout a80Root, @NonNull TextView a80Text,
      @NonNull ConstraintLayout a92PremiumRoot, @NonNull TextView a92PremiumText,
      @NonNull ConstraintLayout a92Root, @NonNull TextView a92Text,
      @NonNull ConstraintLayout a95PremiumRoot, @NonNull TextView a95PremiumText,
      @NonNull ConstraintLayout a95Root, @NonNull TextView a95Text,
      @NonNull ConstraintLayout a98PremiumRoot, @NonNull TextView a98PremiumText,
      @NonNull ConstraintLayout a98Root, @NonNull TextView a98Text,
      @NonNull LinearLayout applyButton, @NonNull LinearLayout cancelButton,
      @NonNull ConstraintLayout d250Root, @NonNull TextView d250Text,
      @NonNull ConstraintLayout dieselPremium2Root, @NonNull TextView dieselPremium2Text,
      @NonNull ConstraintLayout dieselPremium3Root, @NonNull TextView dieselPremium3Text,
      @NonNull ConstraintLayout dieselPremiumRoot, @NonNull TextView dieselPremiumText,
      @NonNull ConstraintLayout dieselRoot, @NonNull TextView dieselText,
      @NonNull ConstraintLayout metanRoot, @NonNull TextView metanText,
      @NonNull ConstraintLayout propaneRoot, @NonNull TextView propaneText,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.a100PremiumRoot = a100PremiumRoot;
    this.a100PremiumText = a100PremiumText;
    this.a100Root = a100Root;
    this.a100Text = a100Text;
    this.a195Root = a195Root;
    this.a195Text = a195Text;
    this.a80Root = a80Root;
    this.a80Text = a80Text;
    this.a92PremiumRoot = a92PremiumRoot;
    this.a92PremiumText = a92PremiumText;
    this.a92Root = a92Root;
    this.a92Text = a92Text;
    this.a95PremiumRoot = a95PremiumRoot;
    this.a95PremiumText = a95PremiumText;
    this.a95Root = a95Root;
    this.a95Text = a95Text;
    this.a98PremiumRoot = a98PremiumRoot;
    this.a98PremiumText = a98PremiumText;
    this.a98Root = a98Root;
    this.a98Text = a98Text;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.d250Root = d250Root;
    this.d250Text = d250Text;
    this.dieselPremium2Root = dieselPremium2Root;
    this.dieselPremium2Text = dieselPremium2Text;
    this.dieselPremium3Root = dieselPremium3Root;
    this.dieselPremium3Text = dieselPremium3Text;
    this.dieselPremiumRoot = dieselPremiumRoot;
    this.dieselPremiumText = dieselPremiumText;
    this.dieselRoot = dieselRoot;
    this.dieselText = dieselText;
    this.metanRoot = metanRoot;
    this.metanText = metanText;
    this.propaneRoot = propaneRoot;
    this.propaneText = propaneText;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that `bind` received, so it is the view to place in a hierarchy
    // when inflated without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutFuelStationsListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelStationsListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can build layout params for
    // the root from it, while attachment itself is left to the check below.
    View root = inflater.inflate(R.layout.layout_fuel_stations_list_filter, parent, false);
    // Precondition: when attachToParent is true the parent must not be null, since it is
    // dereferenced here; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFuelStationsListFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, skipping the return;
    // only a run where all lookups succeed reaches the constructor call.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are absent
      // only the earliest one is reported. For example, if a100Root and titleLabel are both
      // missing, id still holds R.id.a100Root at the break and the message names that id.
      id = R.id.a100PremiumRoot;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking.
      ConstraintLayout a100PremiumRoot = rootView.findViewById(id);
      if (a100PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a100PremiumText;
      TextView a100PremiumText = rootView.findViewById(id);
      if (a100PremiumText == null) {
        break missingId;
      }

      id = R.id.a100Root;
      ConstraintLayout a100Root = rootView.findViewById(id);
      if (a100Root == null) {
        break missingId;
      }

      id = R.id.a100Text;
      TextView a100Text = rootView.findViewById(id);
      if (a100Text == null) {
        break missingId;
      }

      id = R.id.a195Root;
      ConstraintLayout a195Root = rootView.findViewById(id);
      if (a195Root == null) {
        break missingId;
      }

      id = R.id.a195Text;
      TextView a195Text = rootView.findViewById(id);
      if (a195Text == null) {
        break missingId;
      }

      id = R.id.a80Root;
      ConstraintLayout a80Root = rootView.findViewById(id);
      if (a80Root == null) {
        break missingId;
      }

      id = R.id.a80Text;
      TextView a80Text = rootView.findViewById(id);
      if (a80Text == null) {
        break missingId;
      }

      id = R.id.a92PremiumRoot;
      ConstraintLayout a92PremiumRoot = rootView.findViewById(id);
      if (a92PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a92PremiumText;
      TextView a92PremiumText = rootView.findViewById(id);
      if (a92PremiumText == null) {
        break missingId;
      }

      id = R.id.a92Root;
      ConstraintLayout a92Root = rootView.findViewById(id);
      if (a92Root == null) {
        break missingId;
      }

      id = R.id.a92Text;
      TextView a92Text = rootView.findViewById(id);
      if (a92Text == null) {
        break missingId;
      }

      id = R.id.a95PremiumRoot;
      ConstraintLayout a95PremiumRoot = rootView.findViewById(id);
      if (a95PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a95PremiumText;
      TextView a95PremiumText = rootView.findViewById(id);
      if (a95PremiumText == null) {
        break missingId;
      }

      id = R.id.a95Root;
      ConstraintLayout a95Root = rootView.findViewById(id);
      if (a95Root == null) {
        break missingId;
      }

      id = R.id.a95Text;
      TextView a95Text = rootView.findViewById(id);
      if (a95Text == null) {
        break missingId;
      }

      id = R.id.a98PremiumRoot;
      ConstraintLayout a98PremiumRoot = rootView.findViewById(id);
      if (a98PremiumRoot == null) {
        break missingId;
      }

      id = R.id.a98PremiumText;
      TextView a98PremiumText = rootView.findViewById(id);
      if (a98PremiumText == null) {
        break missingId;
      }

      id = R.id.a98Root;
      ConstraintLayout a98Root = rootView.findViewById(id);
      if (a98Root == null) {
        break missingId;
      }

      id = R.id.a98Text;
      TextView a98Text = rootView.findViewById(id);
      if (a98Text == null) {
        break missingId;
      }

      id = R.id.applyButton;
      LinearLayout applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.d250Root;
      ConstraintLayout d250Root = rootView.findViewById(id);
      if (d250Root == null) {
        break missingId;
      }

      id = R.id.d250Text;
      TextView d250Text = rootView.findViewById(id);
      if (d250Text == null) {
        break missingId;
      }

      id = R.id.dieselPremium2Root;
      ConstraintLayout dieselPremium2Root = rootView.findViewById(id);
      if (dieselPremium2Root == null) {
        break missingId;
      }

      id = R.id.dieselPremium2Text;
      TextView dieselPremium2Text = rootView.findViewById(id);
      if (dieselPremium2Text == null) {
        break missingId;
      }

      id = R.id.dieselPremium3Root;
      ConstraintLayout dieselPremium3Root = rootView.findViewById(id);
      if (dieselPremium3Root == null) {
        break missingId;
      }

      id = R.id.dieselPremium3Text;
      TextView dieselPremium3Text = rootView.findViewById(id);
      if (dieselPremium3Text == null) {
        break missingId;
      }

      id = R.id.dieselPremiumRoot;
      ConstraintLayout dieselPremiumRoot = rootView.findViewById(id);
      if (dieselPremiumRoot == null) {
        break missingId;
      }

      id = R.id.dieselPremiumText;
      TextView dieselPremiumText = rootView.findViewById(id);
      if (dieselPremiumText == null) {
        break missingId;
      }

      id = R.id.dieselRoot;
      ConstraintLayout dieselRoot = rootView.findViewById(id);
      if (dieselRoot == null) {
        break missingId;
      }

      id = R.id.dieselText;
      TextView dieselText = rootView.findViewById(id);
      if (dieselText == null) {
        break missingId;
      }

      id = R.id.metanRoot;
      ConstraintLayout metanRoot = rootView.findViewById(id);
      if (metanRoot == null) {
        break missingId;
      }

      id = R.id.metanText;
      TextView metanText = rootView.findViewById(id);
      if (metanText == null) {
        break missingId;
      }

      id = R.id.propaneRoot;
      ConstraintLayout propaneRoot = rootView.findViewById(id);
      if (propaneRoot == null) {
        break missingId;
      }

      id = R.id.propaneText;
      TextView propaneText = rootView.findViewById(id);
      if (propaneText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here means `bind` also requires the root itself to be
      // a ConstraintLayout, even though the parameter accepts any View.
      return new LayoutFuelStationsListFilterBinding((ConstraintLayout) rootView, a100PremiumRoot,
          a100PremiumText, a100Root, a100Text, a195Root, a195Text, a80Root, a80Text, a92PremiumRoot,
          a92PremiumText, a92Root, a92Text, a95PremiumRoot, a95PremiumText, a95Root, a95Text,
          a98PremiumRoot, a98PremiumText, a98Root, a98Text, applyButton, cancelButton, d250Root,
          d250Text, dieselPremium2Root, dieselPremium2Text, dieselPremium3Root, dieselPremium3Text,
          dieselPremiumRoot, dieselPremiumText, dieselRoot, dieselText, metanRoot, metanText,
          propaneRoot, propaneText, titleLabel);
    }
    // Reached only through a break, so id holds the resource id of the missing view;
    // getResourceName turns it into the full package:type/name form for the message. The local
    // name missingId does not clash with the block label, as Java keeps labels apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; callers that bind a different layout should
    // expect this instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
