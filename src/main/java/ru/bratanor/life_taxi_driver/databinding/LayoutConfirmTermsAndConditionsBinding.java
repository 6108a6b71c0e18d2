/*
 * Binds the terms-confirmation layout. inflate builds its view tree, bind finds the five required
 * children by id and passes them to the private constructor, and callers then use the public
 * fields and getRoot. A missing child makes bind throw, so every binding it returns has all fields
 * set.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutConfirmTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a MaterialCheckBox, so the layout must declare that class, or a subclass, at this
   * id.
   */
  @NonNull
  public final MaterialCheckBox acceptTerms;

  /**
   * Both buttons, this one and nextButton, are LinearLayout containers, so click handling is set
   * on the layout rather than on a Button.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final TextView title;

  private LayoutConfirmTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox acceptTerms, @NonNull LinearLayout cancelButton,
      @NonNull TextView description, @NonNull LinearLayout nextButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptTerms = acceptTerms;
    this.cancelButton = cancelButton;
    this.description = description;
    this.nextButton = nextButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_confirm_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its resource name.
    int id;
    // Five lookups run in field order. The first that returns null breaks out with id still set to
    // it, skipping the constructor.
    missingId: {
      id = R.id.acceptTerms;
      MaterialCheckBox acceptTerms = rootView.findViewById(id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutConfirmTermsAndConditionsBinding((ConstraintLayout) rootView, acceptTerms,
          cancelButton, description, nextButton, title);
    }
    // The message names the failing id by its full resource name, for example ending in id/title
    // when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
