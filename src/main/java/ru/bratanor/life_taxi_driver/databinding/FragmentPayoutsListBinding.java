/*
 * Gives typed access to the fourteen views of the payouts-list layout. inflate creates the tree
 * from R.layout.fragment_payouts_list and passes its root to bind. bind looks up each id in
 * alphabetical order and, on the first miss, throws NullPointerException with that id's resource
 * name. When all are found, it builds the object through the private constructor, whose final
 * fields then all hold found views. getRoot returns the same root that bind received.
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

public final class FragmentPayoutsListBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the incoming root to that type before calling
   * the constructor.
   */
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

  @NonNull
  public final RecyclerView payoutsListRecycler;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters run in the order bind supplies them. Many share a type, such as the five TextView
   * and four LinearLayout views, so a reordering would compile yet bind views to the wrong fields.
   */
  private FragmentPayoutsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull LinearLayout createChatMenu,
      @NonNull LinearLayout filterMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull TextView noItemsText, @NonNull RecyclerView payoutsListRecycler,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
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
    this.payoutsListRecycler = payoutsListRecycler;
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
  public static FragmentPayoutsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent-derived LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent so that LayoutInflater returns the layout root
    // rather than the parent. bind expects that root.
    View root = inflater.inflate(R.layout.fragment_payouts_list, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the id that was not found
    // for the error code below.
    missingId: {
      id = R.id.announcementAuthor;
      // findViewById checks the root and its descendants and returns the first view with this id.
      // Its result is cast to TextView, so a different view class here throws ClassCastException.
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

      id = R.id.payoutsListRecycler;
      RecyclerView payoutsListRecycler = rootView.findViewById(id);
      if (payoutsListRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The cast targets CustomSwipeToRefreshLayout, so the view under this id must be of that
      // class.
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

      // Runs only once all fourteen lookups succeeded. The root cast is the final check, so a
      // non-ConstraintLayout root fails only after every child was found.
      return new FragmentPayoutsListBinding((ConstraintLayout) rootView, announcementAuthor,
          announcementContainer, announcementCreatedDate, announcementDetail, announcementTitle,
          createChatMenu, filterMenu, navigateBackMenu, noItemsText, payoutsListRecycler,
          swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // If announcementTitle were missing, the four earlier lookups would pass and the message would
    // read "Missing required view with ID: ru.bratanor.life_taxi_driver:id/announcementTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
