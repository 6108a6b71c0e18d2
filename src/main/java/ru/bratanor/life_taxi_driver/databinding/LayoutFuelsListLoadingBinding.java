/*
 * Binds the fuels-list loading layout: `inflate` reads R.layout.layout_fuels_list_loading and
 * `bind` looks up a close icon, a progress text and a ProgressBar, returning a binding only when
 * all three exist and otherwise throwing with the missing id's name.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutFuelsListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field closeDialog maps to the id close_dialog, so renaming either side needs the lookup in
   * `bind` kept in step.
   */
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView pbText;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutFuelsListLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView pbText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.pbText = pbText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelsListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelsListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater only for layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_fuels_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelsListLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With three lookups, a missing pbText, for example, breaks out with id equal to R.id.pbText,
    // skipping progressBar and the constructor.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.pbText;
      TextView pbText = rootView.findViewById(id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast means `bind` also fails with ClassCastException when the layout's outer view
      // is not a ConstraintLayout.
      return new LayoutFuelsListLoadingBinding((ConstraintLayout) rootView, closeDialog, pbText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
