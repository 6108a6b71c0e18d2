/*
 * Binds layout_change_saved_payout_requisites, whose root is a NestedScrollView, to five typed
 * fields. inflate creates the view tree and hands its root to bind, which finds each child by id
 * and builds the binding only when all five are present. A missing id ends bind with a
 * NullPointerException naming that view's resource, and a root of another type fails the final
 * cast.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutChangeSavedPayoutRequisitesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addNewRequisiteContainer;

  @NonNull
  public final TextView addNewRequisiteTitle;

  @NonNull
  public final ConstraintLayout applySelectedContainer;

  /**
   * This class only finds the RecyclerView and sets neither an adapter nor a layout manager.
   * Callers must supply both before any rows are laid out.
   */
  @NonNull
  public final RecyclerView savedRequisitesRecycler;

  @NonNull
  public final TextView title;

  private LayoutChangeSavedPayoutRequisitesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addNewRequisiteContainer,
      @NonNull TextView addNewRequisiteTitle,
      @NonNull ConstraintLayout applySelectedContainer,
      @NonNull RecyclerView savedRequisitesRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewRequisiteContainer = addNewRequisiteContainer;
    this.addNewRequisiteTitle = addNewRequisiteTitle;
    this.applySelectedContainer = applySelectedContainer;
    this.savedRequisitesRecycler = savedRequisitesRecycler;
    this.title = title;
  }

  /**
   * Returns the same NestedScrollView bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: with attachToParent true, parent must be non-null. Passing it to inflate with
   * false only supplies LayoutParams and keeps root as the layout root.
   */
  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_change_saved_payout_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate, so it can wrap any existing tree containing the five ids. On failure id
   * holds the first absent one, checked in field order.
   */
  @NonNull
  public static LayoutChangeSavedPayoutRequisitesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.addNewRequisiteContainer;
      ConstraintLayout addNewRequisiteContainer = rootView.findViewById(id);
      if (addNewRequisiteContainer == null) {
        break missingId;
      }

      id = R.id.addNewRequisiteTitle;
      TextView addNewRequisiteTitle = rootView.findViewById(id);
      if (addNewRequisiteTitle == null) {
        break missingId;
      }

      id = R.id.applySelectedContainer;
      ConstraintLayout applySelectedContainer = rootView.findViewById(id);
      if (applySelectedContainer == null) {
        break missingId;
      }

      id = R.id.savedRequisitesRecycler;
      RecyclerView savedRequisitesRecycler = rootView.findViewById(id);
      if (savedRequisitesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a wrong root type surfaces as
      // ClassCastException, not the missing-view error.
      return new LayoutChangeSavedPayoutRequisitesBinding((NestedScrollView) rootView,
          addNewRequisiteContainer, addNewRequisiteTitle, applySelectedContainer,
          savedRequisitesRecycler, title);
    }
    // Converts the missing view's numeric id to its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
