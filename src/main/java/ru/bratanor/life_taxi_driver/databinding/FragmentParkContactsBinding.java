/*
 * Gives typed access to the 22 child views of the park contacts layout: recyclers, dividers, the
 * error area, the personal manager block and the toolbar. Either inflate method creates the layout
 * and passes its root to bind. bind resolves each id in turn, stopping at the first one that is
 * missing. On success it casts the root to ConstraintLayout and fills the private constructor. The
 * binding only references views owned by the inflated tree and keeps no state of its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Instances exist only through bind, so a caller holding one knows every field is non-null and
 * belongs to the tree returned by getRoot.
 */
public final class FragmentParkContactsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout createChatMenu;

  /**
   * Divider fields are plain View, so only View methods such as setVisibility are available on
   * them without a cast.
   */
  @NonNull
  public final View emailsDivider;

  /**
   * bind sets neither an adapter nor anything else on this or the other three recyclers; whatever
   * fills them must be attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView emailsRecycler;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout navigateBackMenu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout personalManagerContainer;

  @NonNull
  public final TextView personalManagerLabel;

  @NonNull
  public final TextView personalManagerName;

  @NonNull
  public final TextView personalManagerPhone;

  @NonNull
  public final LinearLayout personalManagerPhoneContainer;

  @NonNull
  public final View phonesDivider;

  @NonNull
  public final RecyclerView phonesRecycler;

  /**
   * The field type must match the class declared in the layout under this id, or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView telegramsRecycler;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View whatsappDivider;

  @NonNull
  public final RecyclerView whatsappRecycler;

  /**
   * Does no checking itself; bind has already confirmed that every reference is non-null before
   * calling it.
   */
  private FragmentParkContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout createChatMenu,
      @NonNull View emailsDivider, @NonNull RecyclerView emailsRecycler,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull LinearLayout navigateBackMenu, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout personalManagerContainer, @NonNull TextView personalManagerLabel,
      @NonNull TextView personalManagerName, @NonNull TextView personalManagerPhone,
      @NonNull LinearLayout personalManagerPhoneContainer, @NonNull View phonesDivider,
      @NonNull RecyclerView phonesRecycler, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView telegramsRecycler, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull View whatsappDivider, @NonNull RecyclerView whatsappRecycler) {
    this.rootView = rootView;
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.emailsDivider = emailsDivider;
    this.emailsRecycler = emailsRecycler;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.navigateBackMenu = navigateBackMenu;
    this.nestedScrollView = nestedScrollView;
    this.personalManagerContainer = personalManagerContainer;
    this.personalManagerLabel = personalManagerLabel;
    this.personalManagerName = personalManagerName;
    this.personalManagerPhone = personalManagerPhone;
    this.personalManagerPhoneContainer = personalManagerPhoneContainer;
    this.phonesDivider = phonesDivider;
    this.phonesRecycler = phonesRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.telegramsRecycler = telegramsRecycler;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.whatsappDivider = whatsappDivider;
    this.whatsappRecycler = whatsappRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not converted into layout
   * params.
   */
  @NonNull
  public static FragmentParkContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params from its XML
    // attributes, yet returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_park_contacts, parent, false);
    // Attaching happens separately here, so passing true with a null parent fails when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout; the cast happens only after all 22 lookups
   * succeed.
   */
  @NonNull
  public static FragmentParkContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first view not
    // found; views after it are not checked.
    missingId: {
      id = R.id.content;
      // findViewById looks in the root and all its descendants, and the assignment casts the
      // result, so a wrong view class throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.emailsDivider;
      View emailsDivider = rootView.findViewById(id);
      if (emailsDivider == null) {
        break missingId;
      }

      id = R.id.emailsRecycler;
      RecyclerView emailsRecycler = rootView.findViewById(id);
      if (emailsRecycler == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Example: if the layout lacked personalManagerContainer, the first eight checks pass, id is
      // set to R.id.personalManagerContainer, the check breaks out, and the message names that
      // id's resource.
      id = R.id.personalManagerContainer;
      ConstraintLayout personalManagerContainer = rootView.findViewById(id);
      if (personalManagerContainer == null) {
        break missingId;
      }

      id = R.id.personalManagerLabel;
      TextView personalManagerLabel = rootView.findViewById(id);
      if (personalManagerLabel == null) {
        break missingId;
      }

      id = R.id.personalManagerName;
      TextView personalManagerName = rootView.findViewById(id);
      if (personalManagerName == null) {
        break missingId;
      }

      id = R.id.personalManagerPhone;
      TextView personalManagerPhone = rootView.findViewById(id);
      if (personalManagerPhone == null) {
        break missingId;
      }

      id = R.id.personalManagerPhoneContainer;
      LinearLayout personalManagerPhoneContainer = rootView.findViewById(id);
      if (personalManagerPhoneContainer == null) {
        break missingId;
      }

      id = R.id.phonesDivider;
      View phonesDivider = rootView.findViewById(id);
      if (phonesDivider == null) {
        break missingId;
      }

      id = R.id.phonesRecycler;
      RecyclerView phonesRecycler = rootView.findViewById(id);
      if (phonesRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.telegramsRecycler;
      RecyclerView telegramsRecycler = rootView.findViewById(id);
      if (telegramsRecycler == null) {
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

      id = R.id.whatsappDivider;
      View whatsappDivider = rootView.findViewById(id);
      if (whatsappDivider == null) {
        break missingId;
      }

      id = R.id.whatsappRecycler;
      RecyclerView whatsappRecycler = rootView.findViewById(id);
      if (whatsappRecycler == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several parameters share a type, such
      // as RecyclerView and View, so a swap would compile and bind the wrong views.
      return new FragmentParkContactsBinding((ConstraintLayout) rootView, content, createChatMenu,
          emailsDivider, emailsRecycler, errorContainer, errorText, navigateBackMenu,
          nestedScrollView, personalManagerContainer, personalManagerLabel, personalManagerName,
          personalManagerPhone, personalManagerPhoneContainer, phonesDivider, phonesRecycler,
          swipeRefreshLayout, telegramsRecycler, toolbarBackground, toolbarContainer, toolbarTitle,
          whatsappDivider, whatsappRecycler);
    }
    // Only a break reaches here; the numeric id is converted to its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return and reports which view the layout is missing at the
    // moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
