/*
 * Gives typed access to the views of the chat info layout. inflate turns the layout resource into
 * a view tree. bind looks up each required child by id and, only if all are present, hands them to
 * the private constructor, which stores them in final fields. Callers then read the public fields
 * and take the top view from getRoot to place it on screen. No field can be null, because bind
 * throws before construction when any lookup fails.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.bratanor.life_taxi_driver.R;

public final class LayoutChatInfoBinding implements ViewBinding {
  /**
   * The top view is kept private and reached only through getRoot, whose return type fixes it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView createdDatetimeLabel;

  @NonNull
  public final TextView createdDatetimeText;

  /**
   * This field, responsibleImage and targetImage are looked up as CircleImageView from the
   * circleimageview library rather than as a plain ImageView, so the layout must declare that
   * class at these ids.
   */
  @NonNull
  public final CircleImageView creatorImage;

  @NonNull
  public final TextView creatorLabel;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView lastMessageDatetimeLabel;

  @NonNull
  public final TextView lastMessageDatetimeText;

  @NonNull
  public final TextView messageCountLabel;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final CircleImageView responsibleImage;

  @NonNull
  public final TextView responsibleLabel;

  @NonNull
  public final TextView responsibleName;

  @NonNull
  public final CircleImageView targetImage;

  @NonNull
  public final TextView targetLabel;

  @NonNull
  public final TextView targetName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private LayoutChatInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatTitle,
      @NonNull TextView createdDatetimeLabel, @NonNull TextView createdDatetimeText,
      @NonNull CircleImageView creatorImage, @NonNull TextView creatorLabel,
      @NonNull TextView creatorName, @NonNull TextView lastMessageDatetimeLabel,
      @NonNull TextView lastMessageDatetimeText, @NonNull TextView messageCountLabel,
      @NonNull TextView messageCountText, @NonNull CircleImageView responsibleImage,
      @NonNull TextView responsibleLabel, @NonNull TextView responsibleName,
      @NonNull CircleImageView targetImage, @NonNull TextView targetLabel,
      @NonNull TextView targetName) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.createdDatetimeLabel = createdDatetimeLabel;
    this.createdDatetimeText = createdDatetimeText;
    this.creatorImage = creatorImage;
    this.creatorLabel = creatorLabel;
    this.creatorName = creatorName;
    this.lastMessageDatetimeLabel = lastMessageDatetimeLabel;
    this.lastMessageDatetimeText = lastMessageDatetimeText;
    this.messageCountLabel = messageCountLabel;
    this.messageCountText = messageCountText;
    this.responsibleImage = responsibleImage;
    this.responsibleLabel = responsibleLabel;
    this.responsibleName = responsibleName;
    this.targetImage = targetImage;
    this.targetLabel = targetLabel;
    this.targetName = targetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The returned root gets no layout params from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static LayoutChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are generated for it, but attaching is
    // always left to the step below. As a result, inflate returns the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_info, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code, with id still holding the id that was not found. Lookups run in field order, so
    // if both creatorImage and targetName were absent, only creatorImage is reported.
    missingId: {
      id = R.id.chatTitle;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view of another class at this id fails with ClassCastException instead
      // of producing a null.
      TextView chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.createdDatetimeLabel;
      TextView createdDatetimeLabel = rootView.findViewById(id);
      if (createdDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.createdDatetimeText;
      TextView createdDatetimeText = rootView.findViewById(id);
      if (createdDatetimeText == null) {
        break missingId;
      }

      id = R.id.creatorImage;
      CircleImageView creatorImage = rootView.findViewById(id);
      if (creatorImage == null) {
        break missingId;
      }

      id = R.id.creatorLabel;
      TextView creatorLabel = rootView.findViewById(id);
      if (creatorLabel == null) {
        break missingId;
      }

      id = R.id.creatorName;
      TextView creatorName = rootView.findViewById(id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.lastMessageDatetimeLabel;
      TextView lastMessageDatetimeLabel = rootView.findViewById(id);
      if (lastMessageDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.lastMessageDatetimeText;
      TextView lastMessageDatetimeText = rootView.findViewById(id);
      if (lastMessageDatetimeText == null) {
        break missingId;
      }

      id = R.id.messageCountLabel;
      TextView messageCountLabel = rootView.findViewById(id);
      if (messageCountLabel == null) {
        break missingId;
      }

      id = R.id.messageCountText;
      TextView messageCountText = rootView.findViewById(id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.responsibleImage;
      CircleImageView responsibleImage = rootView.findViewById(id);
      if (responsibleImage == null) {
        break missingId;
      }

      id = R.id.responsibleLabel;
      TextView responsibleLabel = rootView.findViewById(id);
      if (responsibleLabel == null) {
        break missingId;
      }

      id = R.id.responsibleName;
      TextView responsibleName = rootView.findViewById(id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.targetImage;
      CircleImageView targetImage = rootView.findViewById(id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.targetLabel;
      TextView targetLabel = rootView.findViewById(id);
      if (targetLabel == null) {
        break missingId;
      }

      id = R.id.targetName;
      TextView targetName = rootView.findViewById(id);
      if (targetName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the bound root itself
      // to be a ConstraintLayout.
      return new LayoutChatInfoBinding((ConstraintLayout) rootView, chatTitle, createdDatetimeLabel,
          createdDatetimeText, creatorImage, creatorLabel, creatorName, lastMessageDatetimeLabel,
          lastMessageDatetimeText, messageCountLabel, messageCountText, responsibleImage,
          responsibleLabel, responsibleName, targetImage, targetLabel, targetName);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing creatorImage
    // yields a message ending in id/creatorImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
