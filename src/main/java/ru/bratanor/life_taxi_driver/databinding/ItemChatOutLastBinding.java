/*
 * Binds the item_chat_out_last layout to eight typed child fields plus its ConstraintLayout root.
 * It mirrors ItemChatOutBinding, except that it also requires a tail ImageView and types
 * messageConstraintContainer as a ConstraintLayout instead of a FrameLayout. inflate creates the
 * tree and passes it to bind. bind checks each id in turn and either builds the instance or throws
 * naming the first absent child, so a returned binding never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatOutLastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView attachmentsRecycler;

    @NonNull
    public final TextView edited;

    @NonNull
    public final TextView message;

    /**
     * In this layout the view under R.id.messageConstraintContainer must be a ConstraintLayout. A
     * FrameLayout there, as used by ItemChatOutBinding, would fail the cast at assignment in bind.
     */
    @NonNull
    public final ConstraintLayout messageConstraintContainer;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final ImageView statusIcon;

    /**
     * tail is required like every other child: a layout variant without R.id.tail makes bind throw
     * instead of yielding a binding with a missing tail.
     */
    @NonNull
    public final ImageView tail;

    @NonNull
    public final TextView time;

    private ItemChatOutLastBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView attachmentsRecycler,
                                   @NonNull TextView edited, @NonNull TextView message,
                                   @NonNull ConstraintLayout messageConstraintContainer,
                                   @NonNull LinearLayout messageContainer,
                                   @NonNull ImageView statusIcon, @NonNull ImageView tail,
                                   @NonNull TextView time) {
        this.rootView = rootView;
        this.attachmentsRecycler = attachmentsRecycler;
        this.edited = edited;
        this.message = message;
        this.messageConstraintContainer = messageConstraintContainer;
        this.messageContainer = messageContainer;
        this.statusIcon = statusIcon;
        this.tail = tail;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatOutLastBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the row is returned detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatOutLastBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row root itself. Returning the parent
        // instead would make bind search the wrong tree and fail the root cast.
        View root = inflater.inflate(R.layout.item_chat_out_last, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatOutLastBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // id is reassigned before every lookup, so it always names the lookup that just ran.
            // For example, with tail absent, six lookups succeed and then id is R.id.tail when the
            // block breaks.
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
            ConstraintLayout messageConstraintContainer = rootView.findViewById(id);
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

            id = R.id.tail;
            ImageView tail = rootView.findViewById(id);
            if (tail == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // This line runs only after all eight lookups return non-null. The root cast requires
            // a ConstraintLayout at the top of the layout.
            return new ItemChatOutLastBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
                    message, messageConstraintContainer, messageContainer, statusIcon, tail, time);
        }
        // The numeric id becomes its package:type/entry resource name, giving a message like
        // "Missing required view with ID: <package>:id/tail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
