/*
 * Holds typed references to the views of the fragment_park_user_detail layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind, which looks up 52 child ids one after another and passes the results
 * to the private constructor. bind returns a binding only when every lookup succeeds; the first id
 * it cannot find ends the search and is reported in a NullPointerException. The object keeps no
 * state beyond these final view references, which are set once and never reassigned, and getRoot
 * exposes the top ConstraintLayout.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other public member is
 * either a view field or a static factory. All 53 fields are final and assigned once in the
 * constructor, so a binding always points at the same views for its whole life, and a fresh
 * inflate or bind call is needed to get references to a new view tree.
 */
public final class FragmentParkUserDetailBinding implements ViewBinding {
    /**
     * The top view of the tree, kept private and exposed only through getRoot. It is the exact
     * object bind received, not a child looked up by id, so it is the one view here that needs no
     * R.id entry.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here on refers to the view bind found for the matching R.id, searched
     * from the root down. Fields, constructor parameters and lookups all follow the same
     * alphabetical order of ids, which keeps the three lists easy to compare when a view is added
     * or removed.
     */
    @NonNull
    public final ConstraintLayout accessDeniedContainer;

    @NonNull
    public final TextView accessDeniedText;

    /**
     * Only the reference is held; this class sets no adapter or layout manager on the list, so it
     * shows nothing until other code configures it.
     */
    @NonNull
    public final RecyclerView accountsRecycler;

    @NonNull
    public final TextView announcementAuthor;

    @NonNull
    public final ConstraintLayout announcementContainer;

    @NonNull
    public final TextView announcementCreatedDate;

    @NonNull
    public final LinearLayout announcementDetail;

    @NonNull
    public final TextView announcementTitle;

    @NonNull
    public final ConstraintLayout availableBalanceContainer;

    @NonNull
    public final TextView availableBalanceDailyLimitLabel;

    @NonNull
    public final LinearLayout availableBalanceDailyLimitLayout;

    @NonNull
    public final TextView availableBalanceDailyLimitValue;

    @NonNull
    public final TextView availableBalanceDailyPaidLabel;

    @NonNull
    public final LinearLayout availableBalanceDailyPaidLayout;

    @NonNull
    public final TextView availableBalanceDailyPaidValue;

    @NonNull
    public final ImageView availableBalanceIcon;

    @NonNull
    public final LinearLayout availableBalanceLayout;

    @NonNull
    public final TextView availableBalanceText;

    @NonNull
    public final TextView availableBalanceUpdate;

    @NonNull
    public final ConstraintLayout bannersContainer;

    /**
     * Like the list above, the pager is only referenced here; no adapter or page callback is
     * attached by this class.
     */
    @NonNull
    public final ViewPager2 bannersViewPager;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final LinearLayout createChatMenu;

    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ConstraintLayout fuelButton;

    @NonNull
    public final ImageView fuelButtonIcon;

    @NonNull
    public final TextView fuelButtonText;

    @NonNull
    public final TextView generalBalanceBlocked;

    @NonNull
    public final ConstraintLayout generalBalanceContainer;

    @NonNull
    public final TextView generalBalanceHold;

    @NonNull
    public final LinearLayout generalBalanceLayout;

    @NonNull
    public final TextView generalBalanceText;

    @NonNull
    public final TextView generalBalanceUpdate;

    /**
     * Typed as plain View, so only View methods are available without a cast, and bind accepts any
     * view class the layout uses for this id.
     */
    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final LinearLayout navigateBackMenu;

    @NonNull
    public final ConstraintLayout payoutAndFuelLayout;

    @NonNull
    public final ConstraintLayout payoutButton;

    @NonNull
    public final ImageView payoutButtonIcon;

    @NonNull
    public final TextView payoutButtonText;

    @NonNull
    public final TextView payoutMessage;

    @NonNull
    public final ConstraintLayout payoutMessageContainer;

    @NonNull
    public final ConstraintLayout replenishBalanceButton;

    @NonNull
    public final ImageView replenishBalanceIcon;

    @NonNull
    public final TextView replenishBalanceText;

    @NonNull
    public final HorizontalScrollView storiesBannersScrollView;

    /**
     * A project view class rather than a platform one, so the layout must declare this class, or a
     * subclass of it, at this id; any other class makes bind fail with a ClassCastException when
     * the lookup result is assigned.
     */
    @NonNull
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView toolbarBackground;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Typed as plain View like horizontalDivider, so any view class at this id is accepted.
     */
    @NonNull
    public final View verticalDivider;

