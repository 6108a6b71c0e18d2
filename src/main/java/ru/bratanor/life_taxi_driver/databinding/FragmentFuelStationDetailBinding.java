/*
 * Binds the fuel station detail layout to typed view references. inflate builds the tree from
 * R.layout.fragment_fuel_station_detail and hands it to bind. bind finds each required child by id
 * and either returns one holder or throws, naming the first id it could not find. Callers reach
 * the toolbar, the active-order banner, the progress markers, the stages pager and the refresh
 * wrapper through the public final fields, and reach the whole tree through getRoot.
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

public final class FragmentFuelStationDetailBinding implements ViewBinding {
    /**
     * The inflated top-level view, filled by bind's cast of the view it was given and exposed only
     * through getRoot to meet the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout activeOrderContainer;

    @NonNull
    public final ImageView activeOrderIcon;

    @NonNull
    public final TextView activeOrderText;

    @NonNull
    public final LinearLayout createChatMenu;

    @NonNull
    public final LinearLayout navigateBackMenu;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final View progressFirstStage;

    @NonNull
    public final View progressLastStage;

    @NonNull
    public final ViewPager2 stagesViewPager;

    @NonNull
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ImageView toolbarBackground;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so instances come only from bind; several parameters share a type (three
     * ConstraintLayouts, three LinearLayouts), so a swapped argument in bind would compile yet
     * wire the wrong view.
     */
    private FragmentFuelStationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activeOrderContainer, @NonNull ImageView activeOrderIcon,
            @NonNull TextView activeOrderText, @NonNull LinearLayout createChatMenu,
            @NonNull LinearLayout navigateBackMenu, @NonNull LinearLayout progressContainer,
            @NonNull View progressFirstStage, @NonNull View progressLastStage,
            @NonNull ViewPager2 stagesViewPager,
            @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.activeOrderContainer = activeOrderContainer;
        this.activeOrderIcon = activeOrderIcon;
        this.activeOrderText = activeOrderText;
        this.createChatMenu = createChatMenu;
        this.navigateBackMenu = navigateBackMenu;
        this.progressContainer = progressContainer;
        this.progressFirstStage = progressFirstStage;
        this.progressLastStage = progressLastStage;
        this.stagesViewPager = stagesViewPager;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root's layout_width and layout_height get no
     * container to turn them into layout params.
     */
    @NonNull
    public static FragmentFuelStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving parent to LayoutInflater.inflate while never attaching there lets the root get layout
     * params suited to parent; attachment happens through addView only when asked, so the returned
     * binding wraps the same tree either way.
     */
    @NonNull
    public static FragmentFuelStationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuel_station_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for all thirteen required children and returns a
     * binding only when every one is present.
     */
    @NonNull
    public static FragmentFuelStationDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so on any break it still holds the view that
            // failed; lookups follow alphabetical field order, so if both stagesViewPager and
            // toolbarTitle are absent, stagesViewPager is the one reported.
            id = R.id.activeOrderContainer;
            ConstraintLayout activeOrderContainer = rootView.findViewById(id);
            if (activeOrderContainer == null) {
                break missingId;
            }

            id = R.id.activeOrderIcon;
            ImageView activeOrderIcon = rootView.findViewById(id);
            if (activeOrderIcon == null) {
                break missingId;
            }

            id = R.id.activeOrderText;
            TextView activeOrderText = rootView.findViewById(id);
            if (activeOrderText == null) {
                break missingId;
            }

            id = R.id.createChatMenu;
            LinearLayout createChatMenu = rootView.findViewById(id);
            if (createChatMenu == null) {
                break missingId;
            }

            id = R.id.navigateBackMenu;
            LinearLayout navigateBackMenu = rootView.findViewById(id);
            if (navigateBackMenu == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            LinearLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressFirstStage;
            View progressFirstStage = rootView.findViewById(id);
            if (progressFirstStage == null) {
                break missingId;
            }

            id = R.id.progressLastStage;
            View progressLastStage = rootView.findViewById(id);
            if (progressLastStage == null) {
                break missingId;
            }

            id = R.id.stagesViewPager;
            ViewPager2 stagesViewPager = rootView.findViewById(id);
            if (stagesViewPager == null) {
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

            // Reached only when all lookups succeeded; the cast still throws ClassCastException if
            // rootView itself is not a ConstraintLayout.
            return new FragmentFuelStationDetailBinding((ConstraintLayout) rootView,
                    activeOrderContainer, activeOrderIcon, activeOrderText, createChatMenu,
                    navigateBackMenu, progressContainer, progressFirstStage, progressLastStage,
                    stagesViewPager, swipeRefreshLayout, toolbarBackground, toolbarContainer,
                    toolbarTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so an absent
        // toolbarTitle yields a message ending in :id/toolbarTitle, and the mismatch shows up at
        // bind time instead of at a later field access.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
