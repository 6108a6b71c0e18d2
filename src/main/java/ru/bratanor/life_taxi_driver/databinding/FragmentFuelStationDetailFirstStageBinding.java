/*
 * Binds the first-stage page of the fuel station detail screen to typed view references. inflate
 * builds the tree from R.layout.fragment_fuel_station_detail_first_stage and passes it to bind,
 * which resolves each required child by id and either returns one holder or throws naming the
 * first missing id. Callers reach the address row, the column and fuel lists, the pistol action
 * control and the next button through the public final fields.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class FragmentFuelStationDetailFirstStageBinding implements ViewBinding {
    /**
     * The top-level view handed to bind, cast to ConstraintLayout there and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and assigned once; bind constructs only after every lookup
     * succeeded, so none is null on a returned instance.
     */
    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final TextView columnLabel;

    @NonNull
    public final RecyclerView columnRecycler;

    @NonNull
    public final TextView fuelLabel;

    @NonNull
    public final RecyclerView fuelRecycler;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final ConstraintLayout pistolActionContainer;

    @NonNull
    public final ImageView pistolActionIcon;

    @NonNull
    public final TextView pistolActionText;

    /**
     * Distinct from rootView although both are ConstraintLayouts: this one is a descendant found
     * under the id scroll_container_view, whose snake_case name maps to this camelCase field.
     */
    @NonNull
    public final ConstraintLayout scrollContainerView;

    /**
     * Private, so only bind creates instances; with five TextView and two RecyclerView parameters,
     * swapping arguments in bind would compile yet bind, say, columnRecycler to the fuel list.
     */
    private FragmentFuelStationDetailFirstStageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView address, @NonNull ImageView addressIcon,
            @NonNull TextView columnLabel, @NonNull RecyclerView columnRecycler,
            @NonNull TextView fuelLabel, @NonNull RecyclerView fuelRecycler,
            @NonNull TextView nextButton, @NonNull ConstraintLayout pistolActionContainer,
            @NonNull ImageView pistolActionIcon, @NonNull TextView pistolActionText,
            @NonNull ConstraintLayout scrollContainerView) {
        this.rootView = rootView;
        this.address = address;
        this.addressIcon = addressIcon;
        this.columnLabel = columnLabel;
        this.columnRecycler = columnRecycler;
        this.fuelLabel = fuelLabel;
        this.fuelRecycler = fuelRecycler;
        this.nextButton = nextButton;
        this.pistolActionContainer = pistolActionContainer;
        this.pistolActionIcon = pistolActionIcon;
        this.pistolActionText = pistolActionText;
        this.scrollContainerView = scrollContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelStationDetailFirstStageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to inflate only so the root gets matching layout params; attaching is left
     * to the addView below and happens only when attachToParent is true.
     */
    @NonNull
    public static FragmentFuelStationDetailFirstStageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuel_station_detail_first_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all eleven required children by searching rootView and its descendants; any absent
     * one ends the block and leads to the exception below.
     */
    @NonNull
    public static FragmentFuelStationDetailFirstStageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so it names the failing view after a break; checks
            // follow alphabetical field order, so if columnRecycler and fuelRecycler are both
            // absent, columnRecycler is reported.
            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressIcon;
            ImageView addressIcon = rootView.findViewById(id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.columnLabel;
            TextView columnLabel = rootView.findViewById(id);
            if (columnLabel == null) {
                break missingId;
            }

            id = R.id.columnRecycler;
            RecyclerView columnRecycler = rootView.findViewById(id);
            if (columnRecycler == null) {
                break missingId;
            }

            id = R.id.fuelLabel;
            TextView fuelLabel = rootView.findViewById(id);
            if (fuelLabel == null) {
                break missingId;
            }

            id = R.id.fuelRecycler;
            RecyclerView fuelRecycler = rootView.findViewById(id);
            if (fuelRecycler == null) {
                break missingId;
            }

            id = R.id.nextButton;
            TextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pistolActionContainer;
            ConstraintLayout pistolActionContainer = rootView.findViewById(id);
            if (pistolActionContainer == null) {
                break missingId;
            }

            id = R.id.pistolActionIcon;
            ImageView pistolActionIcon = rootView.findViewById(id);
            if (pistolActionIcon == null) {
                break missingId;
            }

            id = R.id.pistolActionText;
            TextView pistolActionText = rootView.findViewById(id);
            if (pistolActionText == null) {
                break missingId;
            }

            id = R.id.scroll_container_view;
            ConstraintLayout scrollContainerView = rootView.findViewById(id);
            if (scrollContainerView == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentFuelStationDetailFirstStageBinding((ConstraintLayout) rootView,
                    address, addressIcon, columnLabel, columnRecycler, fuelLabel, fuelRecycler,
                    nextButton, pistolActionContainer, pistolActionIcon, pistolActionText,
                    scrollContainerView);
        }
        // The id is turned back into its package:type/entry name, for example one ending in
        // :id/scroll_container_view, so the message names the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