    /**
     * Private, so bind is the only way to build a binding. Many parameters share a type, for
     * example over twenty are TextView, so swapping two of them in the call from bind would still
     * compile but would wire each field to the other's view; the argument order there must match
     * this list exactly.
     */
    private FragmentParkUserDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accessDeniedContainer, @NonNull TextView accessDeniedText,
            @NonNull RecyclerView accountsRecycler, @NonNull TextView announcementAuthor,
            @NonNull ConstraintLayout announcementContainer,
            @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
            @NonNull TextView announcementTitle, @NonNull ConstraintLayout availableBalanceContainer,
            @NonNull TextView availableBalanceDailyLimitLabel,
            @NonNull LinearLayout availableBalanceDailyLimitLayout,
            @NonNull TextView availableBalanceDailyLimitValue,
            @NonNull TextView availableBalanceDailyPaidLabel,
            @NonNull LinearLayout availableBalanceDailyPaidLayout,
            @NonNull TextView availableBalanceDailyPaidValue,
            @NonNull ImageView availableBalanceIcon, @NonNull LinearLayout availableBalanceLayout,
            @NonNull TextView availableBalanceText, @NonNull TextView availableBalanceUpdate,
            @NonNull ConstraintLayout bannersContainer, @NonNull ViewPager2 bannersViewPager,
            @NonNull ConstraintLayout content, @NonNull NestedScrollView contentScrollView,
            @NonNull LinearLayout createChatMenu, @NonNull ConstraintLayout errorContainer,
            @NonNull TextView errorText, @NonNull ConstraintLayout fuelButton,
            @NonNull ImageView fuelButtonIcon, @NonNull TextView fuelButtonText,
            @NonNull TextView generalBalanceBlocked,
            @NonNull ConstraintLayout generalBalanceContainer, @NonNull TextView generalBalanceHold,
            @NonNull LinearLayout generalBalanceLayout, @NonNull TextView generalBalanceText,
            @NonNull TextView generalBalanceUpdate, @NonNull View horizontalDivider,
            @NonNull LinearLayout navigateBackMenu,
            @NonNull ConstraintLayout payoutAndFuelLayout,
            @NonNull ConstraintLayout payoutButton, @NonNull ImageView payoutButtonIcon,
            @NonNull TextView payoutButtonText, @NonNull TextView payoutMessage,
            @NonNull ConstraintLayout payoutMessageContainer,
            @NonNull ConstraintLayout replenishBalanceButton,
            @NonNull ImageView replenishBalanceIcon, @NonNull TextView replenishBalanceText,
            @NonNull HorizontalScrollView storiesBannersScrollView,
            @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
            @NonNull TextView toolbarTitle, @NonNull View verticalDivider) {
        // Stores the same root object bind was given, the one view not found by id.
        this.rootView = rootView;
        // Plain assignments in parameter order with no null checks, because bind has already
        // stopped on any view it could not find before calling this constructor.
        this.accessDeniedContainer = accessDeniedContainer;
        this.accessDeniedText = accessDeniedText;
        this.accountsRecycler = accountsRecycler;
        this.announcementAuthor = announcementAuthor;
        this.announcementContainer = announcementContainer;
        this.announcementCreatedDate = announcementCreatedDate;
        this.announcementDetail = announcementDetail;
        this.announcementTitle = announcementTitle;
        this.availableBalanceContainer = availableBalanceContainer;
        this.availableBalanceDailyLimitLabel = availableBalanceDailyLimitLabel;
        this.availableBalanceDailyLimitLayout = availableBalanceDailyLimitLayout;
        this.availableBalanceDailyLimitValue = availableBalanceDailyLimitValue;
        this.availableBalanceDailyPaidLabel = availableBalanceDailyPaidLabel;
        this.availableBalanceDailyPaidLayout = availableBalanceDailyPaidLayout;
        this.availableBalanceDailyPaidValue = availableBalanceDailyPaidValue;
        this.availableBalanceIcon = availableBalanceIcon;
        this.availableBalanceLayout = availableBalanceLayout;
        this.availableBalanceText = availableBalanceText;
        this.availableBalanceUpdate = availableBalanceUpdate;
        this.bannersContainer = bannersContainer;
        this.bannersViewPager = bannersViewPager;
        this.content = content;
        this.contentScrollView = contentScrollView;
        this.createChatMenu = createChatMenu;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.fuelButton = fuelButton;
        this.fuelButtonIcon = fuelButtonIcon;
        this.fuelButtonText = fuelButtonText;
        this.generalBalanceBlocked = generalBalanceBlocked;
        this.generalBalanceContainer = generalBalanceContainer;
        this.generalBalanceHold = generalBalanceHold;
        this.generalBalanceLayout = generalBalanceLayout;
        this.generalBalanceText = generalBalanceText;
        this.generalBalanceUpdate = generalBalanceUpdate;
        this.horizontalDivider = horizontalDivider;
        this.navigateBackMenu = navigateBackMenu;
        this.payoutAndFuelLayout = payoutAndFuelLayout;
        this.payoutButton = payoutButton;
        this.payoutButtonIcon = payoutButtonIcon;
        this.payoutButtonText = payoutButtonText;
        this.payoutMessage = payoutMessage;
        this.payoutMessageContainer = payoutMessageContainer;
        this.replenishBalanceButton = replenishBalanceButton;
        this.replenishBalanceIcon = replenishBalanceIcon;
        this.replenishBalanceText = replenishBalanceText;
        this.storiesBannersScrollView = storiesBannersScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
        this.verticalDivider = verticalDivider;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the
     * layout-specific type without a cast. Each call returns the same stored instance, never a new
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
     * LayoutParams from the layout's root attributes, so the returned root carries none until the
     * caller adds it to a container.
     */
    @NonNull
    public static FragmentParkUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater create LayoutParams that match that parent's type,
     * whether or not the root is attached to it.
     */
    @NonNull
    public static FragmentParkUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when attachToParent is true. With attachToRoot set,
        // LayoutInflater returns the parent rather than the inflated root, so bind would receive
        // the wrong view and its ConstraintLayout cast and lookups would apply to the parent.
        View root = inflater.inflate(R.layout.fragment_park_user_detail, parent, false);
        // Attaching is done by hand after inflation so that root stays the layout's own top view.
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw a NullPointerException if the inflated layout lacks any expected id; the
        // root is already added to the parent by this point when attachToParent is true.
        return bind(root);
    }

    /**
     * Can also wrap a view tree inflated elsewhere. Preconditions: rootView must itself be a
     * ConstraintLayout, and it must contain a view for each of the 52 ids below, each of a class
     * assignable to the field's type. The result is never null; a missing id throws instead.
     */
    @NonNull
    public static FragmentParkUserDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is declared outside the labelled block so it still holds the last id tried after a
        // break, which the code after the block needs to name the missing view. Each id is stored
        // before its lookup for the same reason.
        missingId: {
            // First of 52 lookups, run in a fixed order. If several views are missing, only the
            // earliest in this order is reported; for example, with both payoutButton and
            // toolbarTitle absent, the search breaks at payoutButton and never reaches
            // toolbarTitle.
            id = R.id.accessDeniedContainer;
            // findViewById returns a generic type inferred from the variable, so a view of the
            // wrong class at this id throws a ClassCastException on assignment rather than
            // yielding null. The null check below catches only ids with no view at all.
            ConstraintLayout accessDeniedContainer = rootView.findViewById(id);
            if (accessDeniedContainer == null) {
                break missingId;
            }

            id = R.id.accessDeniedText;
            TextView accessDeniedText = rootView.findViewById(id);
            if (accessDeniedText == null) {
                break missingId;
            }

            // The same type rule holds for every lookup: here the view must be a RecyclerView or a
            // subclass of it.
            id = R.id.accountsRecycler;
            RecyclerView accountsRecycler = rootView.findViewById(id);
            if (accountsRecycler == null) {
                break missingId;
            }

            id = R.id.announcementAuthor;
            TextView announcementAuthor = rootView.findViewById(id);
            if (announcementAuthor == null) {
                break missingId;
            }

            id = R.id.announcementContainer;
            ConstraintLayout announcementContainer = rootView.findViewById(id);
            if (announcementContainer == null) {
                break missingId;
            }

            id = R.id.announcementCreatedDate;
            TextView announcementCreatedDate = rootView.findViewById(id);
            if (announcementCreatedDate == null) {
                break missingId;
            }

            id = R.id.announcementDetail;
            LinearLayout announcementDetail = rootView.findViewById(id);
            if (announcementDetail == null) {
                break missingId;
            }

            id = R.id.announcementTitle;
            TextView announcementTitle = rootView.findViewById(id);
            if (announcementTitle == null) {
                break missingId;
            }

            id = R.id.availableBalanceContainer;
            ConstraintLayout availableBalanceContainer = rootView.findViewById(id);
            if (availableBalanceContainer == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyLimitLabel;
            TextView availableBalanceDailyLimitLabel = rootView.findViewById(id);
            if (availableBalanceDailyLimitLabel == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyLimitLayout;
            LinearLayout availableBalanceDailyLimitLayout = rootView.findViewById(id);
            if (availableBalanceDailyLimitLayout == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyLimitValue;
            TextView availableBalanceDailyLimitValue = rootView.findViewById(id);
            if (availableBalanceDailyLimitValue == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyPaidLabel;
            TextView availableBalanceDailyPaidLabel = rootView.findViewById(id);
            if (availableBalanceDailyPaidLabel == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyPaidLayout;
            LinearLayout availableBalanceDailyPaidLayout = rootView.findViewById(id);
            if (availableBalanceDailyPaidLayout == null) {
                break missingId;
            }

            id = R.id.availableBalanceDailyPaidValue;
            TextView availableBalanceDailyPaidValue = rootView.findViewById(id);
            if (availableBalanceDailyPaidValue == null) {
                break missingId;
            }

            id = R.id.availableBalanceIcon;
            ImageView availableBalanceIcon = rootView.findViewById(id);
            if (availableBalanceIcon == null) {
                break missingId;
            }

            id = R.id.availableBalanceLayout;
            LinearLayout availableBalanceLayout = rootView.findViewById(id);
            if (availableBalanceLayout == null) {
                break missingId;
            }

            id = R.id.availableBalanceText;
            TextView availableBalanceText = rootView.findViewById(id);
            if (availableBalanceText == null) {
                break missingId;
            }

            id = R.id.availableBalanceUpdate;
            TextView availableBalanceUpdate = rootView.findViewById(id);
            if (availableBalanceUpdate == null) {
                break missingId;
            }

            id = R.id.bannersContainer;
            ConstraintLayout bannersContainer = rootView.findViewById(id);
            if (bannersContainer == null) {
                break missingId;
            }

            // A ViewPager2 is expected at this id; any other class at this id fails with a
            // ClassCastException, not the missing-view error.
            id = R.id.bannersViewPager;
            ViewPager2 bannersViewPager = rootView.findViewById(id);
            if (bannersViewPager == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentScrollView;
            NestedScrollView contentScrollView = rootView.findViewById(id);
            if (contentScrollView == null) {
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

            id = R.id.fuelButton;
            ConstraintLayout fuelButton = rootView.findViewById(id);
            if (fuelButton == null) {
                break missingId;
            }

            id = R.id.fuelButtonIcon;
            ImageView fuelButtonIcon = rootView.findViewById(id);
            if (fuelButtonIcon == null) {
                break missingId;
            }

            id = R.id.fuelButtonText;
            TextView fuelButtonText = rootView.findViewById(id);
            if (fuelButtonText == null) {
                break missingId;
            }

            id = R.id.generalBalanceBlocked;
            TextView generalBalanceBlocked = rootView.findViewById(id);
            if (generalBalanceBlocked == null) {
                break missingId;
            }

            id = R.id.generalBalanceContainer;
            ConstraintLayout generalBalanceContainer = rootView.findViewById(id);
            if (generalBalanceContainer == null) {
                break missingId;
            }

            id = R.id.generalBalanceHold;
            TextView generalBalanceHold = rootView.findViewById(id);
            if (generalBalanceHold == null) {
                break missingId;
            }

            id = R.id.generalBalanceLayout;
            LinearLayout generalBalanceLayout = rootView.findViewById(id);
            if (generalBalanceLayout == null) {
                break missingId;
            }

            id = R.id.generalBalanceText;
            TextView generalBalanceText = rootView.findViewById(id);
            if (generalBalanceText == null) {
                break missingId;
            }

            id = R.id.generalBalanceUpdate;
            TextView generalBalanceUpdate = rootView.findViewById(id);
            if (generalBalanceUpdate == null) {
                break missingId;
            }

            // Declared as View, so this lookup can only fail by the id being absent, never by a
            // class mismatch.
            id = R.id.horizontalDivider;
            View horizontalDivider = rootView.findViewById(id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.navigateBackMenu;
            LinearLayout navigateBackMenu = rootView.findViewById(id);
            if (navigateBackMenu == null) {
                break missingId;
            }

            id = R.id.payoutAndFuelLayout;
            ConstraintLayout payoutAndFuelLayout = rootView.findViewById(id);
            if (payoutAndFuelLayout == null) {
                break missingId;
            }

            // Worked trace: if the layout has no payoutButton, id becomes R.id.payoutButton here,
            // the null check breaks out of the block, the remaining lookups are skipped, and the
            // exception message names payoutButton.
            id = R.id.payoutButton;
            ConstraintLayout payoutButton = rootView.findViewById(id);
            if (payoutButton == null) {
                break missingId;
            }

            id = R.id.payoutButtonIcon;
            ImageView payoutButtonIcon = rootView.findViewById(id);
            if (payoutButtonIcon == null) {
                break missingId;
            }

            id = R.id.payoutButtonText;
            TextView payoutButtonText = rootView.findViewById(id);
            if (payoutButtonText == null) {
                break missingId;
            }

            id = R.id.payoutMessage;
            TextView payoutMessage = rootView.findViewById(id);
            if (payoutMessage == null) {
                break missingId;
            }

            id = R.id.payoutMessageContainer;
            ConstraintLayout payoutMessageContainer = rootView.findViewById(id);
            if (payoutMessageContainer == null) {
                break missingId;
            }

            id = R.id.replenishBalanceButton;
            ConstraintLayout replenishBalanceButton = rootView.findViewById(id);
            if (replenishBalanceButton == null) {
                break missingId;
            }

            id = R.id.replenishBalanceIcon;
            ImageView replenishBalanceIcon = rootView.findViewById(id);
            if (replenishBalanceIcon == null) {
                break missingId;
            }

            id = R.id.replenishBalanceText;
            TextView replenishBalanceText = rootView.findViewById(id);
            if (replenishBalanceText == null) {
                break missingId;
            }

            id = R.id.storiesBannersScrollView;
            HorizontalScrollView storiesBannersScrollView = rootView.findViewById(id);
            if (storiesBannersScrollView == null) {
                break missingId;
            }

            // Requires the project's CustomSwipeToRefreshLayout type at this id; a platform
            // refresh layout in its place would fail the assignment with a ClassCastException.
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

            // Last lookup; getting past its null check means all 52 views were found and the
            // binding can be built.
            id = R.id.verticalDivider;
            View verticalDivider = rootView.findViewById(id);
            if (verticalDivider == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other class throws a
            // ClassCastException here even though all 52 children were found.
            return new FragmentParkUserDetailBinding((ConstraintLayout) rootView, accessDeniedContainer,
                    accessDeniedText, accountsRecycler, announcementAuthor, announcementContainer,
                    announcementCreatedDate, announcementDetail, announcementTitle,
                    availableBalanceContainer, availableBalanceDailyLimitLabel,
                    availableBalanceDailyLimitLayout, availableBalanceDailyLimitValue,
                    availableBalanceDailyPaidLabel, availableBalanceDailyPaidLayout,
                    availableBalanceDailyPaidValue, availableBalanceIcon, availableBalanceLayout,
                    availableBalanceText, availableBalanceUpdate, bannersContainer, bannersViewPager,
                    content, contentScrollView, createChatMenu, errorContainer, errorText,
                    fuelButton, fuelButtonIcon, fuelButtonText, generalBalanceBlocked,
                    generalBalanceContainer, generalBalanceHold, generalBalanceLayout,
                    generalBalanceText, generalBalanceUpdate, horizontalDivider, navigateBackMenu,
                    payoutAndFuelLayout, payoutButton, payoutButtonIcon, payoutButtonText,
                    payoutMessage, payoutMessageContainer, replenishBalanceButton,
                    replenishBalanceIcon, replenishBalanceText, storiesBannersScrollView,
                    swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle,
                    verticalDivider);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // getResourceName turns it into the full package:type/entry form, so for toolbarTitle the
        // message ends in id/toolbarTitle rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so every binding bind returns has all 52 fields set;
        // callers never need to null-check a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
