/*
 * Binds the views of the fragment_menu resource to typed fields. The inflate overloads create the
 * layout and hand its top view to bind. bind finds each required view by id in a fixed order
 * before building the holder. A failed lookup stops the search and throws with the resource name
 * of the id not found, so an instance exists only when all fourteen views were found.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * The exit entry is a ConstraintLayout item holding a TextView and an ImageView icon; the
   * web-version entry below has the same shape.
   */
  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ConstraintLayout exitMenuItem;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View menuDivider;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final TextView parkName;

  /**
   * The project's own refresh layout; the view with this id must be of that class, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userName;

  /**
   * CircleImageView from the hdodenhof library; a plain ImageView under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final TextView webVersion;

  @NonNull
  public final ImageView webVersionIcon;

  @NonNull
  public final ConstraintLayout webVersionMenuItem;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView exit, @NonNull ImageView exitIcon, @NonNull ConstraintLayout exitMenuItem,
      @NonNull View menuDivider, @NonNull RecyclerView menuRecycler,
      @NonNull LinearLayout navigateBackMenu, @NonNull TextView parkName,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull TextView userName,
      @NonNull CircleImageView userPhoto, @NonNull TextView webVersion,
      @NonNull ImageView webVersionIcon, @NonNull ConstraintLayout webVersionMenuItem) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.exit = exit;
    this.exitIcon = exitIcon;
    this.exitMenuItem = exitMenuItem;
    this.menuDivider = menuDivider;
    this.menuRecycler = menuRecycler;
    this.navigateBackMenu = navigateBackMenu;
    this.parkName = parkName;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.webVersion = webVersion;
    this.webVersionIcon = webVersionIcon;
    this.webVersionMenuItem = webVersionMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards so that root stays the layout's top view, which
    // bind casts to ConstraintLayout; attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run in alphabetical field order, so with several views missing, the one earliest in
    // that order, such as appVersion before userPhoto, is the one named.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exitIcon;
      ImageView exitIcon = rootView.findViewById(id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.exitMenuItem;
      ConstraintLayout exitMenuItem = rootView.findViewById(id);
      if (exitMenuItem == null) {
        break missingId;
      }

      id = R.id.menuDivider;
      // findViewById infers its type from the variable, so each typed lookup below casts, and a
      // view of the wrong class throws ClassCastException before the null check.
      View menuDivider = rootView.findViewById(id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menuRecycler;
      RecyclerView menuRecycler = rootView.findViewById(id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      CircleImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.webVersion;
      TextView webVersion = rootView.findViewById(id);
      if (webVersion == null) {
        break missingId;
      }

      id = R.id.webVersionIcon;
      ImageView webVersionIcon = rootView.findViewById(id);
      if (webVersionIcon == null) {
        break missingId;
      }

      id = R.id.webVersionMenuItem;
      ConstraintLayout webVersionMenuItem = rootView.findViewById(id);
      if (webVersionMenuItem == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast fails with ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, appVersion, exit, exitIcon,
          exitMenuItem, menuDivider, menuRecycler, navigateBackMenu, parkName, swipeRefreshLayout,
          userName, userPhoto, webVersion, webVersionIcon, webVersionMenuItem);
    }
    // The message ends in the id's resource name, for example ":id/menuRecycler" when that was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
