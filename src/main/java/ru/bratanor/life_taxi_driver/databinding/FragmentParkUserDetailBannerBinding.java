/*
 * Binds the park user detail banner layout, giving typed access to its two child views, banner and
 * bannerGif. The inflate methods create the layout and pass its root to bind. bind looks up both
 * ids, throws for the first missing one, and otherwise casts the root to ConstraintLayout.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.LollipopFixedWebView;

public final class FragmentParkUserDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView banner;

  /**
   * Typed as LollipopFixedWebView, so the layout must declare that class or a subclass under this
   * id for the assignment in bind to succeed.
   */
  @NonNull
  public final LollipopFixedWebView bannerGif;

  private FragmentParkUserDetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView banner, @NonNull LollipopFixedWebView bannerGif) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerGif = bannerGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkUserDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkUserDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params from the XML while still returning the
    // inflated root; attachment is done after, and only when a parent is given with true.
    View root = inflater.inflate(R.layout.fragment_park_user_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkUserDetailBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each of the two lookups, so a break leaves it naming the missing view; if
    // banner is absent, bannerGif is never checked.
    missingId: {
      id = R.id.banner;
      RoundedImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerGif;
      LollipopFixedWebView bannerGif = rootView.findViewById(id);
      if (bannerGif == null) {
        break missingId;
      }

      return new FragmentParkUserDetailBannerBinding((ConstraintLayout) rootView, banner, bannerGif);
    }
    // Converts the numeric id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
