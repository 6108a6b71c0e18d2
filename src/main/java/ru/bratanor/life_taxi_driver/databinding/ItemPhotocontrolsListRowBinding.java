/*
 * Gives typed access to the fifteen views of the item_photocontrols_list_row layout, a
 * ConstraintLayout row with text, icon, divider and container views. inflate creates the row, with
 * or without a parent, and hands the root to bind. bind checks every id in a fixed order, builds
 * one holder with all fields final, and throws on the first absent view. Callers may also call
 * bind directly on a row that already exists, for example one being reused.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemPhotocontrolsListRowBinding implements ViewBinding {
  /**
   * Private, so the row is reached only through getRoot; its type must match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carAndSourceContainer;

  @NonNull
  public final LinearLayout carContainer;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNameLabel;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView source;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final TextView sourceLabel;

  /**
   * A plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View statusDatetimeDivider;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userLabel;

  /**
   * Private: the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private ItemPhotocontrolsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carAndSourceContainer, @NonNull LinearLayout carContainer,
      @NonNull TextView carName, @NonNull TextView carNameLabel, @NonNull TextView carNumber,
      @NonNull TextView datetime, @NonNull TextView source, @NonNull LinearLayout sourceContainer,
      @NonNull TextView sourceLabel, @NonNull View statusDatetimeDivider,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView statusText, @NonNull TextView user, @NonNull TextView userLabel) {
    this.rootView = rootView;
    this.carAndSourceContainer = carAndSourceContainer;
    this.carContainer = carContainer;
    this.carName = carName;
    this.carNameLabel = carNameLabel;
    this.carNumber = carNumber;
    this.datetime = datetime;
    this.source = source;
    this.sourceContainer = sourceContainer;
    this.sourceLabel = sourceLabel;
    this.statusDatetimeDivider = statusDatetimeDivider;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.user = user;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontrolsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontrolsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately kept out of this call so the root, and not the parent, is
    // what gets bound. Adding to the parent happens afterwards and throws if parent is null.
    View root = inflater.inflate(R.layout.item_photocontrols_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontrolsListRowBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants, so each view is found at any depth.
    // The first null lookup leaves this block with id set to that view's id.
    missingId: {
      // Lookups follow alphabetical order of id name. When several views are absent, the earliest
      // name, e.g. carContainer before user, is the one reported.
      id = R.id.carAndSourceContainer;
      ConstraintLayout carAndSourceContainer = rootView.findViewById(id);
      if (carAndSourceContainer == null) {
        break missingId;
      }

      id = R.id.carContainer;
      LinearLayout carContainer = rootView.findViewById(id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNameLabel;
      TextView carNameLabel = rootView.findViewById(id);
      if (carNameLabel == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceContainer;
      LinearLayout sourceContainer = rootView.findViewById(id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = rootView.findViewById(id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.statusDatetimeDivider;
      View statusDatetimeDivider = rootView.findViewById(id);
      if (statusDatetimeDivider == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userLabel;
      TextView userLabel = rootView.findViewById(id);
      if (userLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemPhotocontrolsListRowBinding((ConstraintLayout) rootView,
          carAndSourceContainer, carContainer, carName, carNameLabel, carNumber, datetime, source,
          sourceContainer, sourceLabel, statusDatetimeDivider, statusIcon, statusLayout, statusText,
          user, userLabel);
    }
    // Runs only after a break. For example, if userLabel alone is missing, id equals
    // R.id.userLabel and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
