/*
 * Gives the fragment_photocontrols_list layout final, typed references to its nine child views.
 * These are toolbar parts, three LinearLayout menus, a TextView, a RecyclerView and a
 * swipe-refresh layout. Either inflate overload parses the layout and hands the root to bind,
 * which looks up each child by ID and then calls the private constructor. The first ID with no
 * matching view stops the lookup with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentPhotocontrolsListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView photocontrolsListRecycler;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once all nine children are found, so no field is ever null.
   */
  private FragmentPhotocontrolsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createChatMenu, @NonNull LinearLayout filterMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextView noItemsText,
      @NonNull RecyclerView photocontrolsListRecycler,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.photocontrolsListRecycler = photocontrolsListRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout parameters while
    // keeping the inflated root as the returned view.
    View root = inflater.inflate(R.layout.fragment_photocontrols_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolsListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks all lead to the single throw below, so the return is reached only
    // when every lookup has succeeded.
    missingId: {
      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = rootView.findViewById(id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.photocontrolsListRecycler;
      RecyclerView photocontrolsListRecycler = rootView.findViewById(id);
      if (photocontrolsListRecycler == null) {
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
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here after the child lookups have passed.
      return new FragmentPhotocontrolsListBinding((ConstraintLayout) rootView, createChatMenu,
          filterMenu, navigateBackMenu, noItemsText, photocontrolsListRecycler, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Example: if the three menus are found but noItemsText is not, id still holds
    // R.id.noItemsText and the message ends with its package:id/noItemsText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
