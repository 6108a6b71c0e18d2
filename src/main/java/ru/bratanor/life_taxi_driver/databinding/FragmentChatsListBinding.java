/*
 * Gives typed, non-null access to the views of the fragment_chats_list layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also take a tree built
 * elsewhere; it looks up twelve views by id in a fixed order and passes them to the private
 * constructor. The object keeps no other state, and getRoot returns the same root that was bound,
 * for the host to display.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentChatsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields are set once in the constructor, and bind rejects any failed lookup,
   * so none of them is null on a constructed instance.
   */
  @NonNull
  public final RecyclerView chatsListRecycler;

  @NonNull
  public final ConstraintLayout createChatButton;

  @NonNull
  public final ImageView createChatImage;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchText;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout, so the view with this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance; arguments must follow the parameter
   * order, and since several share a type, a swapped pair would still compile.
   */
  private FragmentChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatsListRecycler, @NonNull ConstraintLayout createChatButton,
      @NonNull ImageView createChatImage, @NonNull LinearLayout filterMenu,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextView noItemsText,
      @NonNull TextInputLayout searchLayout, @NonNull TextInputEditText searchText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.chatsListRecycler = chatsListRecycler;
    this.createChatButton = createChatButton;
    this.createChatImage = createChatImage;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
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
   * Passes a null parent and false, so the root is built with no parent to supply its layout
   * parameters and is left detached.
   */
  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent but never lets the inflater attach, so the parent only supplies
   * layout parameters and addView does the attaching; with attachToParent true, a null parent
   * makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of a fragment_chats_list tree; findViewById searches that view
   * and all its descendants.
   */
  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.chatsListRecycler;
      RecyclerView chatsListRecycler = rootView.findViewById(id);
      if (chatsListRecycler == null) {
        break missingId;
      }

      id = R.id.createChatButton;
      ConstraintLayout createChatButton = rootView.findViewById(id);
      if (createChatButton == null) {
        break missingId;
      }

      id = R.id.createChatImage;
      ImageView createChatImage = rootView.findViewById(id);
      if (createChatImage == null) {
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
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentChatsListBinding((ConstraintLayout) rootView, chatsListRecycler,
          createChatButton, createChatImage, filterMenu, navigateBackMenu, noItemsText,
          searchLayout, searchText, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle);
    }
    // Turns the first missing id into its full resource name, for example one ending in
    // id/searchText when that view is absent, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
