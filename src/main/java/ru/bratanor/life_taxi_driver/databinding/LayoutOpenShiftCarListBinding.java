/*
 * Gives typed access to a ConstraintLayout that holds a cars RecyclerView and a search input made
 * of a Material TextInputLayout and a TextInputEditText, from layout_open_shift_car_list. inflate
 * builds the hierarchy and calls bind. bind checks carsRecyclerView, searchLayout and searchText
 * in that order and throws on the first one missing, so a returned instance never holds a null
 * view.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutOpenShiftCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carsRecyclerView;

  /**
   * Looked up under its own id, separately from searchText; bind requires both to be present.
   */
  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  private LayoutOpenShiftCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carsRecyclerView, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchText) {
    this.rootView = rootView;
    this.carsRecyclerView = carsRecyclerView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root element are not applied to a container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the return value is the inflated root bind expects; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_open_shift_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenShiftCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If searchText is missing but the other two views exist, id ends as R.id.searchText and the
    // exception names it.
    missingId: {
      id = R.id.carsRecyclerView;
      RecyclerView carsRecyclerView = rootView.findViewById(id);
      if (carsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextInputEditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws.
      return new LayoutOpenShiftCarListBinding((ConstraintLayout) rootView, carsRecyclerView,
          searchLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
