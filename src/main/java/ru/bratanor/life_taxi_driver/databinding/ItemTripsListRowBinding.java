/*
 * Holds typed references to the views of the item_trips_list_row layout, so callers read them as
 * fields instead of searching by id. Callers start from one of the inflate methods, which inflate
 * the layout and pass its root to bind, or they call bind directly on a root they already have.
 * bind looks up 42 child views by id in a fixed order and, only once all are found, hands them to
 * the private constructor, which stores them in final fields. A missing view ends bind with a
 * NullPointerException naming that view's resource, so a returned binding never holds a null
 * field.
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

/**
 * Implements ViewBinding, whose contract is getRoot. Instances do not change after construction,
 * since every field is final and assigned exactly once.
 */
public final class ItemTripsListRowBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot with the ConstraintLayout type
   * that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aggregatorCarDateTimeDivider;

  @NonNull
  public final ConstraintLayout aggregatorCarDateTimeLayout;

  @NonNull
  public final ImageView aggregatorLogo;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView cancelledIcon;

  @NonNull
  public final LinearLayout cancelledLayout;

  @NonNull
  public final TextView cancelledText;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView commission;

  @NonNull
  public final View commissionIncomeDivider;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final LinearLayout commissionLayout;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final View datetimeDivider;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceStatsLabel;

  @NonNull
  public final ConstraintLayout distanceStatsLayout;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final LinearLayout endPointIcon;

  @NonNull
  public final ConstraintLayout endPointLayout;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final TextView incomePerHour;

  @NonNull
  public final TextView incomePerKm;

  @NonNull
  public final ConstraintLayout payMethodCancelledLayout;

  @NonNull
  public final ImageView payMethodIcon;

  @NonNull
  public final LinearLayout payMethodLayout;

  @NonNull
  public final TextView payMethodText;

  @NonNull
  public final TextView startPoint;

  @NonNull
  public final LinearLayout startPointIcon;

  @NonNull
  public final ConstraintLayout startPointLayout;

  @NonNull
  public final View tariffCommissionDivider;

  @NonNull
  public final ConstraintLayout tariffCommissionIncomeLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeDistanceDivider;

  @NonNull
  public final TextView timeStatsLabel;

  @NonNull
  public final ConstraintLayout timeStatsLayout;

  @NonNull
  public final TextView tripTariff;

  @NonNull
  public final TextView tripTariffLabel;

  @NonNull
  public final LinearLayout tripTariffLayout;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * runs no checks of its own, relying on bind having already rejected nulls. Arguments follow the
   * same alphabetical order as the fields, and bind must pass them in exactly that order: many
   * share a type such as TextView, so a swapped pair would still compile and silently bind the
   * wrong view to a field.
   */
  private ItemTripsListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aggregatorCarDateTimeDivider,
      @NonNull ConstraintLayout aggregatorCarDateTimeLayout, @NonNull ImageView aggregatorLogo,
      @NonNull View bottomDivider, @NonNull ImageView cancelledIcon,
      @NonNull LinearLayout cancelledLayout, @NonNull TextView cancelledText,
      @NonNull TextView carName, @NonNull TextView carNumber, @NonNull TextView commission,
      @NonNull View commissionIncomeDivider, @NonNull TextView commissionLabel,
      @NonNull LinearLayout commissionLayout, @NonNull TextView datetime,
      @NonNull View datetimeDivider, @NonNull TextView distance,
      @NonNull TextView distanceStatsLabel, @NonNull ConstraintLayout distanceStatsLayout,
      @NonNull TextView endPoint, @NonNull LinearLayout endPointIcon,
      @NonNull ConstraintLayout endPointLayout, @NonNull TextView income,
      @NonNull TextView incomeLabel, @NonNull LinearLayout incomeLayout,
      @NonNull TextView incomePerHour, @NonNull TextView incomePerKm,
      @NonNull ConstraintLayout payMethodCancelledLayout, @NonNull ImageView payMethodIcon,
      @NonNull LinearLayout payMethodLayout, @NonNull TextView payMethodText,
      @NonNull TextView startPoint, @NonNull LinearLayout startPointIcon,
      @NonNull ConstraintLayout startPointLayout, @NonNull View tariffCommissionDivider,
      @NonNull ConstraintLayout tariffCommissionIncomeLayout, @NonNull TextView time,
      @NonNull View timeDistanceDivider, @NonNull TextView timeStatsLabel,
      @NonNull ConstraintLayout timeStatsLayout, @NonNull TextView tripTariff,
      @NonNull TextView tripTariffLabel, @NonNull LinearLayout tripTariffLayout) {
    // The root is kept alongside the children so that getRoot returns the very view the children
    // were found under.
    this.rootView = rootView;
    this.aggregatorCarDateTimeDivider = aggregatorCarDateTimeDivider;
    this.aggregatorCarDateTimeLayout = aggregatorCarDateTimeLayout;
    this.aggregatorLogo = aggregatorLogo;
    this.bottomDivider = bottomDivider;
    this.cancelledIcon = cancelledIcon;
    this.cancelledLayout = cancelledLayout;
    this.cancelledText = cancelledText;
    this.carName = carName;
    this.carNumber = carNumber;
    this.commission = commission;
    this.commissionIncomeDivider = commissionIncomeDivider;
    this.commissionLabel = commissionLabel;
    this.commissionLayout = commissionLayout;
    this.datetime = datetime;
    this.datetimeDivider = datetimeDivider;
    this.distance = distance;
    this.distanceStatsLabel = distanceStatsLabel;
    this.distanceStatsLayout = distanceStatsLayout;
    this.endPoint = endPoint;
    this.endPointIcon = endPointIcon;
    this.endPointLayout = endPointLayout;
    this.income = income;
    this.incomeLabel = incomeLabel;
    this.incomeLayout = incomeLayout;
    this.incomePerHour = incomePerHour;
    this.incomePerKm = incomePerKm;
    this.payMethodCancelledLayout = payMethodCancelledLayout;
    this.payMethodIcon = payMethodIcon;
    this.payMethodLayout = payMethodLayout;
    this.payMethodText = payMethodText;
    this.startPoint = startPoint;
    this.startPointIcon = startPointIcon;
    this.startPointLayout = startPointLayout;
    this.tariffCommissionDivider = tariffCommissionDivider;
    this.tariffCommissionIncomeLayout = tariffCommissionIncomeLayout;
    this.time = time;
    this.timeDistanceDivider = timeDistanceDivider;
    this.timeStatsLabel = timeStatsLabel;
    this.timeStatsLayout = timeStatsLayout;
    this.tripTariff = tripTariff;
    this.tripTariffLabel = tripTariffLabel;
    this.tripTariffLayout = tripTariffLayout;
  }

  /**
   * Returns the same root view passed to bind, not a copy or a new inflation, so callers attach or
   * display this view. The return type is narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the layout file have no parent
   * LayoutParams to apply to and are ignored. The view is not attached anywhere; the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static ItemTripsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * to add the view. A null parent with false is accepted and behaves like the one-argument
   * overload.
   */
  @NonNull
  public static ItemTripsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type while still returning the inflated root itself. With true it would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_trips_list_row, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which is what bind
    // and getRoot rely on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so this method either returns a complete binding or
    // propagates the NullPointerException.
    return bind(root);
  }

  /**
   * Works on any view whose subtree, the root included, contains all 42 ids. It does not inflate,
   * so it can wrap a view tree inflated elsewhere. The root itself must be a ConstraintLayout or
   * the final cast throws. If an id occurs more than once under the root, findViewById yields only
   * one of the matches.
   */
  @NonNull
  public static ItemTripsListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path
    // below. The normal path leaves the block only through that return.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id that was just
      // searched for.
      id = R.id.aggregatorCarDateTimeDivider;
      View aggregatorCarDateTimeDivider = rootView.findViewById(id);
      if (aggregatorCarDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.aggregatorCarDateTimeLayout;
      // The generic findViewById result is cast to the declared type on assignment. A view that
      // has this id but another class fails with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout aggregatorCarDateTimeLayout = rootView.findViewById(id);
      if (aggregatorCarDateTimeLayout == null) {
        break missingId;
      }

      // Example: if the first two lookups succeed but this one returns null, bind breaks with id
      // equal to R.id.aggregatorLogo. The exception names that resource, and none of the lookups
      // after it run.
      id = R.id.aggregatorLogo;
      ImageView aggregatorLogo = rootView.findViewById(id);
      if (aggregatorLogo == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancelledIcon;
      ImageView cancelledIcon = rootView.findViewById(id);
      if (cancelledIcon == null) {
        break missingId;
      }

      id = R.id.cancelledLayout;
      LinearLayout cancelledLayout = rootView.findViewById(id);
      if (cancelledLayout == null) {
        break missingId;
      }

      id = R.id.cancelledText;
      TextView cancelledText = rootView.findViewById(id);
      if (cancelledText == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = rootView.findViewById(id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commissionIncomeDivider;
      View commissionIncomeDivider = rootView.findViewById(id);
      if (commissionIncomeDivider == null) {
        break missingId;
      }

      id = R.id.commissionLabel;
      TextView commissionLabel = rootView.findViewById(id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.commissionLayout;
      LinearLayout commissionLayout = rootView.findViewById(id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeDivider;
      View datetimeDivider = rootView.findViewById(id);
      if (datetimeDivider == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceStatsLabel;
      TextView distanceStatsLabel = rootView.findViewById(id);
      if (distanceStatsLabel == null) {
        break missingId;
      }

      id = R.id.distanceStatsLayout;
      ConstraintLayout distanceStatsLayout = rootView.findViewById(id);
      if (distanceStatsLayout == null) {
        break missingId;
      }

      id = R.id.endPoint;
      TextView endPoint = rootView.findViewById(id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.endPointIcon;
      LinearLayout endPointIcon = rootView.findViewById(id);
      if (endPointIcon == null) {
        break missingId;
      }

      id = R.id.endPointLayout;
      ConstraintLayout endPointLayout = rootView.findViewById(id);
      if (endPointLayout == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first in that order
      // is reported. Fixing it can reveal the next missing view on the following run.
      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeLayout;
      LinearLayout incomeLayout = rootView.findViewById(id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.incomePerHour;
      TextView incomePerHour = rootView.findViewById(id);
      if (incomePerHour == null) {
        break missingId;
      }

      id = R.id.incomePerKm;
      TextView incomePerKm = rootView.findViewById(id);
      if (incomePerKm == null) {
        break missingId;
      }

      id = R.id.payMethodCancelledLayout;
      ConstraintLayout payMethodCancelledLayout = rootView.findViewById(id);
      if (payMethodCancelledLayout == null) {
        break missingId;
      }

      id = R.id.payMethodIcon;
      ImageView payMethodIcon = rootView.findViewById(id);
      if (payMethodIcon == null) {
        break missingId;
      }

      id = R.id.payMethodLayout;
      LinearLayout payMethodLayout = rootView.findViewById(id);
      if (payMethodLayout == null) {
        break missingId;
      }

      id = R.id.payMethodText;
      TextView payMethodText = rootView.findViewById(id);
      if (payMethodText == null) {
        break missingId;
      }

      id = R.id.startPoint;
      TextView startPoint = rootView.findViewById(id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.startPointIcon;
      LinearLayout startPointIcon = rootView.findViewById(id);
      if (startPointIcon == null) {
        break missingId;
      }

      id = R.id.startPointLayout;
      ConstraintLayout startPointLayout = rootView.findViewById(id);
      if (startPointLayout == null) {
        break missingId;
      }

      id = R.id.tariffCommissionDivider;
      View tariffCommissionDivider = rootView.findViewById(id);
      if (tariffCommissionDivider == null) {
        break missingId;
      }

      id = R.id.tariffCommissionIncomeLayout;
      ConstraintLayout tariffCommissionIncomeLayout = rootView.findViewById(id);
      if (tariffCommissionIncomeLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeDistanceDivider;
      View timeDistanceDivider = rootView.findViewById(id);
      if (timeDistanceDivider == null) {
        break missingId;
      }

      id = R.id.timeStatsLabel;
      TextView timeStatsLabel = rootView.findViewById(id);
      if (timeStatsLabel == null) {
        break missingId;
      }

      id = R.id.timeStatsLayout;
      ConstraintLayout timeStatsLayout = rootView.findViewById(id);
      if (timeStatsLayout == null) {
        break missingId;
      }

      id = R.id.tripTariff;
      TextView tripTariff = rootView.findViewById(id);
      if (tripTariff == null) {
        break missingId;
      }

      id = R.id.tripTariffLabel;
      TextView tripTariffLabel = rootView.findViewById(id);
      if (tripTariffLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 42 references are non-null.
      id = R.id.tripTariffLayout;
      LinearLayout tripTariffLayout = rootView.findViewById(id);
      if (tripTariffLayout == null) {
        break missingId;
      }

      // The root's type is first checked here. A root that is not a ConstraintLayout passes every
      // lookup and fails only at this cast, with ClassCastException.
      return new ItemTripsListRowBinding((ConstraintLayout) rootView,
          aggregatorCarDateTimeDivider, aggregatorCarDateTimeLayout, aggregatorLogo, bottomDivider,
          cancelledIcon, cancelledLayout, cancelledText, carName, carNumber, commission,
          commissionIncomeDivider, commissionLabel, commissionLayout, datetime, datetimeDivider,
          distance, distanceStatsLabel, distanceStatsLayout, endPoint, endPointIcon,
          endPointLayout, income, incomeLabel, incomeLayout, incomePerHour, incomePerKm,
          payMethodCancelledLayout, payMethodIcon, payMethodLayout, payMethodText, startPoint,
          startPointIcon, startPointLayout, tariffCommissionDivider, tariffCommissionIncomeLayout,
          time, timeDistanceDivider, timeStatsLabel, timeStatsLayout, tripTariff, tripTariffLabel,
          tripTariffLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. The
    // local may reuse the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the method's @NonNull promise to every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
