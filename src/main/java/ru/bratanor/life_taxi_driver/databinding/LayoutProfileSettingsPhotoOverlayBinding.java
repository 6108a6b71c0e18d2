/*
 * Gives typed access to a ConstraintLayout overlay holding an actionBar container, a
 * photoDescriptionText label and an updatePhoto container, from
 * layout_profile_settings_photo_overlay. Callers use inflate, which creates the views and passes
 * the root to bind, or call bind on an existing view of that layout. bind checks the three ids in
 * order and throws with the name of the first missing one, so all fields are non-null on any
 * instance.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutProfileSettingsPhotoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionBar and updatePhoto are typed as ConstraintLayout; if the layout declares either as
   * another view type, the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView photoDescriptionText;

  @NonNull
  public final ConstraintLayout updatePhoto;

  /**
   * Private: instances only come from bind.
   */
  private LayoutProfileSettingsPhotoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView photoDescriptionText,
      @NonNull ConstraintLayout updatePhoto) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.photoDescriptionText = photoDescriptionText;
    this.updatePhoto = updatePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the overlay root; attaching is done below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_settings_photo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSettingsPhotoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both photoDescriptionText and updatePhoto are absent, the message names
    // photoDescriptionText, since it is checked first.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.photoDescriptionText;
      TextView photoDescriptionText = rootView.findViewById(id);
      if (photoDescriptionText == null) {
        break missingId;
      }

      id = R.id.updatePhoto;
      ConstraintLayout updatePhoto = rootView.findViewById(id);
      if (updatePhoto == null) {
        break missingId;
      }

      // Fails with ClassCastException if the overlay root is not a ConstraintLayout.
      return new LayoutProfileSettingsPhotoOverlayBinding((ConstraintLayout) rootView, actionBar,
          photoDescriptionText, updatePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
