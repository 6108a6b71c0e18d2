/*
 * Binds the item_chats_list_row layout: it resolves nine child views, including two nested
 * ConstraintLayout containers and a plain divider View, into public final fields beside the
 * ConstraintLayout root. inflate creates the row from the layout resource and calls bind. bind
 * performs all lookups before it constructs anything, so a binding exists only when every child
 * was found. On the first absent child, bind throws a NullPointerException naming that child's
 * resource id.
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
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatsListRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatTitle;

    @NonNull
    public final TextView completedText;

    @NonNull
    public final TextView datetime;

    /**
     * datetimeContainer and datetimeIcon are both separate lookups, so a layout that drops either
     * one makes bind throw, even if the other remains.
     */
    @NonNull
    public final ConstraintLayout datetimeContainer;

    @NonNull
    public final ImageView datetimeIcon;

    /**
     * divider is typed as plain View, so whatever widget class sits under R.id.divider passes the
     * assignment without a cast failure. Only its absence makes bind fail.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView navigationIcon;

    @NonNull
    public final TextView unreadMessageCount;

    /**
     * unreadMessageCountContainer is checked last. It is typed as ConstraintLayout, so a different
     * container class under that id fails the cast at assignment.
     */
    @NonNull
    public final ConstraintLayout unreadMessageCountContainer;

    private ItemChatsListRowBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView chatTitle, @NonNull TextView completedText,
                                    @NonNull TextView datetime,
                                    @NonNull ConstraintLayout datetimeContainer,
                                    @NonNull ImageView datetimeIcon, @NonNull View divider,
                                    @NonNull ImageView navigationIcon,
                                    @NonNull TextView unreadMessageCount,
                                    @NonNull ConstraintLayout unreadMessageCountContainer) {
        this.rootView = rootView;
        this.chatTitle = chatTitle;
        this.completedText = completedText;
        this.datetime = datetime;
        this.datetimeContainer = datetimeContainer;
        this.datetimeIcon = datetimeIcon;
        this.divider = divider;
        this.navigationIcon = navigationIcon;
        this.unreadMessageCount = unreadMessageCount;
        this.unreadMessageCountContainer = unreadMessageCountContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatsListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching give a detached row without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatsListRowBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false, so the inflater returns the row root for bind. Attaching,
        // if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.item_chats_list_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView is called on
            // null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatsListRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The nine checks run in field order. For example, if only unreadMessageCountContainer
            // is absent, the first eight succeed, and id is R.id.unreadMessageCountContainer when
            // the block breaks.
            id = R.id.chatTitle;
            TextView chatTitle = rootView.findViewById(id);
            if (chatTitle == null) {
                break missingId;
            }

            id = R.id.completedText;
            TextView completedText = rootView.findViewById(id);
            if (completedText == null) {
                break missingId;
            }

            id = R.id.datetime;
            TextView datetime = rootView.findViewById(id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.datetimeContainer;
            ConstraintLayout datetimeContainer = rootView.findViewById(id);
            if (datetimeContainer == null) {
                break missingId;
            }

            id = R.id.datetimeIcon;
            ImageView datetimeIcon = rootView.findViewById(id);
            if (datetimeIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.navigationIcon;
            ImageView navigationIcon = rootView.findViewById(id);
            if (navigationIcon == null) {
                break missingId;
            }

            id = R.id.unreadMessageCount;
            TextView unreadMessageCount = rootView.findViewById(id);
            if (unreadMessageCount == null) {
                break missingId;
            }

            id = R.id.unreadMessageCountContainer;
            ConstraintLayout unreadMessageCountContainer = rootView.findViewById(id);
            if (unreadMessageCountContainer == null) {
                break missingId;
            }

            // All nine children are non-null here. The cast throws ClassCastException if the
            // layout's top element is not a ConstraintLayout.
            return new ItemChatsListRowBinding((ConstraintLayout) rootView, chatTitle, completedText,
                    datetime, datetimeContainer, datetimeIcon, divider, navigationIcon,
                    unreadMessageCount, unreadMessageCountContainer);
        }
        // getResourceName returns the package:type/entry name, which becomes the text of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
