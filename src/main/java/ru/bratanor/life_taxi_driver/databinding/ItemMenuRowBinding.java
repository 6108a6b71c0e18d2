/*
 * Binds the item_menu_row layout, exposing its badge text, badge container, icon and label as
 * final fields beside the ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves all four ids in order and either returns a complete binding or throws naming the first
 * one it could not find.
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

import ru.bratanor.life_taxi_driver.R;

public final class ItemMenuRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    /**
     * badgeLayout and badge are separate lookups. A row layout without the badge container still
     * fails bind, even if the badge text exists.
     */
    @NonNull
    public final LinearLayout badgeLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView menuText;

    private ItemMenuRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
                               @NonNull LinearLayout badgeLayout, @NonNull ImageView menuIcon,
                               @NonNull TextView menuText) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeLayout = badgeLayout;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is returned detached, with no parent layout params, because parent is null and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the returned view is the row root that bind expects.
        View root = inflater.inflate(R.layout.item_menu_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Checks follow field order. For example, with menuIcon absent, badge and badgeLayout
            // resolve, and id is R.id.menuIcon when the block breaks.
            id = R.id.badge;
            TextView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.badgeLayout;
            LinearLayout badgeLayout = rootView.findViewById(id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            ImageView menuIcon = rootView.findViewById(id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menuText;
            TextView menuText = rootView.findViewById(id);
            if (menuText == null) {
                break missingId;
            }

            // This line is reached only when all four children were found. The root cast fails
            // with ClassCastException unless the top element is a ConstraintLayout.
            return new ItemMenuRowBinding((ConstraintLayout) rootView, badge, badgeLayout, menuIcon,
                    menuText);
        }
        // getResourceName turns the failing id into its package:type/entry name, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
