/*
 * Binds the fueling-process layout to typed view references through the same flow: `inflate` reads
 * R.layout.layout_fueling_process, and `bind` finds each child by id, returning a complete binding
 * or throwing on the first missing one. By name, the views fall into groups: an error container
 * with icon and text, and a pistol action container with icon and text. A progress container holds
 * a text value, its label, a LinearProgressIndicator and an ImageView, alongside cancel, close and
 * ok containers and a title. Every field is final and set once at bind time.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutFuelingProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton, closeButton and okButton are LinearLayout containers, so `bind` requires those
   * ids on LinearLayout views.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final ConstraintLayout pistolActionContainer;

  @NonNull
  public final ImageView pistolActionIcon;

  @NonNull
  public final TextView pistolActionText;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressDefined;

  @NonNull
  public final TextView progressDefinedLabel;

  /**
   * progressIndicatorDefined is a Material LinearProgressIndicator while
   * progressIndicatorUndefined is a plain ImageView; `bind` casts each to these types, so changing
   * either view class in the layout breaks binding.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicatorDefined;

  @NonNull
  public final ImageView progressIndicatorUndefined;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so only `bind` constructs it after every lookup has passed; argument order must match
   * the call in `bind`, since adjacent parameters share types.
   */
  private LayoutFuelingProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout closeButton,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull TextView errorText, @NonNull LinearLayout okButton,
      @NonNull ConstraintLayout pistolActionContainer, @NonNull ImageView pistolActionIcon,
      @NonNull TextView pistolActionText, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView progressDefined, @NonNull TextView progressDefinedLabel,
      @NonNull LinearProgressIndicator progressIndicatorDefined,
      @NonNull ImageView progressIndicatorUndefined, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.okButton = okButton;
    this.pistolActionContainer = pistolActionContainer;
    this.pistolActionIcon = pistolActionIcon;
    this.pistolActionText = pistolActionText;
    this.progressContainer = progressContainer;
    this.progressDefined = progressDefined;
    this.progressDefinedLabel = progressDefinedLabel;
    this.progressIndicatorDefined = progressIndicatorDefined;
    this.progressIndicatorUndefined = progressIndicatorUndefined;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets LayoutInflater derive layout params for the root;
    // attachment is then done explicitly, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_fueling_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after addView, so a missing view throws while the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFuelingProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to the failing resource id; only
    // full success reaches the return.
    missingId: {
      // The order of lookups decides which id is named when several are missing: with errorIcon
      // and titleLabel both absent, the break happens at errorIcon and the message names it.
      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.okButton;
      LinearLayout okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pistolActionContainer;
      ConstraintLayout pistolActionContainer = rootView.findViewById(id);
      if (pistolActionContainer == null) {
        break missingId;
      }

      id = R.id.pistolActionIcon;
      ImageView pistolActionIcon = rootView.findViewById(id);
      if (pistolActionIcon == null) {
        break missingId;
      }

      id = R.id.pistolActionText;
      TextView pistolActionText = rootView.findViewById(id);
      if (pistolActionText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressDefined;
      TextView progressDefined = rootView.findViewById(id);
      if (progressDefined == null) {
        break missingId;
      }

      id = R.id.progressDefinedLabel;
      TextView progressDefinedLabel = rootView.findViewById(id);
      if (progressDefinedLabel == null) {
        break missingId;
      }

      id = R.id.progressIndicatorDefined;
      LinearProgressIndicator progressIndicatorDefined = rootView.findViewById(id);
      if (progressIndicatorDefined == null) {
        break missingId;
      }

      id = R.id.progressIndicatorUndefined;
      ImageView progressIndicatorUndefined = rootView.findViewById(id);
      if (progressIndicatorUndefined == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; another root type throws
      // ClassCastException here after all lookups passed.
      return new LayoutFuelingProcessBinding((ConstraintLayout) rootView, cancelButton, closeButton,
          errorContainer, errorIcon, errorText, okButton, pistolActionContainer, pistolActionIcon,
          pistolActionText, progressContainer, progressDefined, progressDefinedLabel,
          progressIndicatorDefined, progressIndicatorUndefined, titleLabel);
    }
    // Only reachable via a break; getResourceName resolves id to its full name so the exception
    // text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
