/*
 * Holds typed references to the nine views with IDs that the fragment_news_list layout must
 * contain. inflate builds the tree from R.layout.fragment_news_list and passes its root to bind.
 * bind looks the views up in field order and calls the private constructor only when all nine are
 * found, so no field of an instance is null. A failed lookup ends in a NullPointerException naming
 * the missing ID instead.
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

public final class FragmentNewsListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final RecyclerView newsListRecycler;

  @NonNull
  public final ConstraintLayout noItemsContainer;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null and
   * matches the field with the same name.
   */
  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createChatMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull RecyclerView newsListRecycler, @NonNull ConstraintLayout noItemsContainer,
      @NonNull TextView noItemsText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.createChatMenu = createChatMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.newsListRecycler = newsListRecycler;
    this.noItemsContainer = noItemsContainer;
    this.noItemsText = noItemsText;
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

  /**
   * Without a parent, no LayoutParams are built for the root, and the root is left detached.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams; attach stays false so the
    // call returns root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it holding the first
    // ID that was not found.
    missingId: {
      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.newsListRecycler;
      // The cast to RecyclerView at this assignment throws ClassCastException if the view with
      // this ID has another class.
      RecyclerView newsListRecycler = rootView.findViewById(id);
      if (newsListRecycler == null) {
        break missingId;
      }

      id = R.id.noItemsContainer;
      ConstraintLayout noItemsContainer = rootView.findViewById(id);
      if (noItemsContainer == null) {
        break missingId;
      }

      id = R.id.noItemsText;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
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

      // Runs only when all nine views were found; the layout's top-level view must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentNewsListBinding((ConstraintLayout) rootView, createChatMenu,
          navigateBackMenu, newsListRecycler, noItemsContainer, noItemsText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // Resolves the failing int ID to its package:type/entry name; for example, a layout without
    // the list view yields a name ending in id/newsListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
