/*
 * Turns the news-row layout into typed view references. Either inflate overload builds the view
 * tree from R.layout.item_news_list_row and passes its root to bind. bind looks up ten child views
 * by id and hands them, with the root, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere, as long as its root is a ConstraintLayout that contains
 * every listed id. All references are final, so one instance stays tied to the single row view it
 * was built from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemNewsListRowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat typeBackground;

  @NonNull
  public final TextView typeText;

  private ItemNewsListRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorIcon,
      @NonNull LinearLayout authorLayout, @NonNull TextView authorName,
      @NonNull TextView createdDate, @NonNull ImageView createdDateIcon,
      @NonNull LinearLayout createdDateLayout, @NonNull ImageView navigationIcon,
      @NonNull TextView title, @NonNull LinearLayoutCompat typeBackground,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.authorIcon = authorIcon;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.navigationIcon = navigationIcon;
    this.title = title;
    this.typeBackground = typeBackground;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with false lets the inflater build layout params from it without
    // attaching. Adding the view separately below means bind always receives the row root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_news_list_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The row is added before bind runs, so a
      // bind failure still leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id first and then breaks on null. So the code after the block runs only for
    // the first missing view in this order, and later ids are not checked. Example: if authorName
    // is absent, authorIcon and authorLayout are found, id holds R.id.authorName, and the break
    // skips the constructor.
    missingId: {
      id = R.id.authorIcon;
      ImageView authorIcon = rootView.findViewById(id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = rootView.findViewById(id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateIcon;
      ImageView createdDateIcon = rootView.findViewById(id);
      if (createdDateIcon == null) {
        break missingId;
      }

      id = R.id.createdDateLayout;
      LinearLayout createdDateLayout = rootView.findViewById(id);
      if (createdDateLayout == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      LinearLayoutCompat typeBackground = rootView.findViewById(id);
      if (typeBackground == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ItemNewsListRowBinding((ConstraintLayout) rootView, authorIcon, authorLayout,
          authorName, createdDate, createdDateIcon, createdDateLayout, navigationIcon, title,
          typeBackground, typeText);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like ru.bratanor.life_taxi_driver:id/authorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
