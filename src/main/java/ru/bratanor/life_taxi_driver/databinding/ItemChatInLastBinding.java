/*
 * Wraps the item_chat_in_last layout and gives typed references to its eight child views plus its
 * ConstraintLayout root. A caller gets a binding in one of two ways: inflate builds the view tree
 * from the layout resource and passes it to bind, or the caller calls bind directly on a tree it
 * already has. bind resolves each child by id once, so later code reads the public final fields
 * instead of repeating lookups. If any expected child is absent, bind throws before it builds an
 * instance.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.life_taxi_driver.R;

/**
 * The private constructor is called only from bind, after every lookup has returned non-null, so
 * every instance holds non-null views from a single tree.
 */
public final class ItemChatInLastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final: callers can change the state of these views, but not which view
     * a field points to.
     */
    @NonNull
    public final RecyclerView attachmentsRecycler;

    @NonNull
    public final TextView edited;

    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout messageConstraintContainer;

    @NonNull
    public final LinearLayout messageContainer;

    /**
     * CircleImageView comes from the hdodenhof circleimageview library. findViewById is generic,
     * so its result is cast at the assignment in bind, and a different widget class under
     * R.id.profileImage raises ClassCastException there.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView userNameText;

    private ItemChatInLastBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited,
                                  @NonNull TextView message,
                                  @NonNull ConstraintLayout messageConstraintContainer,
                                  @NonNull LinearLayout messageContainer,
                                  @NonNull CircleImageView profileImage, @NonNull TextView time,
                                  @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.attachmentsRecycler = attachmentsRecycler;
        this.edited = edited;
        this.message = message;
        this.messageConstraintContainer = messageConstraintContainer;
        this.messageContainer = messageContainer;
        this.profileImage = profileImage;
        this.time = time;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatInLastBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no parent layout params, so layout_ size
        // attributes on the layout's root tag take effect only once the root is added to a parent
        // with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatInLastBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the call returns the row root rather than the parent,
        // and bind receives the right tree. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_in_last, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatInLastBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in field order, and id is overwritten before each one. For example, if
            // edited is absent, attachmentsRecycler resolves, id becomes R.id.edited, and the next
            // check breaks out.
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

            id = R.id.profileImage;
            CircleImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.userNameText;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            // This line is reached only after all eight lookups succeed. The cast assumes the
            // layout's top element is a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemChatInLastBinding((ConstraintLayout) rootView, attachmentsRecycler, edited,
                    message, messageConstraintContainer, messageContainer, profileImage, time,
                    userNameText);
        }
        // getResourceName returns the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/edited".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
