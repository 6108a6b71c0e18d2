/*
 * Binds the past-shifts layout, whose only required child is one RecyclerView. inflate builds the
 * view tree, bind finds the recycler by id, and the private constructor keeps it with the
 * ConstraintLayout root for getRoot.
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

import ru.bratanor.life_taxi_driver.R;

public final class FragmentPastShiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shiftsListRecycler;

  private FragmentPastShiftsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shiftsListRecycler) {
    this.rootView = rootView;
    this.shiftsListRecycler = shiftsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind. attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_shifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastShiftsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.shiftsListRecycler;
      RecyclerView shiftsListRecycler = rootView.findViewById(id);
      if (shiftsListRecycler == null) {
        break missingId;
      }

      // The root cast runs only after the recycler is found. A layout whose root is not a
      // ConstraintLayout therefore throws ClassCastException here.
      return new FragmentPastShiftsLayoutBinding((ConstraintLayout) rootView, shiftsListRecycler);
    }
    // With a single lookup, id here is always R.id.shiftsListRecycler, so the message ends in
    // id/shiftsListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
