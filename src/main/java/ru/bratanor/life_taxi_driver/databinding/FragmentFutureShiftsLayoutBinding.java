/*
 * Binds the fragment_future_shifts_layout layout, whose only required child is a RecyclerView, to
 * a typed field. inflate creates the tree and passes its root to bind. bind returns a binding when
 * the RecyclerView is found and otherwise throws with that id's resource name.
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

/**
 * Screen with list of future shifts
 */
public final class FragmentFutureShiftsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding assigns no adapter or layout manager; callers must set an adapter before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView shiftsListRecycler;

  private FragmentFutureShiftsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFutureShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureShiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_future_shifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureShiftsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.shiftsListRecycler;
      RecyclerView shiftsListRecycler = rootView.findViewById(id);
      if (shiftsListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentFutureShiftsLayoutBinding((ConstraintLayout) rootView,
          shiftsListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
