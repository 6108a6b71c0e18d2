/*
 * Gives typed access to the four views of the photo-control car detail layout. inflate builds the
 * tree from R.layout.fragment_photocontrol_car_photos_detail and hands its root to bind. bind
 * finds each view by id and passes them to the private constructor, or throws NullPointerException
 * naming the first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class FragmentPhotocontrolCarPhotosDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carDetailContainer;

  @NonNull
  public final RoundedImageView carDetailImage;

  @NonNull
  public final TextView carDetailSubtitle;

  @NonNull
  public final TextView carDetailTitle;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private FragmentPhotocontrolCarPhotosDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carDetailContainer, @NonNull RoundedImageView carDetailImage,
      @NonNull TextView carDetailSubtitle, @NonNull TextView carDetailTitle) {
    this.rootView = rootView;
    this.carDetailContainer = carDetailContainer;
    this.carDetailImage = carDetailImage;
    this.carDetailSubtitle = carDetailSubtitle;
    this.carDetailTitle = carDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root rather than the parent is returned. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photocontrol_car_photos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotocontrolCarPhotosDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.carDetailContainer;
      ConstraintLayout carDetailContainer = rootView.findViewById(id);
      if (carDetailContainer == null) {
        break missingId;
      }

      id = R.id.carDetailImage;
      // Cast to RoundedImageView from the roundedimageview library, so a plain ImageView under
      // this id throws ClassCastException.
      RoundedImageView carDetailImage = rootView.findViewById(id);
      if (carDetailImage == null) {
        break missingId;
      }

      id = R.id.carDetailSubtitle;
      TextView carDetailSubtitle = rootView.findViewById(id);
      if (carDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.carDetailTitle;
      TextView carDetailTitle = rootView.findViewById(id);
      if (carDetailTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child lookup has passed.
      return new FragmentPhotocontrolCarPhotosDetailBinding((ConstraintLayout) rootView,
          carDetailContainer, carDetailImage, carDetailSubtitle, carDetailTitle);
    }
    // A missing carDetailSubtitle leaves id at R.id.carDetailSubtitle, giving a message ending in
    // ru.bratanor.life_taxi_driver:id/carDetailSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
