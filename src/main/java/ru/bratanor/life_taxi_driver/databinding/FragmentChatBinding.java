/*
 * Binds the views of the fragment_chat layout to twenty-one typed final fields. The fields cover
 * the message list, attachments, the input row, an editing strip, menus and a toolbar. inflate
 * creates the tree and hands it to bind, which can also be used on its own with a tree inflated
 * elsewhere. bind looks up every child by ID in a fixed order before calling the private
 * constructor. The first missing child aborts the call with an exception naming that ID, so a
 * binding is either complete or never created.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Each public field is final and assigned once. Views swapped out of the tree later are not
 * reflected in the binding.
 */
public final class FragmentChatBinding implements ViewBinding {
    /**
     * Private, so the root is only reachable through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView attach;

    /**
     * Two separate RecyclerView fields are bound. bind checks for this one before chatRecycler, so
     * if both are absent, attachmentsRecycler is the ID reported.
     */
    @NonNull
    public final RecyclerView attachmentsRecycler;

    @NonNull
    public final ConstraintLayout bottomContainer;

    /**
     * Typed as plain View, so any view class under this ID satisfies the lookup without a cast
     * failure.
     */
    @NonNull
    public final View bottomContainerShadow;

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final ImageView closeEditing;

    @NonNull
    public final LinearLayout completeChatMenu;

    @NonNull
    public final ConstraintLayout editingContainer;

    @NonNull
    public final TextView editingMessage;

    @NonNull
    public final TextView editingTitle;

    @NonNull
    public final LinearLayout infoMenu;

    @NonNull
    public final LinearLayout navigateBackMenu;

    /**
     * The edit field and its TextInputLayout wrapper are bound as separate fields. The wrapper is
     * looked up after the edit field and the container between them.
     */
    @NonNull
    public final TextInputEditText newMessage;

    @NonNull
    public final ConstraintLayout newMessageContainer;

    @NonNull
    public final TextInputLayout newMessageLayout;

    @NonNull
    public final ImageView send;

    /**
     * Typed as the project's CustomSwipeToRefreshLayout. The layout must declare that class, or a
     * subclass of it, under this ID, or bind fails with a ClassCastException.
     */
    @NonNull
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ConstraintLayout toLastMessageButton;

