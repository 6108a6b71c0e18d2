/*
 * Binds the item_negative_transaction_row layout: a ConstraintLayout root with a Guideline and two
 * text views, one for the title and one for the value. inflate creates the row from the layout
 * resource and calls bind. bind resolves all three ids before it constructs anything, so a
 * returned binding has every field set. Otherwise bind throws naming the first absent view.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemNegativeTransactionRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing. bind still requires
     * it like any other child, so a layout variant without R.id.guideline cannot be bound.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView transactionTitleLabel;

    @NonNull
    public final TextView transactionValueText;

    private ItemNegativeTransactionRowBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Guideline guideline,
                                              @NonNull TextView transactionTitleLabel,
                                              @NonNull TextView transactionValueText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.transactionTitleLabel = transactionTitleLabel;
        this.transactionValueText = transactionValueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNegativeTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false returns the row detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNegativeTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attach false returns the row root rather than the parent, which is what
        // bind must search and cast.
        View root = inflater.inflate(R.layout.item_negative_transaction_row, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNegativeTransactionRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The guideline is checked first. For example, if only transactionValueText is absent,
            // two lookups succeed, and id is R.id.transactionValueText when the block breaks.
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.transactionTitleLabel;
            TextView transactionTitleLabel = rootView.findViewById(id);
            if (transactionTitleLabel == null) {
                break missingId;
            }

            id = R.id.transactionValueText;
            TextView transactionValueText = rootView.findViewById(id);
            if (transactionValueText == null) {
                break missingId;
            }

            // All three children are non-null here. The root cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ItemNegativeTransactionRowBinding((ConstraintLayout) rootView, guideline,
                    transactionTitleLabel, transactionValueText);
        }
        // The failing id is converted to its package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/guideline".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
