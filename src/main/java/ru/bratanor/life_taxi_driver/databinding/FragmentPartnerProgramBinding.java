/*
 * Gives typed access to the twenty views of the partner-program layout. inflate builds the tree
 * from R.layout.fragment_partner_program and hands the root to bind. bind checks each id in
 * alphabetical order of id names and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it passes all views to the private constructor, which keeps them with the
 * root in final fields. Three tab groups (conditions, info, stats) each take a container, an icon
 * and a text view, looked up side by side in that order.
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

public final class FragmentPartnerProgramBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conditionsTab;

  @NonNull
  public final ImageView conditionsTabIcon;

  @NonNull
  public final TextView conditionsTabText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout infoTab;

  @NonNull
  public final ImageView infoTabIcon;

  @NonNull
  public final TextView infoTabText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final ViewPager2 partnerProgramViewPager;

  @NonNull
  public final ConstraintLayout statsTab;

  @NonNull
  public final ImageView statsTabIcon;

  @NonNull
  public final TextView statsTabText;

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

  /**
   * Arguments follow the same alphabetical order that bind passes them in. Several share a type,
   * such as the eight ConstraintLayout views, so swapping two would still compile but put views in
   * the wrong fields.
   */
  private FragmentPartnerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditionsTab, @NonNull ImageView conditionsTabIcon,
      @NonNull TextView conditionsTabText, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout errorContainer,
      @NonNull TextView errorText, @NonNull ConstraintLayout infoTab,
      @NonNull ImageView infoTabIcon, @NonNull TextView infoTabText,
      @NonNull LinearLayout navigateBackMenu, @NonNull ViewPager2 partnerProgramViewPager,
      @NonNull ConstraintLayout statsTab, @NonNull ImageView statsTabIcon,
      @NonNull TextView statsTabText, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabsContainer, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.conditionsTab = conditionsTab;
    this.conditionsTabIcon = conditionsTabIcon;
    this.conditionsTabText = conditionsTabText;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.infoTab = infoTab;
    this.infoTabIcon = infoTabIcon;
    this.infoTabText = infoTabText;
    this.navigateBackMenu = navigateBackMenu;
    this.partnerProgramViewPager = partnerProgramViewPager;
    this.statsTab = statsTab;
    this.statsTabIcon = statsTabIcon;
    this.statsTabText = statsTabText;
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
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root then gets no LayoutParams from a parent
    // and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Passing true would make LayoutInflater
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_partner_program, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and needs a non-null parent; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerProgramBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id just tried. This
    // lets the code after the block name exactly the first missing view.
    missingId: {
      id = R.id.conditionsTab;
      // findViewById also matches the root itself and returns the first view with this id. The
      // assignment casts to ConstraintLayout, so a view of another class here throws
      // ClassCastException.
      ConstraintLayout conditionsTab = rootView.findViewById(id);
      if (conditionsTab == null) {
        break missingId;
      }

      id = R.id.conditionsTabIcon;
      ImageView conditionsTabIcon = rootView.findViewById(id);
      if (conditionsTabIcon == null) {
        break missingId;
      }

      id = R.id.conditionsTabText;
      TextView conditionsTabText = rootView.findViewById(id);
      if (conditionsTabText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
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

      id = R.id.infoTab;
      ConstraintLayout infoTab = rootView.findViewById(id);
      if (infoTab == null) {
        break missingId;
      }

      id = R.id.infoTabIcon;
      ImageView infoTabIcon = rootView.findViewById(id);
      if (infoTabIcon == null) {
        break missingId;
      }

      id = R.id.infoTabText;
      TextView infoTabText = rootView.findViewById(id);
      if (infoTabText == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.partnerProgramViewPager;
      // A view under this id that is not a ViewPager2 fails the cast with ClassCastException
      // rather than a null result.
      ViewPager2 partnerProgramViewPager = rootView.findViewById(id);
      if (partnerProgramViewPager == null) {
        break missingId;
      }

      id = R.id.statsTab;
      ConstraintLayout statsTab = rootView.findViewById(id);
      if (statsTab == null) {
        break missingId;
      }

      id = R.id.statsTabIcon;
      ImageView statsTabIcon = rootView.findViewById(id);
      if (statsTabIcon == null) {
        break missingId;
      }

      id = R.id.statsTabText;
      TextView statsTabText = rootView.findViewById(id);
      if (statsTabText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup is cast to CustomSwipeToRefreshLayout, so the layout must use that class under
      // this id.
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = rootView.findViewById(id);
      if (tabsContainer == null) {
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

      // Reached only after all twenty lookups returned non-null. The root cast is the last check,
      // so a root of another type throws ClassCastException even when every child exists.
      return new FragmentPartnerProgramBinding((ConstraintLayout) rootView, conditionsTab,
          conditionsTabIcon, conditionsTabText, content, createChatMenu, errorContainer, errorText,
          infoTab, infoTabIcon, infoTabText, navigateBackMenu, partnerProgramViewPager, statsTab,
          statsTabIcon, statsTabText, swipeRefreshLayout, tabsContainer, toolbarBackground,
          toolbarContainer, toolbarTitle);
    }
    // If statsTabIcon were absent, the thirteen earlier lookups would succeed, the break would
    // leave id at R.id.statsTabIcon, and the message would end in
    // ru.bratanor.life_taxi_driver:id/statsTabIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
