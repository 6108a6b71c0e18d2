/*
 * Holds typed references to every view that the trip detail layout marks with an id, so callers
 * can use fields instead of repeated lookups. Both inflate methods turn
 * R.layout.fragment_trip_detail into a view tree and pass its root to bind. bind finds each
 * required view by id in a fixed order and hands them all to the private constructor in one call.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so a binding exists only when every view was found. Apart from these final references
 * the object keeps no state, and getRoot returns the top ConstraintLayout for placing on screen.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentTripDetailBinding implements ViewBinding {
    /**
     * Private because ViewBinding exposes it through getRoot. bind casts its argument to
     * ConstraintLayout before storing it here, so the layout's top element must be a
     * ConstraintLayout or a subclass, or bind ends in a ClassCastException after all the lookups
     * have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class may carry this id in the layout and bind applies no
     * narrower cast to it. The other View-typed fields work the same way, including the dividers,
     * the stroke view and the indicators, so changing their XML class never breaks binding.
     */
    @NonNull
    public final View acceptedArrivedView;

    /**
     * Each TextView field comes from a findViewById result assigned to a TextView local, and that
     * assignment casts. If the view with this id is not a TextView or a subclass, bind throws
     * ClassCastException rather than the missing-view NullPointerException, and the error message
     * names no resource.
     */
    @NonNull
    public final TextView acceptedTime;

    @NonNull
    public final TextView acceptedTimeLabel;

    /**
     * public final fixes the reference, not the view. Callers may still change visibility, size or
     * background through it, and the change appears on screen because the field points at the live
     * view inside the inflated tree, not at a copy.
     */
    @NonNull
    public final View acceptedTimeView;

    @NonNull
    public final TextView actualPaid;

    @NonNull
    public final TextView actualPaidLabel;

    /**
     * This layout field and the two text fields before it are kept as three independent
     * references. Nothing in this class links them, so hiding or resizing the container through
     * this field happens only through the view tree itself, whatever nesting the XML declares.
     */
    @NonNull
    public final ConstraintLayout actualPaidLayout;

    /**
     * Held as a LinearLayout reference. The binding adds no children and reads none back, so
     * anything shown inside this container is entirely up to the code that uses the field.
     */
    @NonNull
    public final LinearLayout additionalPaymentContainer;

    @NonNull
    public final ConstraintLayout additionalPaymentLayout;

    @NonNull
    public final TextView additionalPaymentTotal;

    @NonNull
    public final View aggregatorCarDivider;

    /**
     * The ImageView typing means the layout's view with this id may be an ImageView or any
     * subclass of it. Nothing in this class sets its image, tint or scale type.
     */
    @NonNull
    public final ImageView aggregatorLogo;

    @NonNull
    public final View aggregatorPartnerCommissionDivider;

    @NonNull
    public final View arrivedStartedView;

    @NonNull
    public final TextView arrivedTime;

    @NonNull
    public final TextView arrivedTimeLabel;

    @NonNull
    public final View arrivedTimeView;

    @NonNull
    public final TextView averageSpeed;

    @NonNull
    public final TextView averageSpeedLabel;

    @NonNull
    public final ConstraintLayout averageSpeedLayout;

    @NonNull
    public final TextView bonus;

    @NonNull
    public final View bonusCompensationDivider;

    @NonNull
    public final TextView bonusLabel;

    /**
     * Typed as LinearLayout while the neighbouring text fields are TextView. Each field's type
     * must match the XML class or a superclass of it, since bind casts every lookup to exactly the
     * type declared here.
     */
    @NonNull
    public final LinearLayout bonusLayout;

    @NonNull
    public final ImageView cancelledIcon;

    /**
     * Required like every other field, because bind has no optional lookups. The layout must
     * contain a LinearLayout, or a subclass, with this id even if the view is never made visible,
     * or bind throws before any binding is created.
     */
    @NonNull
    public final LinearLayout cancelledLayout;

    @NonNull
    public final TextView cancelledText;

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView carNumber;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView commissionAggregator;

    @NonNull
    public final TextView commissionAggregatorLabel;

    @NonNull
    public final LinearLayout commissionAggregatorLayout;

    @NonNull
    public final TextView commissionPartner;

    @NonNull
    public final TextView commissionPartnerLabel;

    @NonNull
    public final LinearLayout commissionPartnerLayout;

    /**
     * A container reference only. The binding does not know or track which of the other fields sit
     * inside it, so that structure can be seen only in the layout file.
     */
    @NonNull
    public final LinearLayout commissionsContainer;

    @NonNull
    public final ConstraintLayout commissionsLayout;

    @NonNull
    public final TextView commissionsTotal;

    @NonNull
    public final TextView compensation;

    @NonNull
    public final TextView compensationLabel;

    @NonNull
    public final LinearLayout compensationLayout;

    /**
     * Found by the same recursive lookup as the rest and stored as its own field. getRoot returns
     * rootView, not this view, so code that needs the screen's top view should use getRoot rather
     * than this reference.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView distanceLabel;

    @NonNull
    public final ConstraintLayout distanceLayout;

    @NonNull
    public final TextView endPoint;

    /**
     * Typed as a LinearLayout despite the name, so the layout's view with this id must be a
     * LinearLayout or a subclass. An ImageView with this id would fail the cast in bind.
     */
    @NonNull
    public final LinearLayout endPointIcon;

    @NonNull
    public final ConstraintLayout endPointLayout;

    @NonNull
    public final TextView endedTime;

    @NonNull
    public final TextView endedTimeLabel;

    @NonNull
    public final View endedTimeStrokeView;

    @NonNull
    public final View endedTimeView;

    /**
     * Must exist in the layout even while it is not displayed, because findViewById finds views
     * whether they are VISIBLE, INVISIBLE or GONE. Hiding it in XML keeps bind working, while
     * deleting it from the layout makes bind throw.
     */
    @NonNull
    public final ConstraintLayout errorContainer;

    /**
     * Like every TextView field, it is returned exactly as it sits in the inflated tree. The
     * binding sets no text on it, so it shows whatever the layout or later callers give it.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView fraud;

    @NonNull
    public final TextView fraudLabel;

    @NonNull
    public final ConstraintLayout fraudLayout;

    @NonNull
    public final TextView inBalance;

    @NonNull
    public final TextView inBalanceLabel;

    @NonNull
    public final ConstraintLayout inBalanceLayout;

    @NonNull
    public final TextView incomePerHour;

    @NonNull
    public final View incomePerHourIncomePerKmDivider;

    @NonNull
    public final TextView incomePerHourLabel;

    @NonNull
    public final ConstraintLayout incomePerHourLayout;

    @NonNull
    public final TextView incomePerKm;

    @NonNull
    public final View incomePerKmAverageSpeedDivider;

    @NonNull
    public final TextView incomePerKmLabel;

    @NonNull
    public final ConstraintLayout incomePerKmLayout;

    @NonNull
    public final View mainAdditionalPaymentDivider;

    @NonNull
    public final View mainCommissionsDivider;

    /**
     * RoundedImageView comes from the makeramen library imported above. The layout must use that
     * class or a subclass for this id, or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView map;

    /**
     * Held as a LinearLayout. No click listener or other behaviour is attached here, because the
     * binding only stores references.
     */
    @NonNull
    public final LinearLayout navigateBackMenu;

    @NonNull
    public final View paidDivider;

    @NonNull
    public final ConstraintLayout paidLayout;

    /**
     * Another ConstraintLayout field. The binding records no parent-child links between fields, so
     * whether the payMethod, category and cancelled views are nested in it can be seen only in the
     * layout.
     */
    @NonNull
    public final ConstraintLayout payMethodCategoryCancelledLayout;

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
    public final View startedEndedView;

    @NonNull
    public final TextView startedTime;

    @NonNull
    public final TextView startedTimeLabel;

    @NonNull
    public final View startedTimeView;

    @NonNull
    public final View statsDivider;

    /**
     * Typed as the project's CustomSwipeToRefreshLayout, so the layout must declare that class or
     * a subclass for this id. A view of any other class with this id would fail the cast in bind.
     */
    @NonNull
    public final CustomSwipeToRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tariff;

    @NonNull
    public final View tariffActualPaidDivider;

    @NonNull
    public final TextView tariffLabel;

    @NonNull
    public final ConstraintLayout tariffLayout;

    @NonNull
    public final TextView timeAcceptedArrived;

    /**
     * The three indicator fields are typed only as View. A change in their XML class, for example
     * from View to ImageView, needs no change in this file.
     */
    @NonNull
    public final View timeAcceptedArrivedIndicator;

    @NonNull
    public final TextView timeAcceptedArrivedLabel;

    @NonNull
    public final ConstraintLayout timeAcceptedArrivedLayout;

    @NonNull
    public final TextView timeArrivedStarted;

    @NonNull
    public final View timeArrivedStartedIndicator;

    @NonNull
    public final TextView timeArrivedStartedLabel;

    @NonNull
    public final ConstraintLayout timeArrivedStartedLayout;

    /**
     * Stored like the other containers. Its child time rows are bound as separate fields, so code
     * can reach each row directly without walking this layout's children.
     */
    @NonNull
    public final ConstraintLayout timeIntervalLayout;

    @NonNull
    public final TextView timeStartedEnded;

    @NonNull
    public final View timeStartedEndedIndicator;

    @NonNull
    public final TextView timeStartedEndedLabel;

    @NonNull
    public final ConstraintLayout timeStartedEndedLayout;

    @NonNull
    public final TextView tips;

    @NonNull
    public final View tipsBonusDivider;

    @NonNull
    public final TextView tipsLabel;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final ImageView toolbarBackground;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    /**
     * Toolbar views are required like the rest. A layout variant that drops the toolbar would make
     * bind throw unless the views with these ids stay in it, even if hidden.
     */
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView toolbarTripDatetime;

    @NonNull
    public final View totalBalanceDivider;

    @NonNull
    public final TextView totalPaid;

    @NonNull
    public final TextView totalPaidLabel;

    @NonNull
    public final ConstraintLayout totalPaidLayout;

    @NonNull
    public final TextView transactionsLabel;

    /**
     * Only the reference is kept. Nothing in this class sets an adapter, layout manager or item
     * decoration on it.
     */
    @NonNull
    public final RecyclerView transactionsListRecycler;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null. The parameter order must match the argument order in bind exactly. Many
     * parameters share a type, so swapping two TextViews would still compile and would put views
     * into the wrong fields.
     */
    private FragmentTripDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View acceptedArrivedView, @NonNull TextView acceptedTime,
            @NonNull TextView acceptedTimeLabel, @NonNull View acceptedTimeView,
            @NonNull TextView actualPaid, @NonNull TextView actualPaidLabel,
            @NonNull ConstraintLayout actualPaidLayout,
            @NonNull LinearLayout additionalPaymentContainer,
            @NonNull ConstraintLayout additionalPaymentLayout,
            @NonNull TextView additionalPaymentTotal, @NonNull View aggregatorCarDivider,
            @NonNull ImageView aggregatorLogo, @NonNull View aggregatorPartnerCommissionDivider,
            @NonNull View arrivedStartedView, @NonNull TextView arrivedTime,
            @NonNull TextView arrivedTimeLabel, @NonNull View arrivedTimeView,
            @NonNull TextView averageSpeed, @NonNull TextView averageSpeedLabel,
            @NonNull ConstraintLayout averageSpeedLayout, @NonNull TextView bonus,
            @NonNull View bonusCompensationDivider, @NonNull TextView bonusLabel,
            @NonNull LinearLayout bonusLayout, @NonNull ImageView cancelledIcon,
            @NonNull LinearLayout cancelledLayout, @NonNull TextView cancelledText,
            @NonNull TextView carName, @NonNull TextView carNumber, @NonNull ImageView categoryIcon,
            @NonNull LinearLayout categoryLayout, @NonNull TextView categoryText,
            @NonNull TextView commissionAggregator, @NonNull TextView commissionAggregatorLabel,
            @NonNull LinearLayout commissionAggregatorLayout, @NonNull TextView commissionPartner,
            @NonNull TextView commissionPartnerLabel, @NonNull LinearLayout commissionPartnerLayout,
            @NonNull LinearLayout commissionsContainer,
            @NonNull ConstraintLayout commissionsLayout, @NonNull TextView commissionsTotal,
            @NonNull TextView compensation, @NonNull TextView compensationLabel,
            @NonNull LinearLayout compensationLayout, @NonNull ConstraintLayout content,
            @NonNull TextView distance, @NonNull TextView distanceLabel,
            @NonNull ConstraintLayout distanceLayout, @NonNull TextView endPoint,
            @NonNull LinearLayout endPointIcon, @NonNull ConstraintLayout endPointLayout,
            @NonNull TextView endedTime, @NonNull TextView endedTimeLabel,
            @NonNull View endedTimeStrokeView, @NonNull View endedTimeView,
            @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
            @NonNull TextView fraud, @NonNull TextView fraudLabel,
            @NonNull ConstraintLayout fraudLayout, @NonNull TextView inBalance,
            @NonNull TextView inBalanceLabel, @NonNull ConstraintLayout inBalanceLayout,
            @NonNull TextView incomePerHour, @NonNull View incomePerHourIncomePerKmDivider,
            @NonNull TextView incomePerHourLabel, @NonNull ConstraintLayout incomePerHourLayout,
            @NonNull TextView incomePerKm, @NonNull View incomePerKmAverageSpeedDivider,
            @NonNull TextView incomePerKmLabel, @NonNull ConstraintLayout incomePerKmLayout,
            @NonNull View mainAdditionalPaymentDivider, @NonNull View mainCommissionsDivider,
            @NonNull RoundedImageView map, @NonNull LinearLayout navigateBackMenu,
            @NonNull View paidDivider, @NonNull ConstraintLayout paidLayout,
            @NonNull ConstraintLayout payMethodCategoryCancelledLayout,
            @NonNull ImageView payMethodIcon, @NonNull LinearLayout payMethodLayout,
            @NonNull TextView payMethodText, @NonNull TextView startPoint,
            @NonNull LinearLayout startPointIcon, @NonNull ConstraintLayout startPointLayout,
            @NonNull View startedEndedView, @NonNull TextView startedTime,
            @NonNull TextView startedTimeLabel, @NonNull View startedTimeView,
            @NonNull View statsDivider, @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
            @NonNull TextView tariff, @NonNull View tariffActualPaidDivider,
            @NonNull TextView tariffLabel, @NonNull ConstraintLayout tariffLayout,
            @NonNull TextView timeAcceptedArrived, @NonNull View timeAcceptedArrivedIndicator,
            @NonNull TextView timeAcceptedArrivedLabel,
            @NonNull ConstraintLayout timeAcceptedArrivedLayout,
            @NonNull TextView timeArrivedStarted, @NonNull View timeArrivedStartedIndicator,
            @NonNull TextView timeArrivedStartedLabel,
            @NonNull ConstraintLayout timeArrivedStartedLayout,
            @NonNull ConstraintLayout timeIntervalLayout, @NonNull TextView timeStartedEnded,
            @NonNull View timeStartedEndedIndicator, @NonNull TextView timeStartedEndedLabel,
            @NonNull ConstraintLayout timeStartedEndedLayout, @NonNull TextView tips,
            @NonNull View tipsBonusDivider, @NonNull TextView tipsLabel,
            @NonNull LinearLayout tipsLayout, @NonNull ImageView toolbarBackground,
            @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
            @NonNull TextView toolbarTripDatetime, @NonNull View totalBalanceDivider,
            @NonNull TextView totalPaid, @NonNull TextView totalPaidLabel,
            @NonNull ConstraintLayout totalPaidLayout, @NonNull TextView transactionsLabel,
            @NonNull RecyclerView transactionsListRecycler) {
        // Plain assignment of each argument to the field of the same name. No view is changed, so
        // building the binding has no visible effect on the screen.
        this.rootView = rootView;
        this.acceptedArrivedView = acceptedArrivedView;
        this.acceptedTime = acceptedTime;
        this.acceptedTimeLabel = acceptedTimeLabel;
        this.acceptedTimeView = acceptedTimeView;
        this.actualPaid = actualPaid;
        this.actualPaidLabel = actualPaidLabel;
        this.actualPaidLayout = actualPaidLayout;
        this.additionalPaymentContainer = additionalPaymentContainer;
        this.additionalPaymentLayout = additionalPaymentLayout;
        this.additionalPaymentTotal = additionalPaymentTotal;
        this.aggregatorCarDivider = aggregatorCarDivider;
        this.aggregatorLogo = aggregatorLogo;
        this.aggregatorPartnerCommissionDivider = aggregatorPartnerCommissionDivider;
        this.arrivedStartedView = arrivedStartedView;
        this.arrivedTime = arrivedTime;
        this.arrivedTimeLabel = arrivedTimeLabel;
        this.arrivedTimeView = arrivedTimeView;
        this.averageSpeed = averageSpeed;
        this.averageSpeedLabel = averageSpeedLabel;
        this.averageSpeedLayout = averageSpeedLayout;
        this.bonus = bonus;
        this.bonusCompensationDivider = bonusCompensationDivider;
        this.bonusLabel = bonusLabel;
        this.bonusLayout = bonusLayout;
        this.cancelledIcon = cancelledIcon;
        this.cancelledLayout = cancelledLayout;
        this.cancelledText = cancelledText;
        this.carName = carName;
        this.carNumber = carNumber;
        this.categoryIcon = categoryIcon;
        this.categoryLayout = categoryLayout;
        this.categoryText = categoryText;
        this.commissionAggregator = commissionAggregator;
        this.commissionAggregatorLabel = commissionAggregatorLabel;
        this.commissionAggregatorLayout = commissionAggregatorLayout;
        this.commissionPartner = commissionPartner;
        this.commissionPartnerLabel = commissionPartnerLabel;
        this.commissionPartnerLayout = commissionPartnerLayout;
        this.commissionsContainer = commissionsContainer;
        this.commissionsLayout = commissionsLayout;
        this.commissionsTotal = commissionsTotal;
        this.compensation = compensation;
        this.compensationLabel = compensationLabel;
        this.compensationLayout = compensationLayout;
        this.content = content;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.distanceLayout = distanceLayout;
        this.endPoint = endPoint;
        this.endPointIcon = endPointIcon;
        this.endPointLayout = endPointLayout;
        this.endedTime = endedTime;
        this.endedTimeLabel = endedTimeLabel;
        this.endedTimeStrokeView = endedTimeStrokeView;
        this.endedTimeView = endedTimeView;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.fraud = fraud;
        this.fraudLabel = fraudLabel;
        this.fraudLayout = fraudLayout;
        this.inBalance = inBalance;
        this.inBalanceLabel = inBalanceLabel;
        this.inBalanceLayout = inBalanceLayout;
        this.incomePerHour = incomePerHour;
        this.incomePerHourIncomePerKmDivider = incomePerHourIncomePerKmDivider;
        this.incomePerHourLabel = incomePerHourLabel;
        this.incomePerHourLayout = incomePerHourLayout;
        this.incomePerKm = incomePerKm;
        this.incomePerKmAverageSpeedDivider = incomePerKmAverageSpeedDivider;
        this.incomePerKmLabel = incomePerKmLabel;
        this.incomePerKmLayout = incomePerKmLayout;
        this.mainAdditionalPaymentDivider = mainAdditionalPaymentDivider;
        this.mainCommissionsDivider = mainCommissionsDivider;
        this.map = map;
        this.navigateBackMenu = navigateBackMenu;
        this.paidDivider = paidDivider;
        this.paidLayout = paidLayout;
        this.payMethodCategoryCancelledLayout = payMethodCategoryCancelledLayout;
        this.payMethodIcon = payMethodIcon;
        this.payMethodLayout = payMethodLayout;
        this.payMethodText = payMethodText;
        this.startPoint = startPoint;
        this.startPointIcon = startPointIcon;
        this.startPointLayout = startPointLayout;
        this.startedEndedView = startedEndedView;
        this.startedTime = startedTime;
        this.startedTimeLabel = startedTimeLabel;
        this.startedTimeView = startedTimeView;
        this.statsDivider = statsDivider;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tariff = tariff;
        this.tariffActualPaidDivider = tariffActualPaidDivider;
        this.tariffLabel = tariffLabel;
        this.tariffLayout = tariffLayout;
        this.timeAcceptedArrived = timeAcceptedArrived;
        this.timeAcceptedArrivedIndicator = timeAcceptedArrivedIndicator;
        this.timeAcceptedArrivedLabel = timeAcceptedArrivedLabel;
        this.timeAcceptedArrivedLayout = timeAcceptedArrivedLayout;
        this.timeArrivedStarted = timeArrivedStarted;
        this.timeArrivedStartedIndicator = timeArrivedStartedIndicator;
        this.timeArrivedStartedLabel = timeArrivedStartedLabel;
        this.timeArrivedStartedLayout = timeArrivedStartedLayout;
        this.timeIntervalLayout = timeIntervalLayout;
        this.timeStartedEnded = timeStartedEnded;
        this.timeStartedEndedIndicator = timeStartedEndedIndicator;
        this.timeStartedEndedLabel = timeStartedEndedLabel;
        this.timeStartedEndedLayout = timeStartedEndedLayout;
        this.tips = tips;
        this.tipsBonusDivider = tipsBonusDivider;
        this.tipsLabel = tipsLabel;
        this.tipsLayout = tipsLayout;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTripDatetime = toolbarTripDatetime;
        this.totalBalanceDivider = totalBalanceDivider;
        this.totalPaid = totalPaid;
        this.totalPaidLabel = totalPaidLabel;
        this.totalPaidLayout = totalPaidLayout;
        this.transactionsLabel = transactionsLabel;
        this.transactionsListRecycler = transactionsListRecycler;
    }

    /**
     * Returns the same ConstraintLayout that bind received. ViewBinding declares a View return
     * type, and narrowing it to ConstraintLayout here is allowed as a covariant override, so
     * callers get the narrower type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach. With a null parent the
     * inflater has no ViewGroup to build layout params from, so the root's XML layout_width and
     * layout_height are not applied until the caller adds the view to a parent.
     */
    @NonNull
    public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. With true,
        // LayoutInflater returns the parent rather than the new root, and bind needs the layout's
        // own root. The parent is still passed so the inflater can build the root's layout params
        // from its XML attributes.
        View root = inflater.inflate(R.layout.fragment_trip_detail, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach. A
        // null parent with attachToParent true throws NullPointerException at addView, so callers
        // must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing, the root may already be
        // inside parent when the NullPointerException is thrown.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ConstraintLayout holding all required ids, not only
     * one made by inflate here. Lookups run one at a time in the field order of this class, which
     * sorts names by character code, so upper case comes before lower case, as endPoint before
     * endedTime. The first null breaks out of the labelled block and skips the constructor.
     */
    @NonNull
    public static FragmentTripDetailBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id;
        // The labelled block lets each failed lookup jump straight to the error path below, with
        // no nested ifs and no flag. Running to the end of the block means every view was found,
        // and the method then returns from inside it.
        missingId: {
            // findViewById checks rootView itself and then its descendants, so a view nested at
            // any depth is found. If two views share one id, only one of them is bound, and the
            // field cannot reach the other.
            id = R.id.acceptedArrivedView;
            View acceptedArrivedView = rootView.findViewById(id);
            if (acceptedArrivedView == null) {
                break missingId;
            }
            // Worked case: acceptedArrivedView is present but acceptedTime is absent. This lookup
            // returns null, the block is left with id equal to R.id.acceptedTime, and the message
            // names that resource. None of the later lookups run.
            id = R.id.acceptedTime;
            TextView acceptedTime = rootView.findViewById(id);
            if (acceptedTime == null) {
                break missingId;
            }
            id = R.id.acceptedTimeLabel;
            TextView acceptedTimeLabel = rootView.findViewById(id);
            if (acceptedTimeLabel == null) {
                break missingId;
            }
            id = R.id.acceptedTimeView;
            View acceptedTimeView = rootView.findViewById(id);
            if (acceptedTimeView == null) {
                break missingId;
            }
            id = R.id.actualPaid;
            TextView actualPaid = rootView.findViewById(id);
            if (actualPaid == null) {
                break missingId;
            }
            id = R.id.actualPaidLabel;
            TextView actualPaidLabel = rootView.findViewById(id);
            if (actualPaidLabel == null) {
                break missingId;
            }
            id = R.id.actualPaidLayout;
            // The assignment casts the result to ConstraintLayout. A view of the wrong class with
            // this id throws ClassCastException here, before the remaining lookups, and the
            // missing-view message is never built.
            ConstraintLayout actualPaidLayout = rootView.findViewById(id);
            if (actualPaidLayout == null) {
                break missingId;
            }
            id = R.id.additionalPaymentContainer;
            LinearLayout additionalPaymentContainer = rootView.findViewById(id);
            if (additionalPaymentContainer == null) {
                break missingId;
            }
            id = R.id.additionalPaymentLayout;
            ConstraintLayout additionalPaymentLayout = rootView.findViewById(id);
            if (additionalPaymentLayout == null) {
                break missingId;
            }
            id = R.id.additionalPaymentTotal;
            TextView additionalPaymentTotal = rootView.findViewById(id);
            if (additionalPaymentTotal == null) {
                break missingId;
            }
            id = R.id.aggregatorCarDivider;
            View aggregatorCarDivider = rootView.findViewById(id);
            if (aggregatorCarDivider == null) {
                break missingId;
            }
            id = R.id.aggregatorLogo;
            // Binding and null checking are the whole job: the found ImageView is stored
            // unchanged, and no drawable, listener or visibility is applied during bind.
            ImageView aggregatorLogo = rootView.findViewById(id);
            if (aggregatorLogo == null) {
                break missingId;
            }
            id = R.id.aggregatorPartnerCommissionDivider;
            View aggregatorPartnerCommissionDivider = rootView.findViewById(id);
            if (aggregatorPartnerCommissionDivider == null) {
                break missingId;
            }
            id = R.id.arrivedStartedView;
            View arrivedStartedView = rootView.findViewById(id);
            if (arrivedStartedView == null) {
                break missingId;
            }
            id = R.id.arrivedTime;
            TextView arrivedTime = rootView.findViewById(id);
            if (arrivedTime == null) {
                break missingId;
            }
            id = R.id.arrivedTimeLabel;
            TextView arrivedTimeLabel = rootView.findViewById(id);
            if (arrivedTimeLabel == null) {
                break missingId;
            }
            id = R.id.arrivedTimeView;
            View arrivedTimeView = rootView.findViewById(id);
            if (arrivedTimeView == null) {
                break missingId;
            }
            id = R.id.averageSpeed;
            TextView averageSpeed = rootView.findViewById(id);
            if (averageSpeed == null) {
                break missingId;
            }
            id = R.id.averageSpeedLabel;
            TextView averageSpeedLabel = rootView.findViewById(id);
            if (averageSpeedLabel == null) {
                break missingId;
            }
            id = R.id.averageSpeedLayout;
            ConstraintLayout averageSpeedLayout = rootView.findViewById(id);
            if (averageSpeedLayout == null) {
                break missingId;
            }
            id = R.id.bonus;
            // If both bonus and tips were missing, the thrown message would name bonus only. bonus
            // is looked up earlier, and the break skips the tips lookup. Adding one missing id
            // back can therefore reveal the next missing one on the following run.
            TextView bonus = rootView.findViewById(id);
            if (bonus == null) {
                break missingId;
            }
            id = R.id.bonusCompensationDivider;
            View bonusCompensationDivider = rootView.findViewById(id);
            if (bonusCompensationDivider == null) {
                break missingId;
            }
            id = R.id.bonusLabel;
            TextView bonusLabel = rootView.findViewById(id);
            if (bonusLabel == null) {
                break missingId;
            }
            id = R.id.bonusLayout;
            LinearLayout bonusLayout = rootView.findViewById(id);
            if (bonusLayout == null) {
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
            id = R.id.categoryIcon;
            ImageView categoryIcon = rootView.findViewById(id);
            if (categoryIcon == null) {
                break missingId;
            }
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = rootView.findViewById(id);
            if (categoryLayout == null) {
                break missingId;
            }
            id = R.id.categoryText;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }
            id = R.id.commissionAggregator;
            TextView commissionAggregator = rootView.findViewById(id);
            if (commissionAggregator == null) {
                break missingId;
            }
            id = R.id.commissionAggregatorLabel;
            TextView commissionAggregatorLabel = rootView.findViewById(id);
            if (commissionAggregatorLabel == null) {
                break missingId;
            }
            id = R.id.commissionAggregatorLayout;
            LinearLayout commissionAggregatorLayout = rootView.findViewById(id);
            if (commissionAggregatorLayout == null) {
                break missingId;
            }
            id = R.id.commissionPartner;
            TextView commissionPartner = rootView.findViewById(id);
            if (commissionPartner == null) {
                break missingId;
            }
            id = R.id.commissionPartnerLabel;
            TextView commissionPartnerLabel = rootView.findViewById(id);
            if (commissionPartnerLabel == null) {
                break missingId;
            }
            id = R.id.commissionPartnerLayout;
            LinearLayout commissionPartnerLayout = rootView.findViewById(id);
            if (commissionPartnerLayout == null) {
                break missingId;
            }
            id = R.id.commissionsContainer;
            LinearLayout commissionsContainer = rootView.findViewById(id);
            if (commissionsContainer == null) {
                break missingId;
            }
            id = R.id.commissionsLayout;
            ConstraintLayout commissionsLayout = rootView.findViewById(id);
            if (commissionsLayout == null) {
                break missingId;
            }
            id = R.id.commissionsTotal;
            TextView commissionsTotal = rootView.findViewById(id);
            if (commissionsTotal == null) {
                break missingId;
            }
            id = R.id.compensation;
            TextView compensation = rootView.findViewById(id);
            if (compensation == null) {
                break missingId;
            }
            id = R.id.compensationLabel;
            TextView compensationLabel = rootView.findViewById(id);
            if (compensationLabel == null) {
                break missingId;
            }
            id = R.id.compensationLayout;
            LinearLayout compensationLayout = rootView.findViewById(id);
            if (compensationLayout == null) {
                break missingId;
            }
            id = R.id.content;
            // A hit here does not mean the view is the one the XML author meant, only that some
            // view in the tree has this id and passes the ConstraintLayout cast. Ids that also
            // appear in included layouts can resolve to an unexpected view.
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }
            id = R.id.distanceLabel;
            TextView distanceLabel = rootView.findViewById(id);
            if (distanceLabel == null) {
                break missingId;
            }
            id = R.id.distanceLayout;
            ConstraintLayout distanceLayout = rootView.findViewById(id);
            if (distanceLayout == null) {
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
            id = R.id.endedTime;
            TextView endedTime = rootView.findViewById(id);
            if (endedTime == null) {
                break missingId;
            }
            id = R.id.endedTimeLabel;
            TextView endedTimeLabel = rootView.findViewById(id);
            if (endedTimeLabel == null) {
                break missingId;
            }
            id = R.id.endedTimeStrokeView;
            View endedTimeStrokeView = rootView.findViewById(id);
            if (endedTimeStrokeView == null) {
                break missingId;
            }
            id = R.id.endedTimeView;
            View endedTimeView = rootView.findViewById(id);
            if (endedTimeView == null) {
                break missingId;
            }
            id = R.id.errorContainer;
            // Cost grows with the size of the tree, since each of these lookups may walk the
            // hierarchy from rootView. bind is meant to run once per inflated tree, and the stored
            // fields then avoid any further searching.
            ConstraintLayout errorContainer = rootView.findViewById(id);
            if (errorContainer == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.fraud;
            TextView fraud = rootView.findViewById(id);
            if (fraud == null) {
                break missingId;
            }
            id = R.id.fraudLabel;
            TextView fraudLabel = rootView.findViewById(id);
            if (fraudLabel == null) {
                break missingId;
            }
            id = R.id.fraudLayout;
            ConstraintLayout fraudLayout = rootView.findViewById(id);
            if (fraudLayout == null) {
                break missingId;
            }
            id = R.id.inBalance;
            TextView inBalance = rootView.findViewById(id);
            if (inBalance == null) {
                break missingId;
            }
            id = R.id.inBalanceLabel;
            TextView inBalanceLabel = rootView.findViewById(id);
            if (inBalanceLabel == null) {
                break missingId;
            }
            id = R.id.inBalanceLayout;
            ConstraintLayout inBalanceLayout = rootView.findViewById(id);
            if (inBalanceLayout == null) {
                break missingId;
            }
            id = R.id.incomePerHour;
            TextView incomePerHour = rootView.findViewById(id);
            if (incomePerHour == null) {
                break missingId;
            }
            id = R.id.incomePerHourIncomePerKmDivider;
            View incomePerHourIncomePerKmDivider = rootView.findViewById(id);
            if (incomePerHourIncomePerKmDivider == null) {
                break missingId;
            }
            id = R.id.incomePerHourLabel;
            TextView incomePerHourLabel = rootView.findViewById(id);
            if (incomePerHourLabel == null) {
                break missingId;
            }
            id = R.id.incomePerHourLayout;
            ConstraintLayout incomePerHourLayout = rootView.findViewById(id);
            if (incomePerHourLayout == null) {
                break missingId;
            }
            id = R.id.incomePerKm;
            TextView incomePerKm = rootView.findViewById(id);
            if (incomePerKm == null) {
                break missingId;
            }
            id = R.id.incomePerKmAverageSpeedDivider;
            View incomePerKmAverageSpeedDivider = rootView.findViewById(id);
            if (incomePerKmAverageSpeedDivider == null) {
                break missingId;
            }
            id = R.id.incomePerKmLabel;
            TextView incomePerKmLabel = rootView.findViewById(id);
            if (incomePerKmLabel == null) {
                break missingId;
            }
            id = R.id.incomePerKmLayout;
            ConstraintLayout incomePerKmLayout = rootView.findViewById(id);
            if (incomePerKmLayout == null) {
                break missingId;
            }
            id = R.id.mainAdditionalPaymentDivider;
            View mainAdditionalPaymentDivider = rootView.findViewById(id);
            if (mainAdditionalPaymentDivider == null) {
                break missingId;
            }
            id = R.id.mainCommissionsDivider;
            View mainCommissionsDivider = rootView.findViewById(id);
            if (mainCommissionsDivider == null) {
                break missingId;
            }
            id = R.id.map;
            // The cast target is the library's RoundedImageView, so a layout that switches this id
            // to a plain ImageView compiles fine but fails at this assignment when bind runs.
            RoundedImageView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }
            id = R.id.navigateBackMenu;
            LinearLayout navigateBackMenu = rootView.findViewById(id);
            if (navigateBackMenu == null) {
                break missingId;
            }
            id = R.id.paidDivider;
            View paidDivider = rootView.findViewById(id);
            if (paidDivider == null) {
                break missingId;
            }
            id = R.id.paidLayout;
            ConstraintLayout paidLayout = rootView.findViewById(id);
            if (paidLayout == null) {
                break missingId;
            }
            id = R.id.payMethodCategoryCancelledLayout;
            ConstraintLayout payMethodCategoryCancelledLayout = rootView.findViewById(id);
            if (payMethodCategoryCancelledLayout == null) {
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
            id = R.id.startedEndedView;
            View startedEndedView = rootView.findViewById(id);
            if (startedEndedView == null) {
                break missingId;
            }
            id = R.id.startedTime;
            TextView startedTime = rootView.findViewById(id);
            if (startedTime == null) {
                break missingId;
            }
            id = R.id.startedTimeLabel;
            TextView startedTimeLabel = rootView.findViewById(id);
            if (startedTimeLabel == null) {
                break missingId;
            }
            id = R.id.startedTimeView;
            View startedTimeView = rootView.findViewById(id);
            if (startedTimeView == null) {
                break missingId;
            }
            id = R.id.statsDivider;
            View statsDivider = rootView.findViewById(id);
            if (statsDivider == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            // The lookup casts to the project's CustomSwipeToRefreshLayout. Renaming or moving
            // that class means updating both the layout and this file, or bind throws at runtime.
            CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.tariff;
            TextView tariff = rootView.findViewById(id);
            if (tariff == null) {
                break missingId;
            }
            id = R.id.tariffActualPaidDivider;
            View tariffActualPaidDivider = rootView.findViewById(id);
            if (tariffActualPaidDivider == null) {
                break missingId;
            }
            id = R.id.tariffLabel;
            TextView tariffLabel = rootView.findViewById(id);
            if (tariffLabel == null) {
                break missingId;
            }
            id = R.id.tariffLayout;
            ConstraintLayout tariffLayout = rootView.findViewById(id);
            if (tariffLayout == null) {
                break missingId;
            }
            id = R.id.timeAcceptedArrived;
            TextView timeAcceptedArrived = rootView.findViewById(id);
            if (timeAcceptedArrived == null) {
                break missingId;
            }
            id = R.id.timeAcceptedArrivedIndicator;
            View timeAcceptedArrivedIndicator = rootView.findViewById(id);
            if (timeAcceptedArrivedIndicator == null) {
                break missingId;
            }
            id = R.id.timeAcceptedArrivedLabel;
            TextView timeAcceptedArrivedLabel = rootView.findViewById(id);
            if (timeAcceptedArrivedLabel == null) {
                break missingId;
            }
            id = R.id.timeAcceptedArrivedLayout;
            ConstraintLayout timeAcceptedArrivedLayout = rootView.findViewById(id);
            if (timeAcceptedArrivedLayout == null) {
                break missingId;
            }
            id = R.id.timeArrivedStarted;
            TextView timeArrivedStarted = rootView.findViewById(id);
            if (timeArrivedStarted == null) {
                break missingId;
            }
            id = R.id.timeArrivedStartedIndicator;
            View timeArrivedStartedIndicator = rootView.findViewById(id);
            if (timeArrivedStartedIndicator == null) {
                break missingId;
            }
            id = R.id.timeArrivedStartedLabel;
            TextView timeArrivedStartedLabel = rootView.findViewById(id);
            if (timeArrivedStartedLabel == null) {
                break missingId;
            }
            id = R.id.timeArrivedStartedLayout;
            ConstraintLayout timeArrivedStartedLayout = rootView.findViewById(id);
            if (timeArrivedStartedLayout == null) {
                break missingId;
            }
            id = R.id.timeIntervalLayout;
            // A container found between the other time rows in lookup order. A missing
            // timeIntervalLayout is reported only when every earlier id, up to
            // timeArrivedStartedLayout, was found.
            ConstraintLayout timeIntervalLayout = rootView.findViewById(id);
            if (timeIntervalLayout == null) {
                break missingId;
            }
            id = R.id.timeStartedEnded;
            TextView timeStartedEnded = rootView.findViewById(id);
            if (timeStartedEnded == null) {
                break missingId;
            }
            id = R.id.timeStartedEndedIndicator;
            View timeStartedEndedIndicator = rootView.findViewById(id);
            if (timeStartedEndedIndicator == null) {
                break missingId;
            }
            id = R.id.timeStartedEndedLabel;
            TextView timeStartedEndedLabel = rootView.findViewById(id);
            if (timeStartedEndedLabel == null) {
                break missingId;
            }
            id = R.id.timeStartedEndedLayout;
            ConstraintLayout timeStartedEndedLayout = rootView.findViewById(id);
            if (timeStartedEndedLayout == null) {
                break missingId;
            }
            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }
            id = R.id.tipsBonusDivider;
            View tipsBonusDivider = rootView.findViewById(id);
            if (tipsBonusDivider == null) {
                break missingId;
            }
            id = R.id.tipsLabel;
            TextView tipsLabel = rootView.findViewById(id);
            if (tipsLabel == null) {
                break missingId;
            }
            id = R.id.tipsLayout;
            LinearLayout tipsLayout = rootView.findViewById(id);
            if (tipsLayout == null) {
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
            id = R.id.toolbarTripDatetime;
            TextView toolbarTripDatetime = rootView.findViewById(id);
            if (toolbarTripDatetime == null) {
                break missingId;
            }
            id = R.id.totalBalanceDivider;
            View totalBalanceDivider = rootView.findViewById(id);
            if (totalBalanceDivider == null) {
                break missingId;
            }
            id = R.id.totalPaid;
            TextView totalPaid = rootView.findViewById(id);
            if (totalPaid == null) {
                break missingId;
            }
            id = R.id.totalPaidLabel;
            TextView totalPaidLabel = rootView.findViewById(id);
            if (totalPaidLabel == null) {
                break missingId;
            }
            id = R.id.totalPaidLayout;
            ConstraintLayout totalPaidLayout = rootView.findViewById(id);
            if (totalPaidLayout == null) {
                break missingId;
            }
            id = R.id.transactionsLabel;
            TextView transactionsLabel = rootView.findViewById(id);
            if (transactionsLabel == null) {
                break missingId;
            }
            id = R.id.transactionsListRecycler;
            // Last required lookup. Once it succeeds, every field's value is known to be non-null
            // and control reaches the constructor call.
            RecyclerView transactionsListRecycler = rootView.findViewById(id);
            if (transactionsListRecycler == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all lookups succeed. A tree
            // whose top view is another ViewGroup therefore passes every lookup and then fails
            // with ClassCastException. The arguments follow the constructor's parameter order one
            // for one.
            return new FragmentTripDetailBinding((ConstraintLayout) rootView, acceptedArrivedView,
                    acceptedTime, acceptedTimeLabel, acceptedTimeView, actualPaid, actualPaidLabel,
                    actualPaidLayout, additionalPaymentContainer, additionalPaymentLayout,
                    additionalPaymentTotal, aggregatorCarDivider, aggregatorLogo,
                    aggregatorPartnerCommissionDivider, arrivedStartedView, arrivedTime,
                    arrivedTimeLabel, arrivedTimeView, averageSpeed, averageSpeedLabel,
                    averageSpeedLayout, bonus, bonusCompensationDivider, bonusLabel, bonusLayout,
                    cancelledIcon, cancelledLayout, cancelledText, carName, carNumber, categoryIcon,
                    categoryLayout, categoryText, commissionAggregator, commissionAggregatorLabel,
                    commissionAggregatorLayout, commissionPartner, commissionPartnerLabel,
                    commissionPartnerLayout, commissionsContainer, commissionsLayout, commissionsTotal,
                    compensation, compensationLabel, compensationLayout, content, distance,
                    distanceLabel, distanceLayout, endPoint, endPointIcon, endPointLayout, endedTime,
                    endedTimeLabel, endedTimeStrokeView, endedTimeView, errorContainer, errorText,
                    fraud, fraudLabel, fraudLayout, inBalance, inBalanceLabel, inBalanceLayout,
                    incomePerHour, incomePerHourIncomePerKmDivider, incomePerHourLabel,
                    incomePerHourLayout, incomePerKm, incomePerKmAverageSpeedDivider, incomePerKmLabel,
                    incomePerKmLayout, mainAdditionalPaymentDivider, mainCommissionsDivider, map,
                    navigateBackMenu, paidDivider, paidLayout, payMethodCategoryCancelledLayout,
                    payMethodIcon, payMethodLayout, payMethodText, startPoint, startPointIcon,
                    startPointLayout, startedEndedView, startedTime, startedTimeLabel, startedTimeView,
                    statsDivider, swipeRefreshLayout, tariff, tariffActualPaidDivider, tariffLabel,
                    tariffLayout, timeAcceptedArrived, timeAcceptedArrivedIndicator,
                    timeAcceptedArrivedLabel, timeAcceptedArrivedLayout, timeArrivedStarted,
                    timeArrivedStartedIndicator, timeArrivedStartedLabel, timeArrivedStartedLayout,
                    timeIntervalLayout, timeStartedEnded, timeStartedEndedIndicator,
                    timeStartedEndedLabel, timeStartedEndedLayout, tips, tipsBonusDivider, tipsLabel,
                    tipsLayout, toolbarBackground, toolbarContainer, toolbarTitle, toolbarTripDatetime,
                    totalBalanceDivider, totalPaid, totalPaidLabel, totalPaidLayout, transactionsLabel,
                    transactionsListRecycler);
        }
        // Reached only through a break, so id holds the first missing view in lookup order.
        // getResourceName returns the full package:type/entry form, so the message points at the
        // exact layout id, ending in id/ and the field name, rather than a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a partly filled binding. The
        // exception escapes to the caller of bind or inflate, and no instance of this class is
        // created.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
