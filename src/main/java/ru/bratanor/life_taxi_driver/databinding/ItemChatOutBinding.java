/*
 * Binds the item_chat_out layout: it inflates or accepts a view tree and resolves seven named
 * children plus the ConstraintLayout root into public final fields. The flow matches the sibling
 * bindings: inflate delegates to bind, and bind either returns a fully populated instance or
 * throws naming the first child it could not find. Unlike ItemChatOutLastBinding, this row has no
 * tail view, and its message container is a FrameLayout.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView attachmentsRecycler;

    @NonNull
    public final TextView edited;

    @NonNull
    public final TextView message;

    /**
     * Here the view under R.id.messageConstraintContainer is a FrameLayout, while
     * ItemChatOutLastBinding types the same id as a ConstraintLayout. Code that handles both rows
     * can only rely on the ViewGroup type the two share.
     */
    @NonNull
    public final FrameLayout messageConstraintContainer;

    @NonNull
    public final LinearLayout messageContainer;

    /**
     * This field is filled from R.id.status_icon in bind. The snake_case resource id maps to a
     * camelCase field name.
     */
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView time;

    private ItemChatOutBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited,
                               @NonNull TextView message,
                               @NonNull FrameLayout messageConstraintContainer,
                               @NonNull LinearLayout messageContainer,
                               @NonNull ImageView statusIcon, @NonNull TextView time) {
        this.rootView = rootView;
        this.attachmentsRecycler = attachmentsRecycler;
        this.edited = edited;
        this.message = message;
        this.messageConstraintContainer = messageConstraintContainer;
        this.messageContainer = messageContainer;
        this.statusIcon = statusIcon;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the row detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatOutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated row as the return value, so bind gets the row root. The
        // parent only shapes the layout params.
        View root = inflater.inflate(R.layout.item_chat_out, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatOutBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The checks follow field order. For example, if status_icon is absent, the first five
            // lookups succeed, id becomes R.id.status_icon, and the thrown message ends in
            // id/status_icon.
            id = R.id.attachmentsRecycler;
            RecyclerView attachmentsRecycler = rootView.findViewById(id);
            if (attachmentsRecycler == null) {
                break missingId;
            }

            id = R.id.edited;
            TextView edited = rootView.findViewById(id);
            if (edited == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.messageConstraintContainer;
            FrameLayout messageConstraintContainer = rootView.findViewById(id);
            if (messageConstraintContainer == null) {
                break missingId;
            }

            id = R.id.messageContainer;
            LinearLayout messageContainer = rootView.findViewById(id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // All seven children have been found at this point. The cast still throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ItemChatOutBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
                    message, messageConstraintContainer, messageContainer, statusIcon, time);
        }
        // getResourceName produces the package:type/entry name of the id that failed, and this
        // name becomes the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
