/*
 * Collects typed references to the views of the fragment_shifts_list layout, so callers reach them
 * through fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root view straight
 * to bind. bind looks up thirty child views by resource id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first absent id aborts with a
 * NullPointerException naming that resource, and every field is final and set once.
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
 * Implementing ViewBinding lets generic code get the root through getRoot. Child views are public
 * final fields for direct access, while the root stays private and is reachable only through
 * getRoot.
 */
public final class FragmentShiftsListBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout. If the layout's root is any other
     * type, the cast throws ClassCastException, and it does so only after all thirty child lookups
     * have succeeded.
     */
    private final ConstraintLayout rootView;

    public final TextView activeShiftCarName;

    public final TextView activeShiftCarNameLabel;

    public final TextView activeShiftCarNumber;

    public final ConstraintLayout activeShiftContainer;

    public final TextView activeShiftDuration;

    public final TextView activeShiftDurationLabel;

    public final ImageView activeShiftImage;

    public final TextView activeShiftStart;

    public final TextView activeShiftStartLabel;

    public final TextView activeShiftTitle;

    public final LinearLayout createChatMenu;

    public final View futureShiftsIndicator;

    public final TextView futureShiftsTabTitle;

    public final LinearLayout navigateBackMenu;

    public final TextView noItemsText;

    public final View pastShiftsIndicator;

    public final TextView pastShiftsTabTitle;

    /**
     * Typed as ConstraintLayout rather than a button widget. The element with this id must
     * therefore be a ConstraintLayout or a subclass, or the assignment from findViewById in bind
     * throws ClassCastException.
     */
    public final ConstraintLayout shiftActionButton;

    public final ConstraintLayout shiftActionContainer;

    public final View shiftActionContainerShadow;

    public final ImageView shiftActionIcon;

    public final TextView shiftActionText;

    public final ConstraintLayout shiftsTabsContainer;

    public final ViewPager2 shiftsTabsViewPager;

    /**
     * Uses the app's own swipe-to-refresh class. The layout has to declare exactly this class or a
     * subclass for the lookup in bind to be assignable.
     */
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    public final View tabsBottomDividerFutureShifts;

    public final View tabsBottomDividerPastShifts;

    public final ImageView toolbarBackground;

    public final ConstraintLayout toolbarContainer;

    public final TextView toolbarTitle;

    /**
     * Private, so bind is the only way to get an instance, and each instance therefore holds a
     * non-null view in every field. The parameter order must match the argument order of the call
     * in bind, because many parameters share a type and a swap would still compile.
     */
    private FragmentShiftsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activeShiftCarName, @NonNull TextView activeShiftCarNameLabel,
            @NonNull TextView activeShiftCarNumber, @NonNull ConstraintLayout activeShiftContainer,
            @NonNull TextView activeShiftDuration, @NonNull TextView activeShiftDurationLabel,
            @NonNull ImageView activeShiftImage, @NonNull TextView activeShiftStart,
            @NonNull TextView activeShiftStartLabel, @NonNull TextView activeShiftTitle,
            @NonNull LinearLayout createChatMenu, @NonNull View futureShiftsIndicator,
            @NonNull TextView futureShiftsTabTitle, @NonNull LinearLayout navigateBackMenu,
            @NonNull TextView noItemsText, @NonNull View pastShiftsIndicator,
            @NonNull TextView pastShiftsTabTitle, @NonNull ConstraintLayout shiftActionButton,
            @NonNull ConstraintLayout shiftActionContainer,
            @NonNull View shiftActionContainerShadow, @NonNull ImageView shiftActionIcon,
            @NonNull TextView shiftActionText, @NonNull ConstraintLayout shiftsTabsContainer,
            @NonNull ViewPager2 shiftsTabsViewPager,
            @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull View tabsBottomDividerFutureShifts,
            @NonNull View tabsBottomDividerPastShifts, @NonNull ImageView toolbarBackground,
            @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.activeShiftCarName = activeShiftCarName;
        this.activeShiftCarNameLabel = activeShiftCarNameLabel;
        this.activeShiftCarNumber = activeShiftCarNumber;
        this.activeShiftContainer = activeShiftContainer;
        this.activeShiftDuration = activeShiftDuration;
        this.activeShiftDurationLabel = activeShiftDurationLabel;
        this.activeShiftImage = activeShiftImage;
        this.activeShiftStart = activeShiftStart;
        this.activeShiftStartLabel = activeShiftStartLabel;
        this.activeShiftTitle = activeShiftTitle;
        this.createChatMenu = createChatMenu;
        this.futureShiftsIndicator = futureShiftsIndicator;
        this.futureShiftsTabTitle = futureShiftsTabTitle;
        this.navigateBackMenu = navigateBackMenu;
        this.noItemsText = noItemsText;
        this.pastShiftsIndicator = pastShiftsIndicator;
        this.pastShiftsTabTitle = pastShiftsTabTitle;
        this.shiftActionButton = shiftActionButton;
        this.shiftActionContainer = shiftActionContainer;
        this.shiftActionContainerShadow = shiftActionContainerShadow;
        this.shiftActionIcon = shiftActionIcon;
        this.shiftActionText = shiftActionText;
        this.shiftsTabsContainer = shiftsTabsContainer;
        this.shiftsTabsViewPager = shiftsTabsViewPager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabsBottomDividerFutureShifts = tabsBottomDividerFutureShifts;
        this.tabsBottomDividerPastShifts = tabsBottomDividerPastShifts;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same root object on every call. It is the view to hand back from a fragment's
     * view-creation callback.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The view is not attached, and the inflater has no parent
     * from which to build the root's layout parameters.
     */
    @NonNull
    public static FragmentShiftsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShiftsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards. With true,
        // LayoutInflater returns the parent instead of the layout's root, and bind would then look
        // up ids and cast from the wrong view.
        View root = inflater.inflate(R.layout.fragment_shifts_list, parent, false);
        // attachToParent true needs a non-null parent. With a null parent, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view whose subtree carries the expected ids, not only on views
     * produced by inflate. Every id is required, with none optional.
     */
    @NonNull
    public static FragmentShiftsListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, with id still
        // holding the resource id that failed. The code after the block therefore runs only on
        // failure. For example, if both noItemsText and toolbarTitle are absent, only noItemsText
        // is reported, because its check comes first.
        missingId: {
            // findViewById searches rootView itself and its descendants. A view with a matching id
            // outside that subtree is not found and counts as missing.
            id = R.id.activeShiftCarName;
            TextView activeShiftCarName = rootView.findViewById(id);
            if (activeShiftCarName == null) {
                break missingId;
            }

            id = R.id.activeShiftCarNameLabel;
            TextView activeShiftCarNameLabel = rootView.findViewById(id);
            if (activeShiftCarNameLabel == null) {
                break missingId;
            }

            id = R.id.activeShiftCarNumber;
            TextView activeShiftCarNumber = rootView.findViewById(id);
            if (activeShiftCarNumber == null) {
                break missingId;
            }

            id = R.id.activeShiftContainer;
            ConstraintLayout activeShiftContainer = rootView.findViewById(id);
            if (activeShiftContainer == null) {
                break missingId;
            }

            id = R.id.activeShiftDuration;
            TextView activeShiftDuration = rootView.findViewById(id);
            if (activeShiftDuration == null) {
                break missingId;
            }

            id = R.id.activeShiftDurationLabel;
            TextView activeShiftDurationLabel = rootView.findViewById(id);
            if (activeShiftDurationLabel == null) {
                break missingId;
            }

            id = R.id.activeShiftImage;
            ImageView activeShiftImage = rootView.findViewById(id);
            if (activeShiftImage == null) {
                break missingId;
            }

            id = R.id.activeShiftStart;
            TextView activeShiftStart = rootView.findViewById(id);
            if (activeShiftStart == null) {
                break missingId;
            }

            id = R.id.activeShiftStartLabel;
            TextView activeShiftStartLabel = rootView.findViewById(id);
            if (activeShiftStartLabel == null) {
                break missingId;
            }

            id = R.id.activeShiftTitle;
            TextView activeShiftTitle = rootView.findViewById(id);
            if (activeShiftTitle == null) {
                break missingId;
            }

            id = R.id.createChatMenu;
            LinearLayout createChatMenu = rootView.findViewById(id);
            if (createChatMenu == null) {
                break missingId;
            }

            id = R.id.futureShiftsIndicator;
            View futureShiftsIndicator = rootView.findViewById(id);
            if (futureShiftsIndicator == null) {
                break missingId;
            }

            id = R.id.futureShiftsTabTitle;
            TextView futureShiftsTabTitle = rootView.findViewById(id);
            if (futureShiftsTabTitle == null) {
                break missingId;
            }

            id = R.id.navigateBackMenu;
            LinearLayout navigateBackMenu = rootView.findViewById(id);
            if (navigateBackMenu == null) {
                break missingId;
            }

            id = R.id.noItemsText;
            TextView noItemsText = rootView.findViewById(id);
            if (noItemsText == null) {
                break missingId;
            }

            id = R.id.pastShiftsIndicator;
            View pastShiftsIndicator = rootView.findViewById(id);
            if (pastShiftsIndicator == null) {
                break missingId;
            }

            id = R.id.pastShiftsTabTitle;
            TextView pastShiftsTabTitle = rootView.findViewById(id);
            if (pastShiftsTabTitle == null) {
                break missingId;
            }

            id = R.id.shiftActionButton;
            ConstraintLayout shiftActionButton = rootView.findViewById(id);
            if (shiftActionButton == null) {
                break missingId;
            }

            id = R.id.shiftActionContainer;
            ConstraintLayout shiftActionContainer = rootView.findViewById(id);
            if (shiftActionContainer == null) {
                break missingId;
            }

            id = R.id.shiftActionContainerShadow;
            View shiftActionContainerShadow = rootView.findViewById(id);
            if (shiftActionContainerShadow == null) {
                break missingId;
            }

            id = R.id.shiftActionIcon;
            ImageView shiftActionIcon = rootView.findViewById(id);
            if (shiftActionIcon == null) {
                break missingId;
            }

            id = R.id.shiftActionText;
            TextView shiftActionText = rootView.findViewById(id);
            if (shiftActionText == null) {
                break missingId;
            }

            id = R.id.shiftsTabsContainer;
            ConstraintLayout shiftsTabsContainer = rootView.findViewById(id);
            if (shiftsTabsContainer == null) {
                break missingId;
            }

            id = R.id.shiftsTabsViewPager;
            ViewPager2 shiftsTabsViewPager = rootView.findViewById(id);
            if (shiftsTabsViewPager == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // Unlike the plain View and TextView lookups, this assignment narrows to the custom
            // class. A different class found under this id fails here rather than at the null
            // check.
            CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabsBottomDividerFutureShifts;
            View tabsBottomDividerFutureShifts = rootView.findViewById(id);
            if (tabsBottomDividerFutureShifts == null) {
                break missingId;
            }

            id = R.id.tabsBottomDividerPastShifts;
            View tabsBottomDividerPastShifts = rootView.findViewById(id);
            if (tabsBottomDividerPastShifts == null) {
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

            // Reached only when all thirty lookups returned non-null. The cast of rootView happens
            // here, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view error.
            return new FragmentShiftsListBinding((ConstraintLayout) rootView, activeShiftCarName,
                    activeShiftCarNameLabel, activeShiftCarNumber, activeShiftContainer,
                    activeShiftDuration, activeShiftDurationLabel, activeShiftImage,
                    activeShiftStart, activeShiftStartLabel, activeShiftTitle, createChatMenu,
                    futureShiftsIndicator, futureShiftsTabTitle, navigateBackMenu, noItemsText,
                    pastShiftsIndicator, pastShiftsTabTitle, shiftActionButton, shiftActionContainer,
                    shiftActionContainerShadow, shiftActionIcon, shiftActionText, shiftsTabsContainer,
                    shiftsTabsViewPager, swipeRefreshLayout, tabsBottomDividerFutureShifts,
                    tabsBottomDividerPastShifts, toolbarBackground, toolbarContainer,
                    toolbarTitle);
        }
        // Turns the integer id that failed into its full resource name, in the form
        // package:id/entry, so the message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so bind's @NonNull return
        // holds. The message appends the resource name, for example "Missing required view with
        // ID: " followed by the name of toolbarTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
