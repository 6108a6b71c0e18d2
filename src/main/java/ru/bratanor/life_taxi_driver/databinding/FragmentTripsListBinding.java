/*
 * Binds the views of R.layout.fragment_trips_list to typed fields, so the fragment never has to
 * look them up by ID itself. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child in a fixed order and stops at the first one it cannot find.
 * When every lookup succeeds, the private constructor stores them all. As a result, every instance
 * a caller gets has all fields non-null, and getRoot returns the top ConstraintLayout to use as
 * the fragment's view.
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

/**
 * Every field is final and set once in the private constructor, so the view references never
 * change for the life of the binding, though the views' contents may.
 */
public final class FragmentTripsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView announcementAuthor;

  @NonNull
  public final ConstraintLayout announcementContainer;

  @NonNull
  public final TextView announcementCreatedDate;

  @NonNull
  public final LinearLayout announcementDetail;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView noItemsText;

  /**
   * The lookup result is cast to the project's own refresh layout subclass. If the layout declares
   * a different view class under this ID, bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView tripsListRecycler;

  private FragmentTripsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView tripsListRecycler) {
    this.rootView = rootView;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.createChatMenu = createChatMenu;
    this.filterMenu = filterMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.noItemsText = noItemsText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.tripsListRecycler = tripsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflater has no container to build layout params from.
    // The layout_* attributes on the root element are therefore not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, even when the caller wants attachment. The parent is
    // used only so the inflater can build matching layout params, and with false the inflater
    // returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_trips_list, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block acts as a forward jump. Any failed lookup breaks to the error path below,
    // and the return inside the block runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.announcementAuthor;
      TextView announcementAuthor = rootView.findViewById(id);
      if (announcementAuthor == null) {
        break missingId;
      }

      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementCreatedDate;
      TextView announcementCreatedDate = rootView.findViewById(id);
      if (announcementCreatedDate == null) {
        break missingId;
      }

      id = R.id.announcementDetail;
      LinearLayout announcementDetail = rootView.findViewById(id);
      if (announcementDetail == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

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

      id = R.id.tripsListRecycler;
      RecyclerView tripsListRecycler = rootView.findViewById(id);
      if (tripsListRecycler == null) {
        break missingId;
      }

      // The root is not looked up by ID. This cast assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentTripsListBinding((ConstraintLayout) rootView, announcementAuthor,
          announcementContainer, announcementCreatedDate, announcementDetail, announcementTitle,
          createChatMenu, filterMenu, navigateBackMenu, noItemsText, swipeRefreshLayout,
          toolbarBackground, toolbarContainer, toolbarTitle, tripsListRecycler);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message. Only the first missing view in lookup order is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
