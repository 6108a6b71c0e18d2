/*
 * Turns the fragment_photocontrol_detail layout into an object whose final fields hold typed
 * references to its views, so callers can reach them without repeated lookups. Either inflate
 * overload parses the layout and hands the resulting root to bind. bind finds every required child
 * by ID and passes them all to the private constructor. bind stops at the first ID with no
 * matching view and throws a NullPointerException naming it, so a returned binding never holds a
 * null field. The fields are final and cannot change after construction, but the views they point
 * to belong to the hierarchy under the root.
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

public final class FragmentPhotocontrolDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final ImageView datetimeIcon;

  /**
   * Held as a plain View, so only View-level members such as visibility or background are
   * reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView source;

  /**
   * Typed as the project's CustomSwipeToRefreshLayout, so the generic findViewById result in bind
   * is assigned to that class; a view of another class under this ID would fail that assignment
   * with a ClassCastException.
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
  public final TextView user;

  @NonNull
  public final ImageView userIcon;

  private FragmentPhotocontrolDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIcon, @NonNull TextView carName, @NonNull TextView carNumber,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull TextView datetime, @NonNull ImageView datetimeIcon, @NonNull View divider,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull RecyclerView photosRecycler,
      @NonNull TextView source, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView user, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carName = carName;
    this.carNumber = carNumber;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.datetime = datetime;
    this.datetimeIcon = datetimeIcon;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.photosRecycler = photosRecycler;
    this.source = source;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.user = user;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, so whatever displays this root shows the very
    // hierarchy whose children the public fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the XML root are not resolved against
    // any container; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // while still returning the inflated root; with true it would return the parent, which bind
    // cannot use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_photocontrol_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolDetailBinding bind(@NonNull View rootView) {
    // Each step overwrites this before searching, so after a break it still holds exactly the ID
    // that was not found.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and lands on the
    // throw below, while reaching the return means all 19 child views exist.
    missingId: {
      id = R.id.carIcon;
      // findViewById searches rootView itself and all of its descendants, not only direct
      // children.
      ImageView carIcon = rootView.findViewById(id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeIcon;
      ImageView datetimeIcon = rootView.findViewById(id);
      if (datetimeIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = rootView.findViewById(id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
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

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException here, after all child lookups have already succeeded.
      return new FragmentPhotocontrolDetailBinding((ConstraintLayout) rootView, carIcon, carName,
          carNumber, content, createChatMenu, datetime, datetimeIcon, divider, errorContainer,
          errorText, navigateBackMenu, photosRecycler, source, swipeRefreshLayout, toolbarBackground,
          toolbarContainer, toolbarTitle, user, userIcon);
    }
    // Example: if carIcon and carName are found but carNumber is not, id still holds
    // R.id.carNumber, and getResourceName turns it into the full package:id/carNumber name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps a half-bound object from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
