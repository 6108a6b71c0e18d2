/*
 * Holds typed references to the twenty-five views with IDs that the fragment_news_detail layout
 * must contain, so callers reach them without repeated lookups. Either inflate overload builds a
 * view tree from R.layout.fragment_news_detail and hands its root to bind. bind looks each view up
 * in a fixed order and only then calls the private constructor. Because construction goes through
 * bind alone, every field of an instance is non-null; a failed lookup throws instead of returning.
 * getRoot hands back the same ConstraintLayout that bind received.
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
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;
import ru.bratanor.life_taxi_driver.domain.custom_views.LollipopFixedWebView;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; unlike the child view fields it stays
   * private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final View actionContainerShadow;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ConstraintLayout commentButton;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout confirmReadingButton;

  @NonNull
  public final ImageView confirmReadingIcon;

  @NonNull
  public final TextView confirmReadingText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView createdDateIcon;

  @NonNull
  public final LinearLayout createdDateLayout;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final LollipopFixedWebView newsContent;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayoutCompat typeBackground;

  @NonNull
  public final TextView typeText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; arguments
   * follow the field order and are stored as the same references bind found.
   */
  private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull View actionContainerShadow,
      @NonNull ImageView authorIcon, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorName, @NonNull ConstraintLayout commentButton,
      @NonNull ImageView commentIcon, @NonNull TextView commentText,
      @NonNull ConstraintLayout confirmReadingButton, @NonNull ImageView confirmReadingIcon,
      @NonNull TextView confirmReadingText, @NonNull ConstraintLayout content,
      @NonNull TextView createdDate, @NonNull ImageView createdDateIcon,
      @NonNull LinearLayout createdDateLayout, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull LinearLayout navigateBackMenu,
      @NonNull LollipopFixedWebView newsContent,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull LinearLayoutCompat typeBackground, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionContainerShadow = actionContainerShadow;
    this.authorIcon = authorIcon;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.commentButton = commentButton;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.confirmReadingButton = confirmReadingButton;
    this.confirmReadingIcon = confirmReadingIcon;
    this.confirmReadingText = confirmReadingText;
    this.content = content;
    this.createdDate = createdDate;
    this.createdDateIcon = createdDateIcon;
    this.createdDateLayout = createdDateLayout;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.newsContent = newsContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.typeBackground = typeBackground;
    this.typeText = typeText;
  }

  /**
   * Returns the same instance on every call: the view given to bind, which is the top of the
   * layout tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams, so the
   * root's layout_* attributes are not applied; a caller that later adds the root to a container
   * supplies its own params.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false but still passes parent, so LayoutInflater builds LayoutParams
    // for root from parent; attaching by hand below keeps root, not parent, as the view that bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, root has already been added to parent
    // by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, such as one inflated elsewhere; findViewById
   * searches rootView and its descendants, so each view may sit at any depth.
   */
  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so when a null result breaks out of this
    // labeled block, id still holds the failing ID for the message after it.
    missingId: {
      id = R.id.actionContainer;
      // findViewById is generic, so its result is cast to the declared type at this assignment; a
      // view with the right ID but an unrelated class throws ClassCastException here rather than
      // reaching the null check.
      ConstraintLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionContainerShadow;
      // Declared as plain View, so any view class with this ID passes.
      View actionContainerShadow = rootView.findViewById(id);
      if (actionContainerShadow == null) {
        break missingId;
      }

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

      id = R.id.commentButton;
      ConstraintLayout commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.confirmReadingButton;
      ConstraintLayout confirmReadingButton = rootView.findViewById(id);
      if (confirmReadingButton == null) {
        break missingId;
      }

      id = R.id.confirmReadingIcon;
      ImageView confirmReadingIcon = rootView.findViewById(id);
      if (confirmReadingIcon == null) {
        break missingId;
      }

      id = R.id.confirmReadingText;
      TextView confirmReadingText = rootView.findViewById(id);
      if (confirmReadingText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.newsContent;
      // The view with this ID must be a LollipopFixedWebView or a subclass, because the lookup
      // result is cast to that type.
      LollipopFixedWebView newsContent = rootView.findViewById(id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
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

      // Reached only when all twenty-five lookups returned non-null. The cast requires the
      // layout's top-level view to be a ConstraintLayout; another type throws ClassCastException,
      // not the NullPointerException below.
      return new FragmentNewsDetailBinding((ConstraintLayout) rootView, actionContainer,
          actionContainerShadow, authorIcon, authorLayout, authorName, commentButton, commentIcon,
          commentText, confirmReadingButton, confirmReadingIcon, confirmReadingText, content,
          createdDate, createdDateIcon, createdDateLayout, errorContainer, errorText,
          navigateBackMenu, newsContent, swipeRefreshLayout, toolbarBackground, toolbarContainer,
          toolbarTitle, typeBackground, typeText);
    }
    // getResourceName turns the int ID into its package:type/entry form; if only the last lookup
    // failed, the name ends in id/typeText.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout lacking any required ID always ends here with that ID's
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
