/*
 * Binds the parks-list row layout to typed references. The inflate overloads build
 * R.layout.item_parks_list_row and hand its root to bind. bind resolves ten children by id,
 * including a RoundedImageView from the makeramen library, before calling the private constructor.
 * The first id not found ends bind with a NullPointerException carrying that id's resource name.
 * The root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class ItemParksListRowBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, whose return type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final LinearLayout userBalanceLayout;

  @NonNull
  public final TextView userName;

  /**
   * The layout's view with this id must be a RoundedImageView or a subclass. A plain ImageView
   * there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView userProfileImage;

  @NonNull
  public final ImageView userRoleIcon;

  @NonNull
  public final LinearLayout userRoleLayout;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ItemParksListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceIcon, @NonNull TextView balanceText,
      @NonNull ImageView navigationIcon, @NonNull TextView parkName, @NonNull TextView roleName,
      @NonNull LinearLayout userBalanceLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userProfileImage, @NonNull ImageView userRoleIcon,
      @NonNull LinearLayout userRoleLayout) {
    this.rootView = rootView;
    this.balanceIcon = balanceIcon;
    this.balanceText = balanceText;
    this.navigationIcon = navigationIcon;
    this.parkName = parkName;
    this.roleName = roleName;
    this.userBalanceLayout = userBalanceLayout;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userRoleIcon = userRoleIcon;
    this.userRoleLayout = userRoleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParksListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a row that is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParksListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so layout params come from it, but does not attach. That keeps
    // the returned view the row root that bind expects.
    View root = inflater.inflate(R.layout.item_parks_list_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The row is added before binding, so a
      // failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParksListRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order and stop at the first null. Example: if parkName is missing,
    // balanceIcon, balanceText and navigationIcon are found, id holds R.id.parkName, and the five
    // remaining ids are not checked.
    missingId: {
      id = R.id.balanceIcon;
      ImageView balanceIcon = rootView.findViewById(id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.userBalanceLayout;
      LinearLayout userBalanceLayout = rootView.findViewById(id);
      if (userBalanceLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      // Assigning findViewById's result to RoundedImageView casts it. A matching view of another
      // type throws here instead of being reported as missing.
      RoundedImageView userProfileImage = rootView.findViewById(id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userRoleIcon;
      ImageView userRoleIcon = rootView.findViewById(id);
      if (userRoleIcon == null) {
        break missingId;
      }

      id = R.id.userRoleLayout;
      LinearLayout userRoleLayout = rootView.findViewById(id);
      if (userRoleLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast of rootView throws if the root is
      // not a ConstraintLayout.
      return new ItemParksListRowBinding((ConstraintLayout) rootView, balanceIcon, balanceText,
          navigationIcon, parkName, roleName, userBalanceLayout, userName, userProfileImage,
          userRoleIcon, userRoleLayout);
    }
    // id still holds the failed lookup, so the name in package:type/entry form points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
