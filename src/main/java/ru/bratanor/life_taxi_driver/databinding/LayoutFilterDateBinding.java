/*
 * Holds typed, non-null references to the views of the date filter layout, so callers reach each
 * one without repeated lookups. An instance comes from either inflate overload, which inflates
 * R.layout.layout_filter_date and hands its root to bind, or from calling bind directly on a view
 * tree that already contains that layout. bind resolves thirty-seven child views by ID in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the private constructor. If
 * any lookup fails it throws instead of returning a partly filled object. Every field is final, so
 * an instance stays tied to the one view tree it was built from.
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

public final class LayoutFilterDateBinding implements ViewBinding {
  /**
   * The top view of the layout. It is private and exposed only through getRoot, so the ViewBinding
   * contract returns the same ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.applyButton and declared as LinearLayout. The view under that ID must be a
   * LinearLayout or a subclass, or the generic findViewById result fails its cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout applyButton;

  /**
   * Each chip container is paired with a chip...Text TextView field. The two are looked up by
   * separate IDs, so the layout must define both for every chip, or bind throws.
   */
  @NonNull
  public final ConstraintLayout chipBank;

  @NonNull
  public final TextView chipBankText;

  @NonNull
  public final ConstraintLayout chipCard;

  @NonNull
  public final TextView chipCardText;

  @NonNull
  public final ConstraintLayout chipLastMonth;

  @NonNull
  public final TextView chipLastMonthText;

  @NonNull
  public final ConstraintLayout chipLastWeek;

  @NonNull
  public final TextView chipLastWeekText;

  @NonNull
  public final ConstraintLayout chipQiwi;

  @NonNull
  public final TextView chipQiwiText;

  @NonNull
  public final ConstraintLayout chipThisMonth;

  @NonNull
  public final TextView chipThisMonthText;

  @NonNull
  public final ConstraintLayout chipThisWeek;

  @NonNull
  public final TextView chipThisWeekText;

  @NonNull
  public final ConstraintLayout chipToday;

  @NonNull
  public final TextView chipTodayText;

  @NonNull
  public final ConstraintLayout chipYesterday;

  @NonNull
  public final TextView chipYesterdayText;

  /**
   * The date-from row is held as four fields: the value text, its icon, its label and the
   * enclosing layout. The date-to, source and status rows below have the same four-part shape, and
   * each of their parts is required on its own.
   */
  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final ImageView dateFromIcon;

  @NonNull
  public final TextView dateFromLabel;

  @NonNull
  public final ConstraintLayout dateFromLayout;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final ImageView dateToIcon;

  @NonNull
  public final TextView dateToLabel;

  @NonNull
  public final ConstraintLayout dateToLayout;

  @NonNull
  public final TextView payoutMethodLabel;

  @NonNull
  public final LinearLayout resetButton;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceLabel;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself only stores the references and checks nothing.
   */
  private LayoutFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyButton, @NonNull ConstraintLayout chipBank,
      @NonNull TextView chipBankText, @NonNull ConstraintLayout chipCard,
      @NonNull TextView chipCardText, @NonNull ConstraintLayout chipLastMonth,
      @NonNull TextView chipLastMonthText, @NonNull ConstraintLayout chipLastWeek,
      @NonNull TextView chipLastWeekText, @NonNull ConstraintLayout chipQiwi,
      @NonNull TextView chipQiwiText, @NonNull ConstraintLayout chipThisMonth,
      @NonNull TextView chipThisMonthText, @NonNull ConstraintLayout chipThisWeek,
      @NonNull TextView chipThisWeekText, @NonNull ConstraintLayout chipToday,
      @NonNull TextView chipTodayText, @NonNull ConstraintLayout chipYesterday,
      @NonNull TextView chipYesterdayText, @NonNull TextView dateFrom,
      @NonNull ImageView dateFromIcon, @NonNull TextView dateFromLabel,
      @NonNull ConstraintLayout dateFromLayout, @NonNull TextView dateTo,
      @NonNull ImageView dateToIcon, @NonNull TextView dateToLabel,
      @NonNull ConstraintLayout dateToLayout, @NonNull TextView payoutMethodLabel,
      @NonNull LinearLayout resetButton, @NonNull TextView source, @NonNull ImageView sourceIcon,
      @NonNull TextView sourceLabel, @NonNull ConstraintLayout sourceLayout,
      @NonNull TextView status, @NonNull ImageView statusIcon, @NonNull TextView statusLabel,
      @NonNull ConstraintLayout statusLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chipBank = chipBank;
    this.chipBankText = chipBankText;
    this.chipCard = chipCard;
    this.chipCardText = chipCardText;
    this.chipLastMonth = chipLastMonth;
    this.chipLastMonthText = chipLastMonthText;
    this.chipLastWeek = chipLastWeek;
    this.chipLastWeekText = chipLastWeekText;
    this.chipQiwi = chipQiwi;
    this.chipQiwiText = chipQiwiText;
    this.chipThisMonth = chipThisMonth;
    this.chipThisMonthText = chipThisMonthText;
    this.chipThisWeek = chipThisWeek;
    this.chipThisWeekText = chipThisWeekText;
    this.chipToday = chipToday;
    this.chipTodayText = chipTodayText;
    this.chipYesterday = chipYesterday;
    this.chipYesterdayText = chipYesterdayText;
    this.dateFrom = dateFrom;
    this.dateFromIcon = dateFromIcon;
    this.dateFromLabel = dateFromLabel;
    this.dateFromLayout = dateFromLayout;
    this.dateTo = dateTo;
    this.dateToIcon = dateToIcon;
    this.dateToLabel = dateToLabel;
    this.dateToLayout = dateToLayout;
    this.payoutMethodLabel = payoutMethodLabel;
    this.resetButton = resetButton;
    this.source = source;
    this.sourceIcon = sourceIcon;
    this.sourceLabel = sourceLabel;
    this.sourceLayout = sourceLayout;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, so the caller can attach it or set it as a content
    // view.
    return rootView;
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.layout_filter_date, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same attachment the inflater would have made, while root
      // keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, and the block's last statement returns. So
    // reaching the code after the block always means a lookup failed, and id holds that lookup's
    // ID.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are missing only the first
      // in this order is reported. For example, if both chipQiwi and status are absent, the
      // message names chipQiwi.
      id = R.id.applyButton;
      LinearLayout applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.chipBank;
      ConstraintLayout chipBank = rootView.findViewById(id);
      if (chipBank == null) {
        break missingId;
      }

      id = R.id.chipBankText;
      TextView chipBankText = rootView.findViewById(id);
      if (chipBankText == null) {
        break missingId;
      }

      id = R.id.chipCard;
      ConstraintLayout chipCard = rootView.findViewById(id);
      if (chipCard == null) {
        break missingId;
      }

      id = R.id.chipCardText;
      TextView chipCardText = rootView.findViewById(id);
      if (chipCardText == null) {
        break missingId;
      }

      id = R.id.chipLastMonth;
      ConstraintLayout chipLastMonth = rootView.findViewById(id);
      if (chipLastMonth == null) {
        break missingId;
      }

      id = R.id.chipLastMonthText;
      TextView chipLastMonthText = rootView.findViewById(id);
      if (chipLastMonthText == null) {
        break missingId;
      }

      id = R.id.chipLastWeek;
      ConstraintLayout chipLastWeek = rootView.findViewById(id);
      if (chipLastWeek == null) {
        break missingId;
      }

      id = R.id.chipLastWeekText;
      TextView chipLastWeekText = rootView.findViewById(id);
      if (chipLastWeekText == null) {
        break missingId;
      }

      id = R.id.chipQiwi;
      ConstraintLayout chipQiwi = rootView.findViewById(id);
      if (chipQiwi == null) {
        break missingId;
      }

      id = R.id.chipQiwiText;
      TextView chipQiwiText = rootView.findViewById(id);
      if (chipQiwiText == null) {
        break missingId;
      }

      id = R.id.chipThisMonth;
      ConstraintLayout chipThisMonth = rootView.findViewById(id);
      if (chipThisMonth == null) {
        break missingId;
      }

      id = R.id.chipThisMonthText;
      TextView chipThisMonthText = rootView.findViewById(id);
      if (chipThisMonthText == null) {
        break missingId;
      }

      id = R.id.chipThisWeek;
      ConstraintLayout chipThisWeek = rootView.findViewById(id);
      if (chipThisWeek == null) {
        break missingId;
      }

      id = R.id.chipThisWeekText;
      TextView chipThisWeekText = rootView.findViewById(id);
      if (chipThisWeekText == null) {
        break missingId;
      }

      id = R.id.chipToday;
      ConstraintLayout chipToday = rootView.findViewById(id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipTodayText;
      TextView chipTodayText = rootView.findViewById(id);
      if (chipTodayText == null) {
        break missingId;
      }

      id = R.id.chipYesterday;
      ConstraintLayout chipYesterday = rootView.findViewById(id);
      if (chipYesterday == null) {
        break missingId;
      }

      id = R.id.chipYesterdayText;
      TextView chipYesterdayText = rootView.findViewById(id);
      if (chipYesterdayText == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      TextView dateFrom = rootView.findViewById(id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateFromIcon;
      ImageView dateFromIcon = rootView.findViewById(id);
      if (dateFromIcon == null) {
        break missingId;
      }

      id = R.id.dateFromLabel;
      TextView dateFromLabel = rootView.findViewById(id);
      if (dateFromLabel == null) {
        break missingId;
      }

      id = R.id.dateFromLayout;
      ConstraintLayout dateFromLayout = rootView.findViewById(id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.dateTo;
      TextView dateTo = rootView.findViewById(id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.dateToIcon;
      ImageView dateToIcon = rootView.findViewById(id);
      if (dateToIcon == null) {
        break missingId;
      }

      id = R.id.dateToLabel;
      TextView dateToLabel = rootView.findViewById(id);
      if (dateToLabel == null) {
        break missingId;
      }

      id = R.id.dateToLayout;
      ConstraintLayout dateToLayout = rootView.findViewById(id);
      if (dateToLayout == null) {
        break missingId;
      }

      id = R.id.payoutMethodLabel;
      TextView payoutMethodLabel = rootView.findViewById(id);
      if (payoutMethodLabel == null) {
        break missingId;
      }

      id = R.id.resetButton;
      LinearLayout resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.sourceIcon;
      ImageView sourceIcon = rootView.findViewById(id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.sourceLabel;
      TextView sourceLabel = rootView.findViewById(id);
      if (sourceLabel == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      ConstraintLayout sourceLayout = rootView.findViewById(id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      ConstraintLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new LayoutFilterDateBinding((ConstraintLayout) rootView, applyButton, chipBank,
          chipBankText, chipCard, chipCardText, chipLastMonth, chipLastMonthText, chipLastWeek,
          chipLastWeekText, chipQiwi, chipQiwiText, chipThisMonth, chipThisMonthText, chipThisWeek,
          chipThisWeekText, chipToday, chipTodayText, chipYesterday, chipYesterdayText, dateFrom,
          dateFromIcon, dateFromLabel, dateFromLayout, dateTo, dateToIcon, dateToLabel,
          dateToLayout, payoutMethodLabel, resetButton, source, sourceIcon, sourceLabel,
          sourceLayout, status, statusIcon, statusLabel, statusLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: the method never returns an
    // instance holding a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
