/*
 * Gives typed access to the views of the parks-list layout. An inflate call turns
 * R.layout.fragment_parks_list into a view tree, and bind looks up ten views by id beneath its
 * root. The private constructor then stores those views and the root in final fields. Since bind
 * is the only path to the constructor, every field of a returned object holds a view that was
 * found; a missing view ends in an exception instead. getRoot hands the root to the caller to
 * place on screen.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentParksListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noItemsContainer;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final RecyclerView parksListRecycler;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final LinearLayout toolbarMenu;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentParksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noItemsContainer, @NonNull TextView noItemsText,
      @NonNull RecyclerView parksListRecycler, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull FrameLayout toolbarContainer,
      @NonNull LinearLayout toolbarMenu, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noItemsContainer = noItemsContainer;
    this.noItemsText = noItemsText;
    this.parksListRecycler = parksListRecycler;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarMenu = toolbarMenu;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, nothing supplies LayoutParams for
    // the root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout root, and bind needs the root. A given parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_parks_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParksListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this labeled block skips the return and falls to the error code below. At that
    // point id still holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.noItemsContainer;
      // findViewById searches the root and all its descendants and returns the first match. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      ConstraintLayout noItemsContainer = rootView.findViewById(id);
      if (noItemsContainer == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.parksListRecycler;
      RecyclerView parksListRecycler = rootView.findViewById(id);
      if (parksListRecycler == null) {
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

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      LinearLayout toolbarMenu = rootView.findViewById(id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast comes last, so a wrong root
      // type surfaces only after every child was found.
      return new FragmentParksListBinding((ConstraintLayout) rootView, noItemsContainer,
          noItemsText, parksListRecycler, searchLayout, searchText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarMenu, toolbarTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing searchText yields "Missing
    // required view with ID: ru.bratanor.life_taxi_driver:id/searchText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
