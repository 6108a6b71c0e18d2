/*
 * Binds layout_one_line_list, whose only looked-up child is titlesRecycler, to a typed reference.
 * inflate creates the views and passes the root to bind, which throws a NullPointerException
 * naming the id if the list cannot be found.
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

public final class LayoutOneLineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView titlesRecycler;

  /**
   * Private: instances come from bind once titlesRecycler is known to be non-null.
   */
  private LayoutOneLineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView titlesRecycler) {
    this.rootView = rootView;
    this.titlesRecycler = titlesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the list root, not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_one_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneLineListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titlesRecycler;
      RecyclerView titlesRecycler = rootView.findViewById(id);
      if (titlesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutOneLineListBinding((ConstraintLayout) rootView, titlesRecycler);
    }
    // Reached only after a failed lookup; getResourceName turns the integer id into a readable
    // package:id/titlesRecycler name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
