/*
 * Binds the close-shift layout in the same way. inflate creates the view tree from its resource,
 * and bind finds the eight required children by id and constructs the binding. Callers then use
 * the public fields plus getRoot. Any missing child makes bind throw, so it never returns a partly
 * filled binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutCloseShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action fields, this one and submitButton, are typed LinearLayout rather than Button, so
   * the layout must use LinearLayout at these ids.
   */
  @NonNull
  public final LinearLayout cancelButton;

  /**
   * Unlike the other children, this field is itself a ConstraintLayout nested inside the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView odometerLabel;

  /**
   * The text field is reached through two fields, each looked up by its own id: odometerLayout is
   * the TextInputLayout wrapper and odometerText is the TextInputEditText inside it.
   */
  @NonNull
  public final TextInputLayout odometerLayout;

  @NonNull
  public final TextInputEditText odometerText;

  @NonNull
  public final LinearLayout submitButton;

  private LayoutCloseShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView errorText, @NonNull TextView odometerLabel,
      @NonNull TextInputLayout odometerLayout, @NonNull TextInputEditText odometerText,
      @NonNull LinearLayout submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.odometerLabel = odometerLabel;
    this.odometerLayout = odometerLayout;
    this.odometerText = odometerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_close_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseShiftBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id. Because lookups run
    // in order, cancelButton is reported ahead of any later missing view.
    missingId: {
      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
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

      id = R.id.odometerLabel;
      TextView odometerLabel = rootView.findViewById(id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.odometerLayout;
      TextInputLayout odometerLayout = rootView.findViewById(id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.odometerText;
      // The found view must be a TextInputEditText, not just any EditText, or the assignment
      // throws ClassCastException.
      TextInputEditText odometerText = rootView.findViewById(id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must be a ConstraintLayout for the
      // cast to work.
      return new LayoutCloseShiftBinding((ConstraintLayout) rootView, cancelButton, errorContainer,
          errorIcon, errorText, odometerLabel, odometerLayout, odometerText, submitButton);
    }
    // getResourceName turns the int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