    @NonNull
    public final ImageView toolbarBackground;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called only from bind, which has already null-checked every view passed in. The root is
     * passed already cast to ConstraintLayout.
     */
    private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
            @NonNull RecyclerView attachmentsRecycler,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull View bottomContainerShadow,
            @NonNull RecyclerView chatRecycler,
            @NonNull ImageView closeEditing,
            @NonNull LinearLayout completeChatMenu,
            @NonNull ConstraintLayout editingContainer,
            @NonNull TextView editingMessage,
            @NonNull TextView editingTitle,
            @NonNull LinearLayout infoMenu,
            @NonNull LinearLayout navigateBackMenu,
            @NonNull TextInputEditText newMessage,
            @NonNull ConstraintLayout newMessageContainer,
            @NonNull TextInputLayout newMessageLayout,
            @NonNull ImageView send,
            @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull ConstraintLayout toLastMessageButton,
            @NonNull ImageView toolbarBackground,
            @NonNull ConstraintLayout toolbarContainer,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.attach = attach;
        this.attachmentsRecycler = attachmentsRecycler;
        this.bottomContainer = bottomContainer;
        this.bottomContainerShadow = bottomContainerShadow;
        this.chatRecycler = chatRecycler;
        this.closeEditing = closeEditing;
        this.completeChatMenu = completeChatMenu;
        this.editingContainer = editingContainer;
        this.editingMessage = editingMessage;
        this.editingTitle = editingTitle;
        this.infoMenu = infoMenu;
        this.navigateBackMenu = navigateBackMenu;
        this.newMessage = newMessage;
        this.newMessageContainer = newMessageContainer;
        this.newMessageLayout = newMessageLayout;
        this.send = send;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toLastMessageButton = toLastMessageButton;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the exact view passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. The root's XML layout parameters therefore
     * have no parent to be resolved against.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise the addView call below has
     * nothing to act on.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout parameters, and the
        // returned view is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        // Manual attachment happens before binding. A missing child therefore throws from bind
        // after the view is already added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the bind path, so inflated and externally supplied trees get identical checks.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose tree contains all twenty-one IDs. findViewById
     * searches the root itself as well as its descendants.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // Tracks the ID of the view most recently searched for, which is the one reported if the
        // search failed.
        int id;
        // A break from any check below jumps past the return to the error path. No partial binding
        // is ever built.
        missingId: {
            // Checks run in this order. For example, if send and toolbarTitle were both missing,
            // send would be reported, since it is looked up earlier.
            id = R.id.attach;
            ImageView attach = rootView.findViewById(id);
            if (attach == null) {
                break missingId;
            }

            id = R.id.attachmentsRecycler;
            RecyclerView attachmentsRecycler = rootView.findViewById(id);
            if (attachmentsRecycler == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            ConstraintLayout bottomContainer = rootView.findViewById(id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainerShadow;
            View bottomContainerShadow = rootView.findViewById(id);
            if (bottomContainerShadow == null) {
                break missingId;
            }

            id = R.id.chatRecycler;
            RecyclerView chatRecycler = rootView.findViewById(id);
            if (chatRecycler == null) {
                break missingId;
            }

            id = R.id.closeEditing;
            ImageView closeEditing = rootView.findViewById(id);
            if (closeEditing == null) {
                break missingId;
            }

            id = R.id.completeChatMenu;
            LinearLayout completeChatMenu = rootView.findViewById(id);
            if (completeChatMenu == null) {
                break missingId;
            }

            id = R.id.editingContainer;
            ConstraintLayout editingContainer = rootView.findViewById(id);
            if (editingContainer == null) {
                break missingId;
            }

            id = R.id.editingMessage;
            TextView editingMessage = rootView.findViewById(id);
            if (editingMessage == null) {
                break missingId;
            }

            id = R.id.editingTitle;
            TextView editingTitle = rootView.findViewById(id);
            if (editingTitle == null) {
                break missingId;
            }

            id = R.id.infoMenu;
            LinearLayout infoMenu = rootView.findViewById(id);
            if (infoMenu == null) {
                break missingId;
            }

            id = R.id.navigateBackMenu;
            LinearLayout navigateBackMenu = rootView.findViewById(id);
            if (navigateBackMenu == null) {
                break missingId;
            }

            id = R.id.newMessage;
            TextInputEditText newMessage = rootView.findViewById(id);
            if (newMessage == null) {
                break missingId;
            }

            id = R.id.newMessageContainer;
            ConstraintLayout newMessageContainer = rootView.findViewById(id);
            if (newMessageContainer == null) {
                break missingId;
            }

            id = R.id.newMessageLayout;
            TextInputLayout newMessageLayout = rootView.findViewById(id);
            if (newMessageLayout == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toLastMessageButton;
            ConstraintLayout toLastMessageButton = rootView.findViewById(id);
            if (toLastMessageButton == null) {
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

            // Reached only after all twenty-one lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentChatBinding((ConstraintLayout) rootView, attach, attachmentsRecycler,
                    bottomContainer, bottomContainerShadow, chatRecycler, closeEditing,
                    completeChatMenu, editingContainer, editingMessage, editingTitle, infoMenu,
                    navigateBackMenu, newMessage, newMessageContainer, newMessageLayout, send,
                    swipeRefreshLayout, toLastMessageButton, toolbarBackground, toolbarContainer,
                    toolbarTitle);
        }
        // For example, if editingTitle is missing while editingMessage is present, id still holds
        // R.id.editingTitle here, and the message ends in a name of the form
        // package:id/editingTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
