/*
 * Holds typed references to the views of the fragment_profile_settings layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id in a fixed order, casts it, and hands them all to
 * the private constructor. If any child is absent, bind stops at the first gap and throws a
 * NullPointerException that names that id. The root must be a ConstraintLayout, and every field is
 * final, so a binding never changes after it is built.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Every public field refers to a view inside the tree returned by getRoot. A binding is only as
 * current as that tree: if the fragment throws the tree away and inflates a new one, a new binding
 * is needed.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout documentsTab;

  @NonNull
  public final ImageView documentsTabIcon;

  @NonNull
  public final TextView documentsTabText;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout mainTab;

  @NonNull
  public final ImageView mainTabIcon;

  @NonNull
  public final TextView mainTabText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ConstraintLayout photosTab;

  @NonNull
  public final ImageView photosTabIcon;

  @NonNull
  public final TextView photosTabText;

  @NonNull
  public final ViewPager2 profileSettingsViewPager;

  @NonNull
  public final ConstraintLayout saveChangesButton;

  @NonNull
  public final ConstraintLayout saveChangesContainer;

  /**
   * This is the only field typed as plain View, so bind assigns it without a cast and any view
   * class in the layout is accepted.
   */
  @NonNull
  public final View saveChangesContainerShadow;

  @NonNull
  public final ImageView saveChangesIcon;

  @NonNull
  public final TextView saveChangesText;

  /**
   * The type comes from the app's own custom_views package rather than a library. bind casts to
   * it, so the layout must declare this class or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull ConstraintLayout documentsTab, @NonNull ImageView documentsTabIcon,
      @NonNull TextView documentsTabText, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull ConstraintLayout mainTab,
      @NonNull ImageView mainTabIcon, @NonNull TextView mainTabText,
      @NonNull LinearLayout navigateBackMenu, @NonNull ConstraintLayout photosTab,
      @NonNull ImageView photosTabIcon, @NonNull TextView photosTabText,
      @NonNull ViewPager2 profileSettingsViewPager, @NonNull ConstraintLayout saveChangesButton,
      @NonNull ConstraintLayout saveChangesContainer, @NonNull View saveChangesContainerShadow,
      @NonNull ImageView saveChangesIcon, @NonNull TextView saveChangesText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.documentsTab = documentsTab;
    this.documentsTabIcon = documentsTabIcon;
    this.documentsTabText = documentsTabText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.mainTab = mainTab;
    this.mainTabIcon = mainTabIcon;
    this.mainTabText = mainTabText;
    this.navigateBackMenu = navigateBackMenu;
    this.photosTab = photosTab;
    this.photosTabIcon = photosTabIcon;
    this.photosTabText = photosTabText;
    this.profileSettingsViewPager = profileSettingsViewPager;
    this.saveChangesButton = saveChangesButton;
    this.saveChangesContainer = saveChangesContainer;
    this.saveChangesContainerShadow = saveChangesContainerShadow;
    this.saveChangesIcon = saveChangesIcon;
    this.saveChangesText = saveChangesText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsContainer = tabsContainer;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so that inflate returns the layout's own root. If
    // inflate attached the tree itself, it would return parent instead, and bind would look for
    // children from the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      // The tree is attached before bind runs. Because bind searches downward from root, the order
      // has no effect on which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error message below relies on that value.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw. Only a run where all 25 lookups succeed reaches the constructor.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException if a view with this id exists but has another type, which is a
      // different failure from a missing view.
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = (LinearLayout) rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.documentsTab;
      ConstraintLayout documentsTab = (ConstraintLayout) rootView.findViewById(id);
      if (documentsTab == null) {
        break missingId;
      }

      id = R.id.documentsTabIcon;
      ImageView documentsTabIcon = (ImageView) rootView.findViewById(id);
      if (documentsTabIcon == null) {
        break missingId;
      }

      id = R.id.documentsTabText;
      TextView documentsTabText = (TextView) rootView.findViewById(id);
      if (documentsTabText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = (ConstraintLayout) rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.mainTab;
      ConstraintLayout mainTab = (ConstraintLayout) rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.mainTabIcon;
      ImageView mainTabIcon = (ImageView) rootView.findViewById(id);
      if (mainTabIcon == null) {
        break missingId;
      }

      id = R.id.mainTabText;
      TextView mainTabText = (TextView) rootView.findViewById(id);
      if (mainTabText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = (LinearLayout) rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.photosTab;
      ConstraintLayout photosTab = (ConstraintLayout) rootView.findViewById(id);
      if (photosTab == null) {
        break missingId;
      }

      id = R.id.photosTabIcon;
      ImageView photosTabIcon = (ImageView) rootView.findViewById(id);
      if (photosTabIcon == null) {
        break missingId;
      }

      id = R.id.photosTabText;
      TextView photosTabText = (TextView) rootView.findViewById(id);
      if (photosTabText == null) {
        break missingId;
      }

      id = R.id.profileSettingsViewPager;
      ViewPager2 profileSettingsViewPager = (ViewPager2) rootView.findViewById(id);
      if (profileSettingsViewPager == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      ConstraintLayout saveChangesButton = (ConstraintLayout) rootView.findViewById(id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.saveChangesContainer;
      ConstraintLayout saveChangesContainer = (ConstraintLayout) rootView.findViewById(id);
      if (saveChangesContainer == null) {
        break missingId;
      }

      id = R.id.saveChangesContainerShadow;
      // No cast is needed because the field is declared as View.
      View saveChangesContainerShadow = rootView.findViewById(id);
      if (saveChangesContainerShadow == null) {
        break missingId;
      }

      id = R.id.saveChangesIcon;
      ImageView saveChangesIcon = (ImageView) rootView.findViewById(id);
      if (saveChangesIcon == null) {
        break missingId;
      }

      id = R.id.saveChangesText;
      TextView saveChangesText = (TextView) rootView.findViewById(id);
      if (saveChangesText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = (CustomSwipeToRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = (ConstraintLayout) rootView.findViewById(id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      ImageView toolbarBackground = (ImageView) rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView itself is cast here, so calling bind with a root that is not a ConstraintLayout
      // fails at this point, even after every child was found.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, content,
          createChatMenu, documentsTab, documentsTabIcon, documentsTabText, errorContainer,
          errorText, mainTab, mainTabIcon, mainTabText, navigateBackMenu, photosTab, photosTabIcon,
          photosTabText, profileSettingsViewPager, saveChangesButton, saveChangesContainer,
          saveChangesContainerShadow, saveChangesIcon, saveChangesText, swipeRefreshLayout,
          tabsContainer, toolbarBackground, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, if
    // mainTab is absent, the message ends in "id/mainTab". Lookups run in the order shown, so only
    // the first missing id is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
