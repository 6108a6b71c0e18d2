/*
 * Holds typed references to the four child views of the item_chat_new_message_attachments layout
 * and to its ConstraintLayout root. inflate builds the tree from that resource and hands it to
 * bind. bind resolves each child by id once and throws if any is absent, so every returned binding
 * has all fields set.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatNewMessageAttachmentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout attachFile;

    /**
     * RoundedImageView comes from the makeramen roundedimageview library. The generic findViewById
     * result is cast at the assignment in bind, so another widget class under R.id.attachImage
     * fails there with ClassCastException.
     */
    @NonNull
    public final RoundedImageView attachImage;

    @NonNull
    public final LinearLayout closeAttachment;

    @NonNull
    public final TextView fileName;

    private ItemChatNewMessageAttachmentsBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LinearLayout attachFile,
                                                 @NonNull RoundedImageView attachImage,
                                                 @NonNull LinearLayout closeAttachment,
                                                 @NonNull TextView fileName) {
        this.rootView = rootView;
        this.attachFile = attachFile;
        this.attachImage = attachImage;
        this.closeAttachment = closeAttachment;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatNewMessageAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload supplies a null parent and no attaching, so the root is left detached and
        // has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatNewMessageAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The attach flag is always false here, so the inflater returns the row root, not the
        // parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.item_chat_new_message_attachments, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatNewMessageAttachmentsBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The order of the checks decides which id is reported. For example, with
            // closeAttachment absent, attachFile and attachImage resolve, id becomes
            // R.id.closeAttachment, and the message ends in id/closeAttachment.
            id = R.id.attachFile;
            LinearLayout attachFile = rootView.findViewById(id);
            if (attachFile == null) {
                break missingId;
            }

            id = R.id.attachImage;
            RoundedImageView attachImage = rootView.findViewById(id);
            if (attachImage == null) {
                break missingId;
            }

            id = R.id.closeAttachment;
            LinearLayout closeAttachment = rootView.findViewById(id);
            if (closeAttachment == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout. It runs only after all four children are found.
            return new ItemChatNewMessageAttachmentsBinding((ConstraintLayout) rootView, attachFile,
                    attachImage, closeAttachment, fileName);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
