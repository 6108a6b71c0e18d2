/*
 * Binds R.layout.item_chat_in to seven typed fields: the message and edited texts, the time and
 * user name texts, two containers, and a nested attachments list. inflate builds the tree and
 * calls bind. bind looks up every child in a fixed order and either returns a fully filled binding
 * or throws with the resource name of the first absent view.
 */
package ru.bratanor.life_taxi_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.bratanor.life_taxi_driver.R;

public final class ItemChatInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView nested inside this item. It shows nothing until the caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final TextView edited;

  @NonNull
  public final TextView message;

  /**
   * Declared as a FrameLayout despite its name, so any cast or layout params used on it must match
   * FrameLayout, not ConstraintLayout.
   */
  @NonNull
  public final FrameLayout messageConstraintContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userNameText;

  private ItemChatInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull TextView edited,
      @NonNull TextView message, @NonNull FrameLayout messageConstraintContainer,
      @NonNull LinearLayout messageContainer, @NonNull TextView time,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.edited = edited;
    this.message = message;
    this.messageConstraintContainer = messageConstraintContainer;
    this.messageContainer = messageContainer;
    this.time = time;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back this item's root. The parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.item_chat_in, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order. The first null breaks out with id still set to that
    // view's ID, skipping the return.
    missingId: {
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

      // The root is cast, not found by ID, so a non-ConstraintLayout top element fails here with
      // ClassCastException.
      return new ItemChatInBinding((ConstraintLayout) rootView, attachmentsRecycler, edited, message,
          messageConstraintContainer, messageContainer, time, userNameText);
    }
    // getResourceName turns the saved ID into a package:type/entry name. Only the first missing
    // view in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
