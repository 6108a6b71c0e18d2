/*
 * Resolves the two text views of the item_fuels_list_row layout, fuelPrice and fuelTitle, into
 * final fields. inflate creates the row and hands it to bind, which throws naming the first absent
 * child instead of returning a partial binding.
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

public final class ItemFuelsListRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fuelPrice;

    @NonNull
    public final TextView fuelTitle;

    private ItemFuelsListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fuelPrice,
                                    @NonNull TextView fuelTitle) {
        this.rootView = rootView;
        this.fuelPrice = fuelPrice;
        this.fuelTitle = fuelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuelsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuelsListRowBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the row itself for bind, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_fuels_list_row, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuelsListRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // If fuelPrice is found but fuelTitle is not, id is R.id.fuelTitle when the block
            // breaks, and the message ends in id/fuelTitle.
            id = R.id.fuelPrice;
            TextView fuelPrice = rootView.findViewById(id);
            if (fuelPrice == null) {
                break missingId;
            }

            id = R.id.fuelTitle;
            TextView fuelTitle = rootView.findViewById(id);
            if (fuelTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new ItemFuelsListRowBinding((ConstraintLayout) rootView, fuelPrice, fuelTitle);
        }
        // getResourceName gives the package:type/entry name used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
