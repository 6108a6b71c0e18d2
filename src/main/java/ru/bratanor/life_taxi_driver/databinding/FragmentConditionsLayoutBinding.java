/*
 * Gives typed, non-null access to the views of the fragment_conditions_layout layout: a
 * description text and four level groups, each a ConstraintLayout with a label and a description
 * TextView. Either inflate overload builds the tree and calls bind. bind finds all thirteen views
 * in a fixed order, stops at the first one missing and reports it by resource name, and otherwise
 * passes them to the private constructor. getRoot hands back the bound root for the host to
 * display.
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

public final class FragmentConditionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionsDescription;

  /**
   * The four levelN groups repeat one shape; any new view needs a field, a constructor parameter,
   * an assignment and a lookup in bind, kept in the same order.
   */
  @NonNull
  public final ConstraintLayout level1;

  @NonNull
  public final TextView level1Description;

  @NonNull
  public final TextView level1Label;

  @NonNull
  public final ConstraintLayout level2;

  @NonNull
  public final TextView level2Description;

  @NonNull
  public final TextView level2Label;

  @NonNull
  public final ConstraintLayout level3;

  @NonNull
  public final TextView level3Description;

  @NonNull
  public final TextView level3Label;

  @NonNull
  public final ConstraintLayout level4;

  @NonNull
  public final TextView level4Description;

  @NonNull
  public final TextView level4Label;

  /**
   * Private, reached only from bind; nine of the thirteen view parameters are TextView, so
   * swapping two of them would compile and quietly attach the wrong view to a field.
   */
  private FragmentConditionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionsDescription, @NonNull ConstraintLayout level1,
      @NonNull TextView level1Description, @NonNull TextView level1Label,
      @NonNull ConstraintLayout level2, @NonNull TextView level2Description,
      @NonNull TextView level2Label, @NonNull ConstraintLayout level3,
      @NonNull TextView level3Description, @NonNull TextView level3Label,
      @NonNull ConstraintLayout level4, @NonNull TextView level4Description,
      @NonNull TextView level4Label) {
    this.rootView = rootView;
    this.conditionsDescription = conditionsDescription;
    this.level1 = level1;
    this.level1Description = level1Description;
    this.level1Label = level1Label;
    this.level2 = level2;
    this.level2Description = level2Description;
    this.level2Label = level2Label;
    this.level3 = level3;
    this.level3Description = level3Description;
    this.level3Label = level3Label;
    this.level4 = level4;
    this.level4Description = level4Description;
    this.level4Label = level4Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is left detached and built without layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout parameters; addView below does
   * the attaching and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the layout's root, which is cast to ConstraintLayout only after every
   * lookup succeeds.
   */
  @NonNull
  public static FragmentConditionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conditionsDescription;
      TextView conditionsDescription = rootView.findViewById(id);
      if (conditionsDescription == null) {
        break missingId;
      }

      id = R.id.level1;
      ConstraintLayout level1 = rootView.findViewById(id);
      if (level1 == null) {
        break missingId;
      }

      // Resource ids here use underscores, as in level1_description, while the fields use camel
      // case, so a field name alone does not give the id that is searched for.
      id = R.id.level1_description;
      TextView level1Description = rootView.findViewById(id);
      if (level1Description == null) {
        break missingId;
      }

      id = R.id.level1_label;
      TextView level1Label = rootView.findViewById(id);
      if (level1Label == null) {
        break missingId;
      }

      id = R.id.level2;
      ConstraintLayout level2 = rootView.findViewById(id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level2_description;
      TextView level2Description = rootView.findViewById(id);
      if (level2Description == null) {
        break missingId;
      }

      id = R.id.level2_label;
      TextView level2Label = rootView.findViewById(id);
      if (level2Label == null) {
        break missingId;
      }

      id = R.id.level3;
      ConstraintLayout level3 = rootView.findViewById(id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level3_description;
      TextView level3Description = rootView.findViewById(id);
      if (level3Description == null) {
        break missingId;
      }

      id = R.id.level3_label;
      TextView level3Label = rootView.findViewById(id);
      if (level3Label == null) {
        break missingId;
      }

      id = R.id.level4;
      ConstraintLayout level4 = rootView.findViewById(id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level4_description;
      TextView level4Description = rootView.findViewById(id);
      if (level4Description == null) {
        break missingId;
      }

      id = R.id.level4_label;
      TextView level4Label = rootView.findViewById(id);
      if (level4Label == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; a root of any other type than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentConditionsLayoutBinding((ConstraintLayout) rootView, conditionsDescription,
          level1, level1Description, level1Label, level2, level2Description, level2Label, level3,
          level3Description, level3Label, level4, level4Description, level4Label);
    }
    // id is reassigned before each lookup, so it holds the first missing view; if level2 and
    // level3_label were both absent, the message names level2, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
