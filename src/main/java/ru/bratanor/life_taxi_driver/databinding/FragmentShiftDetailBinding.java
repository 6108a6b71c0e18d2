/*
 * Holds direct references to every view that bind requires in the fragment_shift_detail layout, so
 * callers reach them through fields instead of repeated lookups. Control enters through either
 * inflate overload, which inflates the layout and hands its root to bind. bind looks up each
 * required id under that root in a fixed order and, once all are found, passes them in order to
 * the private constructor. A lookup that returns null stops the sequence, and the last id tried
 * becomes the exception message. After construction the object keeps only final references and
 * does no further work; getRoot returns the root that was bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

public final class FragmentShiftDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot rather than as a public field. It is the same object
   * bind received, cast to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout. Otherwise bind fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields from here down are final and set once by the constructor, in alphabetical
   * order of their ids. The same order runs through the constructor parameters and the lookups in
   * bind, so a new view is easiest to check when it is added at its sorted place in all three.
   */
  @NonNull
  public final TextView allDirtyIncomeLabel;

  @NonNull
  public final TextView allDirtyIncomeText;

  @NonNull
  public final TextView allTripsCountLabel;

  @NonNull
  public final TextView allTripsCountText;

  @NonNull
  public final TextView bonusIncomeLabel;

  @NonNull
  public final TextView bonusIncomeText;

  @NonNull
  public final TextView carLabel;

  /**
   * Declared with the RoundedImageView type from the imported roundedimageview library, so the
   * element under this id must be of that class or a subclass. If it is not, findViewById still
   * finds the view, but the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView carPhoto;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView cashIncomeLabel;

  @NonNull
  public final TextView cashIncomeText;

  @NonNull
  public final TextView compensationToDriverLabel;

  @NonNull
  public final TextView compensationToDriverText;

  @NonNull
  public final TextView compensationToDriverTitleLabel;

  /**
   * A nested ConstraintLayout found by id inside the root, held apart from rootView. Holding both
   * lets callers change this subtree, such as its visibility, without touching the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as LinearLayout, so the element under this id must be a LinearLayout or a subclass. The
   * other LinearLayout fields carry the same requirement, which bind enforces through the cast on
   * each lookup.
   */
  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView differentParkCommissionText;

  @NonNull
  public final TextView dirtyIncomeDescriptionText;

  @NonNull
  public final TextView dirtyLabel;

  @NonNull
  public final TextView dirtyParkIncomeLabel;

  @NonNull
  public final TextView dirtyParkIncomeText;

  @NonNull
  public final TextView dirtyText;

  @NonNull
  public final TextView driverCompensationTariffText;

  @NonNull
  public final TextView driverIncomeDescriptionLabel;

  @NonNull
  public final TextView driverIncomeDescriptionLabelOnParkCommission;

  @NonNull
  public final TextView driverIncomeDescriptionOnParkCommissionText;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endDatetimeLabel;

  @NonNull
  public final TextView endDatetimeText;

  /**
   * Like the other container fields, this holds a ConstraintLayout found by id. Code that shows or
   * hides a whole section can act on the container instead of on each view inside it.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView factIncomeLabel;

  @NonNull
  public final TextView factIncomeText;

  @NonNull
  public final TextView generalIncomeLabel;

  @NonNull
  public final TextView generalIncomeText;

  /**
   * Guideline fields are ConstraintLayout helpers, yet bind looks them up and checks them like
   * every other view. Deleting one from the layout therefore makes bind throw even if no caller
   * ever reads the field. Their order, guideline10 before guideline6, follows string sorting
   * rather than numeric order.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView incomeHourStatsLabel;

  @NonNull
  public final TextView incomeKmStatsLabel;

  @NonNull
  public final TextView incomeParkPerHourLabel;

  @NonNull
  public final TextView incomeParkPerHourText;

  @NonNull
  public final TextView incomeParkPerKmLabel;

  @NonNull
  public final TextView incomeParkPerKmText;

  @NonNull
  public final TextView incomeUserPerHourLabel;

  @NonNull
  public final TextView incomeUserPerHourText;

  @NonNull
  public final TextView incomeUserPerKmLabel;

  @NonNull
  public final TextView incomeUserPerKmText;

  @NonNull
  public final LinearLayout infoMenu;

  /**
   * The binding wires no listeners. Click handling for this and the other LinearLayout menus is
   * left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * RecyclerView fields are bound only as views. No adapter or layout manager is set here, so a
   * caller must attach both before the list can show any items.
   */
  @NonNull
  public final RecyclerView negativeTransactionsRecycler;

  @NonNull
  public final TextView netDriverIncomeLabel;

  @NonNull
  public final TextView netDriverIncomeText;

  @NonNull
  public final TextView netParkIncomeLabel;

  @NonNull
  public final TextView netParkIncomeText;

  @NonNull
  public final TextView noncashIncomeLabel;

  @NonNull
  public final TextView noncashIncomeText;

  @NonNull
  public final TextView odometerInTripsLabel;

  @NonNull
  public final TextView odometerInTripsText;

  @NonNull
  public final TextView odometerLabel;

  @NonNull
  public final TextView odometerText;

  @NonNull
  public final TextView odometerWithoutTripsLabel;

  @NonNull
  public final TextView odometerWithoutTripsText;

  /**
   * A separate ConstraintLayout found by id under the root. The binding sets no visibility on it
   * or on any other container, so every show or hide decision belongs to callers.
   */
  @NonNull
  public final ConstraintLayout parkCommissionIncomeContainer;

  /**
   * Divider fields are typed as plain View, so an element of any class under these ids passes the
   * cast. The null check in bind is the only requirement on them.
   */
  @NonNull
  public final View parkCommissionIncomeDivider;

  @NonNull
  public final TextView parkCommissionIncomeLabel;

  @NonNull
  public final TextView parkCommissionTariffLabel;

  @NonNull
  public final TextView parkCommissionTariffText;

  @NonNull
  public final ConstraintLayout shiftDriverIncomeContainer;

  @NonNull
  public final View shiftDriverIncomeDivider;

  @NonNull
  public final TextView shiftDriverIncomeLabel;

  @NonNull
  public final TextView shiftDurationInTripLabel;

  @NonNull
  public final TextView shiftDurationInTripText;

  @NonNull
  public final TextView shiftDurationLabel;

  @NonNull
  public final TextView shiftDurationOutTripLabel;

  @NonNull
  public final TextView shiftDurationOutTripText;

  @NonNull
  public final TextView shiftDurationText;

  /**
   * This and shiftEmptyTripsErrorText are always non-null once bound. Whether either appears on
   * screen is decided entirely by callers, since the binding sets no text or visibility.
   */
  @NonNull
  public final TextView shiftEmptyTariffErrorText;

  @NonNull
  public final TextView shiftEmptyTripsErrorText;

  @NonNull
  public final ConstraintLayout shiftGeneralInfoContainer;

  @NonNull
  public final View shiftGeneralInfoDivider;

  @NonNull
  public final TextView shiftGeneralInfoLabel;

  @NonNull
  public final ConstraintLayout shiftStatsContainer;

  @NonNull
  public final TextView shiftStatsLabel;

  @NonNull
  public final ConstraintLayout shiftTariffInfoContainer;

  @NonNull
  public final View shiftTariffInfoDivider;

  @NonNull
  public final TextView shiftTariffLabel;

  @NonNull
  public final TextView startDatetimeLabel;

  @NonNull
  public final TextView startDatetimeText;

  @NonNull
  public final TextView subsidiesIncomeLabel;

  @NonNull
  public final TextView subsidiesIncomeText;

  /**
   * Typed as the app's CustomSwipeToRefreshLayout, so the element under this id must be that class
   * or a subclass. A layout that puts any other class here fails the cast in bind, even though the
   * id itself resolves.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  /**
   * A second RecyclerView with its own lifecycle of adapter and layout manager. Both must be
   * supplied by the caller separately from those given to negativeTransactionsRecycler.
   */
  @NonNull
  public final RecyclerView tariffCompensationsRecycler;

  @NonNull
  public final TextView tariffIncomePerHourLabel;

  @NonNull
  public final TextView tariffIncomePerHourText;

  @NonNull
  public final TextView tariffIncomePerKmLabel;

  @NonNull
  public final TextView tariffIncomePerKmText;

  @NonNull
  public final TextView tariffNameLabel;

  @NonNull
  public final TextView tariffNameText;

  @NonNull
  public final TextView tariffParkCommissionLabel;

  @NonNull
  public final TextView tariffParkCommissionText;

  @NonNull
  public final TextView tariffParkCommissionTextDescription;

  @NonNull
  public final TextView tariffParkCommissionTitleLabel;

  @NonNull
  public final TextView tariffParkIncomeLabel;

  @NonNull
  public final TextView tariffParkIncomeText;

  @NonNull
  public final TextView tipsIncomeLabel;

  @NonNull
  public final TextView tipsIncomeText;

  /**
   * The element under this id only has to be an ImageView or a subclass. Unlike carPhoto, no
   * library type is required here.
   */
  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView transactionsLabel;

  @NonNull
  public final TextView transactionsText;

  @NonNull
  public final TextView transactionsTitleLabel;

  @NonNull
  public final TextView tripsFailedLabel;

  @NonNull
  public final TextView tripsFailedText;

  @NonNull
  public final TextView tripsSuccessfulLabel;

  @NonNull
  public final TextView tripsSuccessfulText;

  /**
   * Two warning containers are bound, along with warningText and warningRedText. The binding sets
   * no text or visibility on any of them.
   */
  @NonNull
  public final ConstraintLayout warningContainer;

  @NonNull
  public final ConstraintLayout warningRedContainer;

  @NonNull
  public final View warningRedDivider;

  @NonNull
  public final TextView warningRedText;

  @NonNull
  public final TextView warningText;

  /**
   * Takes every view by position, in the same alphabetical order as the fields. Most parameters
   * share the TextView type, so swapping two arguments in bind still compiles and silently ties
   * each field to the other's view. Only bind calls this constructor, and only after all null
   * checks pass.
   */
  private FragmentShiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allDirtyIncomeLabel, @NonNull TextView allDirtyIncomeText,
      @NonNull TextView allTripsCountLabel, @NonNull TextView allTripsCountText,
      @NonNull TextView bonusIncomeLabel, @NonNull TextView bonusIncomeText,
      @NonNull TextView carLabel, @NonNull RoundedImageView carPhoto, @NonNull TextView carText,
      @NonNull TextView cashIncomeLabel, @NonNull TextView cashIncomeText,
      @NonNull TextView compensationToDriverLabel, @NonNull TextView compensationToDriverText,
      @NonNull TextView compensationToDriverTitleLabel, @NonNull ConstraintLayout content,
      @NonNull LinearLayout createChatMenu, @NonNull TextView differentParkCommissionText,
      @NonNull TextView dirtyIncomeDescriptionText, @NonNull TextView dirtyLabel,
      @NonNull TextView dirtyParkIncomeLabel, @NonNull TextView dirtyParkIncomeText,
      @NonNull TextView dirtyText, @NonNull TextView driverCompensationTariffText,
      @NonNull TextView driverIncomeDescriptionLabel,
      @NonNull TextView driverIncomeDescriptionLabelOnParkCommission,
      @NonNull TextView driverIncomeDescriptionOnParkCommissionText,
      @NonNull TextView durationLabel, @NonNull TextView durationText,
      @NonNull TextView endDatetimeLabel, @NonNull TextView endDatetimeText,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorText,
      @NonNull TextView factIncomeLabel, @NonNull TextView factIncomeText,
      @NonNull TextView generalIncomeLabel, @NonNull TextView generalIncomeText,
      @NonNull Guideline guideline10, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull TextView incomeHourStatsLabel, @NonNull TextView incomeKmStatsLabel,
      @NonNull TextView incomeParkPerHourLabel, @NonNull TextView incomeParkPerHourText,
      @NonNull TextView incomeParkPerKmLabel, @NonNull TextView incomeParkPerKmText,
      @NonNull TextView incomeUserPerHourLabel, @NonNull TextView incomeUserPerHourText,
      @NonNull TextView incomeUserPerKmLabel, @NonNull TextView incomeUserPerKmText,
      @NonNull LinearLayout infoMenu, @NonNull LinearLayout navigateBackMenu,
      @NonNull RecyclerView negativeTransactionsRecycler,
      @NonNull TextView netDriverIncomeLabel, @NonNull TextView netDriverIncomeText,
      @NonNull TextView netParkIncomeLabel, @NonNull TextView netParkIncomeText,
      @NonNull TextView noncashIncomeLabel, @NonNull TextView noncashIncomeText,
      @NonNull TextView odometerInTripsLabel, @NonNull TextView odometerInTripsText,
      @NonNull TextView odometerLabel, @NonNull TextView odometerText,
      @NonNull TextView odometerWithoutTripsLabel, @NonNull TextView odometerWithoutTripsText,
      @NonNull ConstraintLayout parkCommissionIncomeContainer,
      @NonNull View parkCommissionIncomeDivider, @NonNull TextView parkCommissionIncomeLabel,
      @NonNull TextView parkCommissionTariffLabel, @NonNull TextView parkCommissionTariffText,
      @NonNull ConstraintLayout shiftDriverIncomeContainer, @NonNull View shiftDriverIncomeDivider,
      @NonNull TextView shiftDriverIncomeLabel, @NonNull TextView shiftDurationInTripLabel,
      @NonNull TextView shiftDurationInTripText, @NonNull TextView shiftDurationLabel,
      @NonNull TextView shiftDurationOutTripLabel, @NonNull TextView shiftDurationOutTripText,
      @NonNull TextView shiftDurationText, @NonNull TextView shiftEmptyTariffErrorText,
      @NonNull TextView shiftEmptyTripsErrorText,
      @NonNull ConstraintLayout shiftGeneralInfoContainer, @NonNull View shiftGeneralInfoDivider,
      @NonNull TextView shiftGeneralInfoLabel, @NonNull ConstraintLayout shiftStatsContainer,
      @NonNull TextView shiftStatsLabel, @NonNull ConstraintLayout shiftTariffInfoContainer,
      @NonNull View shiftTariffInfoDivider, @NonNull TextView shiftTariffLabel,
      @NonNull TextView startDatetimeLabel, @NonNull TextView startDatetimeText,
      @NonNull TextView subsidiesIncomeLabel, @NonNull TextView subsidiesIncomeText,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tariffCompensationsRecycler,
      @NonNull TextView tariffIncomePerHourLabel, @NonNull TextView tariffIncomePerHourText,
      @NonNull TextView tariffIncomePerKmLabel, @NonNull TextView tariffIncomePerKmText,
      @NonNull TextView tariffNameLabel, @NonNull TextView tariffNameText,
      @NonNull TextView tariffParkCommissionLabel, @NonNull TextView tariffParkCommissionText,
      @NonNull TextView tariffParkCommissionTextDescription,
      @NonNull TextView tariffParkCommissionTitleLabel, @NonNull TextView tariffParkIncomeLabel,
      @NonNull TextView tariffParkIncomeText, @NonNull TextView tipsIncomeLabel,
      @NonNull TextView tipsIncomeText, @NonNull ImageView toolbarBackground,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView transactionsLabel, @NonNull TextView transactionsText,
      @NonNull TextView transactionsTitleLabel, @NonNull TextView tripsFailedLabel,
      @NonNull TextView tripsFailedText, @NonNull TextView tripsSuccessfulLabel,
      @NonNull TextView tripsSuccessfulText, @NonNull ConstraintLayout warningContainer,
      @NonNull ConstraintLayout warningRedContainer, @NonNull View warningRedDivider,
      @NonNull TextView warningRedText, @NonNull TextView warningText) {
    // Plain assignments with no checks of their own. The @NonNull promises on the fields rest
    // entirely on the null checks bind makes before calling here.
    this.rootView = rootView;
    this.allDirtyIncomeLabel = allDirtyIncomeLabel;
    this.allDirtyIncomeText = allDirtyIncomeText;
    this.allTripsCountLabel = allTripsCountLabel;
    this.allTripsCountText = allTripsCountText;
    this.bonusIncomeLabel = bonusIncomeLabel;
    this.bonusIncomeText = bonusIncomeText;
    this.carLabel = carLabel;
    this.carPhoto = carPhoto;
    this.carText = carText;
    this.cashIncomeLabel = cashIncomeLabel;
    this.cashIncomeText = cashIncomeText;
    this.compensationToDriverLabel = compensationToDriverLabel;
    this.compensationToDriverText = compensationToDriverText;
    this.compensationToDriverTitleLabel = compensationToDriverTitleLabel;
    // The root and this nested layout are stored as two distinct references, so callers can act on
    // either one without a cast or a lookup.
    this.content = content;
    this.createChatMenu = createChatMenu;
    this.differentParkCommissionText = differentParkCommissionText;
    this.dirtyIncomeDescriptionText = dirtyIncomeDescriptionText;
    this.dirtyLabel = dirtyLabel;
    this.dirtyParkIncomeLabel = dirtyParkIncomeLabel;
    this.dirtyParkIncomeText = dirtyParkIncomeText;
    this.dirtyText = dirtyText;
    this.driverCompensationTariffText = driverCompensationTariffText;
    this.driverIncomeDescriptionLabel = driverIncomeDescriptionLabel;
    this.driverIncomeDescriptionLabelOnParkCommission = driverIncomeDescriptionLabelOnParkCommission;
    this.driverIncomeDescriptionOnParkCommissionText = driverIncomeDescriptionOnParkCommissionText;
    this.durationLabel = durationLabel;
    this.durationText = durationText;
    this.endDatetimeLabel = endDatetimeLabel;
    this.endDatetimeText = endDatetimeText;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.factIncomeLabel = factIncomeLabel;
    this.factIncomeText = factIncomeText;
    this.generalIncomeLabel = generalIncomeLabel;
    this.generalIncomeText = generalIncomeText;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.incomeHourStatsLabel = incomeHourStatsLabel;
    this.incomeKmStatsLabel = incomeKmStatsLabel;
    this.incomeParkPerHourLabel = incomeParkPerHourLabel;
    this.incomeParkPerHourText = incomeParkPerHourText;
    this.incomeParkPerKmLabel = incomeParkPerKmLabel;
    this.incomeParkPerKmText = incomeParkPerKmText;
    this.incomeUserPerHourLabel = incomeUserPerHourLabel;
    this.incomeUserPerHourText = incomeUserPerHourText;
    this.incomeUserPerKmLabel = incomeUserPerKmLabel;
    this.incomeUserPerKmText = incomeUserPerKmText;
    this.infoMenu = infoMenu;
    this.navigateBackMenu = navigateBackMenu;
    this.negativeTransactionsRecycler = negativeTransactionsRecycler;
    this.netDriverIncomeLabel = netDriverIncomeLabel;
    this.netDriverIncomeText = netDriverIncomeText;
    this.netParkIncomeLabel = netParkIncomeLabel;
    this.netParkIncomeText = netParkIncomeText;
    this.noncashIncomeLabel = noncashIncomeLabel;
    this.noncashIncomeText = noncashIncomeText;
    this.odometerInTripsLabel = odometerInTripsLabel;
    this.odometerInTripsText = odometerInTripsText;
    this.odometerLabel = odometerLabel;
    this.odometerText = odometerText;
    this.odometerWithoutTripsLabel = odometerWithoutTripsLabel;
    this.odometerWithoutTripsText = odometerWithoutTripsText;
    this.parkCommissionIncomeContainer = parkCommissionIncomeContainer;
    this.parkCommissionIncomeDivider = parkCommissionIncomeDivider;
    this.parkCommissionIncomeLabel = parkCommissionIncomeLabel;
    this.parkCommissionTariffLabel = parkCommissionTariffLabel;
    this.parkCommissionTariffText = parkCommissionTariffText;
    this.shiftDriverIncomeContainer = shiftDriverIncomeContainer;
    this.shiftDriverIncomeDivider = shiftDriverIncomeDivider;
    this.shiftDriverIncomeLabel = shiftDriverIncomeLabel;
    this.shiftDurationInTripLabel = shiftDurationInTripLabel;
    this.shiftDurationInTripText = shiftDurationInTripText;
    this.shiftDurationLabel = shiftDurationLabel;
    this.shiftDurationOutTripLabel = shiftDurationOutTripLabel;
    this.shiftDurationOutTripText = shiftDurationOutTripText;
    this.shiftDurationText = shiftDurationText;
    this.shiftEmptyTariffErrorText = shiftEmptyTariffErrorText;
    this.shiftEmptyTripsErrorText = shiftEmptyTripsErrorText;
    this.shiftGeneralInfoContainer = shiftGeneralInfoContainer;
    this.shiftGeneralInfoDivider = shiftGeneralInfoDivider;
    this.shiftGeneralInfoLabel = shiftGeneralInfoLabel;
    this.shiftStatsContainer = shiftStatsContainer;
    this.shiftStatsLabel = shiftStatsLabel;
    this.shiftTariffInfoContainer = shiftTariffInfoContainer;
    this.shiftTariffInfoDivider = shiftTariffInfoDivider;
    this.shiftTariffLabel = shiftTariffLabel;
    this.startDatetimeLabel = startDatetimeLabel;
    this.startDatetimeText = startDatetimeText;
    this.subsidiesIncomeLabel = subsidiesIncomeLabel;
    this.subsidiesIncomeText = subsidiesIncomeText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariffCompensationsRecycler = tariffCompensationsRecycler;
    this.tariffIncomePerHourLabel = tariffIncomePerHourLabel;
    this.tariffIncomePerHourText = tariffIncomePerHourText;
    this.tariffIncomePerKmLabel = tariffIncomePerKmLabel;
    this.tariffIncomePerKmText = tariffIncomePerKmText;
    this.tariffNameLabel = tariffNameLabel;
    this.tariffNameText = tariffNameText;
    this.tariffParkCommissionLabel = tariffParkCommissionLabel;
    this.tariffParkCommissionText = tariffParkCommissionText;
    this.tariffParkCommissionTextDescription = tariffParkCommissionTextDescription;
    this.tariffParkCommissionTitleLabel = tariffParkCommissionTitleLabel;
    this.tariffParkIncomeLabel = tariffParkIncomeLabel;
    this.tariffParkIncomeText = tariffParkIncomeText;
    this.tipsIncomeLabel = tipsIncomeLabel;
    this.tipsIncomeText = tipsIncomeText;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.transactionsLabel = transactionsLabel;
    this.transactionsText = transactionsText;
    this.transactionsTitleLabel = transactionsTitleLabel;
    this.tripsFailedLabel = tripsFailedLabel;
    this.tripsFailedText = tripsFailedText;
    this.tripsSuccessfulLabel = tripsSuccessfulLabel;
    this.tripsSuccessfulText = tripsSuccessfulText;
    this.warningContainer = warningContainer;
    this.warningRedContainer = warningRedContainer;
    this.warningRedDivider = warningRedDivider;
    this.warningRedText = warningRedText;
    this.warningText = warningText;
  }

  /**
   * Returns the root the binding was built from. When the binding came from inflate, this is the
   * freshly inflated view. It is never the parent, even when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference without a lookup or cast, so repeated calls are cheap and
    // always give the same object.
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With no parent, the inflater does
   * not turn the root element's layout attributes, such as layout_width, into LayoutParams. The
   * caller gets a detached root whose params are settled when it is later added somewhere.
   */
  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with attachToParent false keeps the null parent away from parent.addView in the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_shift_detail and binds it. A parent, when given, lets the inflater build
   * LayoutParams for the root that suit the parent's type; attachToParent then decides only
   * whether the root is added to it. Passing true with a null parent reaches addView on null and
   * throws NullPointerException, so true requires a non-null parent.
   */
  @NonNull
  public static FragmentShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set to true returns
    // the parent instead of the new root. Passing false guarantees that root is the layout's own
    // top view, which bind needs so it can cast it and search beneath it.
    View root = inflater.inflate(R.layout.fragment_shift_detail, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping a reference to the inflated root rather than the parent.
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, so any views the parent
      // already holds stay in front of it in drawing order.
      parent.addView(root);
    }
    // Binding runs after attaching. If bind then fails on a missing id, the root has already been
    // added to the parent when the exception propagates.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and builds the binding, or throws if any is
   * missing. It can also be called on a root obtained some other way than inflate, as long as that
   * root is a ConstraintLayout and contains each id. The method does not inflate, attach or change
   * any view; it only reads the tree.
   */
  @NonNull
  public static FragmentShiftDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. Every break follows an assignment to id, which is what lets the compiler accept its
    // use after the block.
    int id;
    // The labeled block is a single exit for failures. Any break jumps past the return straight to
    // the exception code, so the constructor runs only when every lookup has succeeded. The label
    // and the later String local share the name missingId but live in separate Java namespaces, so
    // they do not clash.
    missingId: {
      // id is updated before each lookup, not after, so when a lookup fails the variable already
      // names the missing view. Swapping the assignment and the lookup would report the previous
      // id instead.
      id = R.id.allDirtyIncomeLabel;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If the layout contains an id twice, the first view found in that traversal is bound and
      // the other is ignored. The result type comes from the local variable, so a view of the
      // wrong class throws ClassCastException here rather than taking the null path.
      TextView allDirtyIncomeLabel = rootView.findViewById(id);
      // A null result means nothing under the root has this id. The check turns that into the
      // labeled break instead of letting null reach a @NonNull field.
      if (allDirtyIncomeLabel == null) {
        break missingId;
      }

      id = R.id.allDirtyIncomeText;
      TextView allDirtyIncomeText = rootView.findViewById(id);
      if (allDirtyIncomeText == null) {
        break missingId;
      }

      id = R.id.allTripsCountLabel;
      TextView allTripsCountLabel = rootView.findViewById(id);
      if (allTripsCountLabel == null) {
        break missingId;
      }

      id = R.id.allTripsCountText;
      TextView allTripsCountText = rootView.findViewById(id);
      if (allTripsCountText == null) {
        break missingId;
      }

      id = R.id.bonusIncomeLabel;
      TextView bonusIncomeLabel = rootView.findViewById(id);
      if (bonusIncomeLabel == null) {
        break missingId;
      }

      id = R.id.bonusIncomeText;
      TextView bonusIncomeText = rootView.findViewById(id);
      if (bonusIncomeText == null) {
        break missingId;
      }

      id = R.id.carLabel;
      TextView carLabel = rootView.findViewById(id);
      if (carLabel == null) {
        break missingId;
      }

      // This lookup casts to RoundedImageView. A plain ImageView under this id would be found and
      // then fail the cast with ClassCastException, skipping the missing-id message entirely.
      id = R.id.carPhoto;
      RoundedImageView carPhoto = rootView.findViewById(id);
      if (carPhoto == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = rootView.findViewById(id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.cashIncomeLabel;
      TextView cashIncomeLabel = rootView.findViewById(id);
      if (cashIncomeLabel == null) {
        break missingId;
      }

      id = R.id.cashIncomeText;
      TextView cashIncomeText = rootView.findViewById(id);
      if (cashIncomeText == null) {
        break missingId;
      }

      id = R.id.compensationToDriverLabel;
      TextView compensationToDriverLabel = rootView.findViewById(id);
      if (compensationToDriverLabel == null) {
        break missingId;
      }

      id = R.id.compensationToDriverText;
      TextView compensationToDriverText = rootView.findViewById(id);
      if (compensationToDriverText == null) {
        break missingId;
      }

      id = R.id.compensationToDriverTitleLabel;
      TextView compensationToDriverTitleLabel = rootView.findViewById(id);
      if (compensationToDriverTitleLabel == null) {
        break missingId;
      }

      // Searched under the root like every other view. Because findViewById checks the root first,
      // a root carrying this same id would be returned here, and content and rootView would then
      // be the same object.
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.differentParkCommissionText;
      TextView differentParkCommissionText = rootView.findViewById(id);
      if (differentParkCommissionText == null) {
        break missingId;
      }

      id = R.id.dirtyIncomeDescriptionText;
      TextView dirtyIncomeDescriptionText = rootView.findViewById(id);
      if (dirtyIncomeDescriptionText == null) {
        break missingId;
      }

      id = R.id.dirtyLabel;
      TextView dirtyLabel = rootView.findViewById(id);
      if (dirtyLabel == null) {
        break missingId;
      }

      id = R.id.dirtyParkIncomeLabel;
      TextView dirtyParkIncomeLabel = rootView.findViewById(id);
      if (dirtyParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.dirtyParkIncomeText;
      TextView dirtyParkIncomeText = rootView.findViewById(id);
      if (dirtyParkIncomeText == null) {
        break missingId;
      }

      id = R.id.dirtyText;
      TextView dirtyText = rootView.findViewById(id);
      if (dirtyText == null) {
        break missingId;
      }

      id = R.id.driverCompensationTariffText;
      TextView driverCompensationTariffText = rootView.findViewById(id);
      if (driverCompensationTariffText == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionLabel;
      TextView driverIncomeDescriptionLabel = rootView.findViewById(id);
      if (driverIncomeDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionLabelOnParkCommission;
      TextView driverIncomeDescriptionLabelOnParkCommission = rootView.findViewById(id);
      if (driverIncomeDescriptionLabelOnParkCommission == null) {
        break missingId;
      }

      id = R.id.driverIncomeDescriptionOnParkCommissionText;
      TextView driverIncomeDescriptionOnParkCommissionText = rootView.findViewById(id);
      if (driverIncomeDescriptionOnParkCommissionText == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.endDatetimeLabel;
      TextView endDatetimeLabel = rootView.findViewById(id);
      if (endDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.endDatetimeText;
      TextView endDatetimeText = rootView.findViewById(id);
      if (endDatetimeText == null) {
        break missingId;
      }

      // Visibility does not affect findViewById, so a view set to GONE is still found and bound.
      // Only an element actually removed from the layout, such as one of these error views, breaks
      // binding.
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.factIncomeLabel;
      TextView factIncomeLabel = rootView.findViewById(id);
      if (factIncomeLabel == null) {
        break missingId;
      }

      id = R.id.factIncomeText;
      TextView factIncomeText = rootView.findViewById(id);
      if (factIncomeText == null) {
        break missingId;
      }

      id = R.id.generalIncomeLabel;
      TextView generalIncomeLabel = rootView.findViewById(id);
      if (generalIncomeLabel == null) {
        break missingId;
      }

      id = R.id.generalIncomeText;
      TextView generalIncomeText = rootView.findViewById(id);
      if (generalIncomeText == null) {
        break missingId;
      }

      // The guideline lookups follow the string order of their ids, with guideline10 first. When
      // several are missing, the exception names the first one tried. For example, with both
      // guideline6 and guideline10 gone, the message names guideline10.
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.incomeHourStatsLabel;
      TextView incomeHourStatsLabel = rootView.findViewById(id);
      if (incomeHourStatsLabel == null) {
        break missingId;
      }

      id = R.id.incomeKmStatsLabel;
      TextView incomeKmStatsLabel = rootView.findViewById(id);
      if (incomeKmStatsLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerHourLabel;
      TextView incomeParkPerHourLabel = rootView.findViewById(id);
      if (incomeParkPerHourLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerHourText;
      TextView incomeParkPerHourText = rootView.findViewById(id);
      if (incomeParkPerHourText == null) {
        break missingId;
      }

      id = R.id.incomeParkPerKmLabel;
      TextView incomeParkPerKmLabel = rootView.findViewById(id);
      if (incomeParkPerKmLabel == null) {
        break missingId;
      }

      id = R.id.incomeParkPerKmText;
      TextView incomeParkPerKmText = rootView.findViewById(id);
      if (incomeParkPerKmText == null) {
        break missingId;
      }

      id = R.id.incomeUserPerHourLabel;
      TextView incomeUserPerHourLabel = rootView.findViewById(id);
      if (incomeUserPerHourLabel == null) {
        break missingId;
      }

      id = R.id.incomeUserPerHourText;
      TextView incomeUserPerHourText = rootView.findViewById(id);
      if (incomeUserPerHourText == null) {
        break missingId;
      }

      id = R.id.incomeUserPerKmLabel;
      TextView incomeUserPerKmLabel = rootView.findViewById(id);
      if (incomeUserPerKmLabel == null) {
        break missingId;
      }

      id = R.id.incomeUserPerKmText;
      TextView incomeUserPerKmText = rootView.findViewById(id);
      if (incomeUserPerKmText == null) {
        break missingId;
      }

      // LinearLayout lookups cast the same way as the TextView ones. Changing this element in the
      // layout to another container class breaks bind with ClassCastException, not with the
      // missing-id message.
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

      // The RecyclerView comes back in whatever state inflation left it. Nothing here sets an
      // adapter, so the list shows no items until a caller supplies one.
      id = R.id.negativeTransactionsRecycler;
      RecyclerView negativeTransactionsRecycler = rootView.findViewById(id);
      if (negativeTransactionsRecycler == null) {
        break missingId;
      }

      id = R.id.netDriverIncomeLabel;
      TextView netDriverIncomeLabel = rootView.findViewById(id);
      if (netDriverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.netDriverIncomeText;
      TextView netDriverIncomeText = rootView.findViewById(id);
      if (netDriverIncomeText == null) {
        break missingId;
      }

      id = R.id.netParkIncomeLabel;
      TextView netParkIncomeLabel = rootView.findViewById(id);
      if (netParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.netParkIncomeText;
      TextView netParkIncomeText = rootView.findViewById(id);
      if (netParkIncomeText == null) {
        break missingId;
      }

      id = R.id.noncashIncomeLabel;
      TextView noncashIncomeLabel = rootView.findViewById(id);
      if (noncashIncomeLabel == null) {
        break missingId;
      }

      id = R.id.noncashIncomeText;
      TextView noncashIncomeText = rootView.findViewById(id);
      if (noncashIncomeText == null) {
        break missingId;
      }

      id = R.id.odometerInTripsLabel;
      TextView odometerInTripsLabel = rootView.findViewById(id);
      if (odometerInTripsLabel == null) {
        break missingId;
      }

      id = R.id.odometerInTripsText;
      TextView odometerInTripsText = rootView.findViewById(id);
      if (odometerInTripsText == null) {
        break missingId;
      }

      id = R.id.odometerLabel;
      TextView odometerLabel = rootView.findViewById(id);
      if (odometerLabel == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextView odometerText = rootView.findViewById(id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.odometerWithoutTripsLabel;
      TextView odometerWithoutTripsLabel = rootView.findViewById(id);
      if (odometerWithoutTripsLabel == null) {
        break missingId;
      }

      id = R.id.odometerWithoutTripsText;
      TextView odometerWithoutTripsText = rootView.findViewById(id);
      if (odometerWithoutTripsText == null) {
        break missingId;
      }

      id = R.id.parkCommissionIncomeContainer;
      ConstraintLayout parkCommissionIncomeContainer = rootView.findViewById(id);
      if (parkCommissionIncomeContainer == null) {
        break missingId;
      }

      // Divider lookups assign to View, so their cast can never fail; only the null check applies
      // to them.
      id = R.id.parkCommissionIncomeDivider;
      View parkCommissionIncomeDivider = rootView.findViewById(id);
      if (parkCommissionIncomeDivider == null) {
        break missingId;
      }

      id = R.id.parkCommissionIncomeLabel;
      TextView parkCommissionIncomeLabel = rootView.findViewById(id);
      if (parkCommissionIncomeLabel == null) {
        break missingId;
      }

      id = R.id.parkCommissionTariffLabel;
      TextView parkCommissionTariffLabel = rootView.findViewById(id);
      if (parkCommissionTariffLabel == null) {
        break missingId;
      }

      id = R.id.parkCommissionTariffText;
      TextView parkCommissionTariffText = rootView.findViewById(id);
      if (parkCommissionTariffText == null) {
        break missingId;
      }

      // Each container is looked up on its own. Finding it does not narrow the search for later
      // views, which always starts again from rootView.
      id = R.id.shiftDriverIncomeContainer;
      ConstraintLayout shiftDriverIncomeContainer = rootView.findViewById(id);
      if (shiftDriverIncomeContainer == null) {
        break missingId;
      }

      id = R.id.shiftDriverIncomeDivider;
      View shiftDriverIncomeDivider = rootView.findViewById(id);
      if (shiftDriverIncomeDivider == null) {
        break missingId;
      }

      id = R.id.shiftDriverIncomeLabel;
      TextView shiftDriverIncomeLabel = rootView.findViewById(id);
      if (shiftDriverIncomeLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationInTripLabel;
      TextView shiftDurationInTripLabel = rootView.findViewById(id);
      if (shiftDurationInTripLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationInTripText;
      TextView shiftDurationInTripText = rootView.findViewById(id);
      if (shiftDurationInTripText == null) {
        break missingId;
      }

      id = R.id.shiftDurationLabel;
      TextView shiftDurationLabel = rootView.findViewById(id);
      if (shiftDurationLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationOutTripLabel;
      TextView shiftDurationOutTripLabel = rootView.findViewById(id);
      if (shiftDurationOutTripLabel == null) {
        break missingId;
      }

      id = R.id.shiftDurationOutTripText;
      TextView shiftDurationOutTripText = rootView.findViewById(id);
      if (shiftDurationOutTripText == null) {
        break missingId;
      }

      id = R.id.shiftDurationText;
      TextView shiftDurationText = rootView.findViewById(id);
      if (shiftDurationText == null) {
        break missingId;
      }

      // Every bind call repeats all these lookups, one tree walk per required view. Nothing caches
      // them between calls, so binding the same root twice does the full work twice and yields two
      // objects holding the same views.
      id = R.id.shiftEmptyTariffErrorText;
      TextView shiftEmptyTariffErrorText = rootView.findViewById(id);
      if (shiftEmptyTariffErrorText == null) {
        break missingId;
      }

      id = R.id.shiftEmptyTripsErrorText;
      TextView shiftEmptyTripsErrorText = rootView.findViewById(id);
      if (shiftEmptyTripsErrorText == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoContainer;
      ConstraintLayout shiftGeneralInfoContainer = rootView.findViewById(id);
      if (shiftGeneralInfoContainer == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoDivider;
      View shiftGeneralInfoDivider = rootView.findViewById(id);
      if (shiftGeneralInfoDivider == null) {
        break missingId;
      }

      id = R.id.shiftGeneralInfoLabel;
      TextView shiftGeneralInfoLabel = rootView.findViewById(id);
      if (shiftGeneralInfoLabel == null) {
        break missingId;
      }

      id = R.id.shiftStatsContainer;
      ConstraintLayout shiftStatsContainer = rootView.findViewById(id);
      if (shiftStatsContainer == null) {
        break missingId;
      }

      id = R.id.shiftStatsLabel;
      TextView shiftStatsLabel = rootView.findViewById(id);
      if (shiftStatsLabel == null) {
        break missingId;
      }

      id = R.id.shiftTariffInfoContainer;
      ConstraintLayout shiftTariffInfoContainer = rootView.findViewById(id);
      if (shiftTariffInfoContainer == null) {
        break missingId;
      }

      id = R.id.shiftTariffInfoDivider;
      View shiftTariffInfoDivider = rootView.findViewById(id);
      if (shiftTariffInfoDivider == null) {
        break missingId;
      }

      id = R.id.shiftTariffLabel;
      TextView shiftTariffLabel = rootView.findViewById(id);
      if (shiftTariffLabel == null) {
        break missingId;
      }

      id = R.id.startDatetimeLabel;
      TextView startDatetimeLabel = rootView.findViewById(id);
      if (startDatetimeLabel == null) {
        break missingId;
      }

      id = R.id.startDatetimeText;
      TextView startDatetimeText = rootView.findViewById(id);
      if (startDatetimeText == null) {
        break missingId;
      }

      id = R.id.subsidiesIncomeLabel;
      TextView subsidiesIncomeLabel = rootView.findViewById(id);
      if (subsidiesIncomeLabel == null) {
        break missingId;
      }

      id = R.id.subsidiesIncomeText;
      TextView subsidiesIncomeText = rootView.findViewById(id);
      if (subsidiesIncomeText == null) {
        break missingId;
      }

      // The element under this id must be a CustomSwipeToRefreshLayout or a subclass. A plain
      // swipe-refresh element here fails the cast even though the id resolves.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Looked up and checked independently of negativeTransactionsRecycler. Either one missing
      // stops bind with its own id in the message.
      id = R.id.tariffCompensationsRecycler;
      RecyclerView tariffCompensationsRecycler = rootView.findViewById(id);
      if (tariffCompensationsRecycler == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerHourLabel;
      TextView tariffIncomePerHourLabel = rootView.findViewById(id);
      if (tariffIncomePerHourLabel == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerHourText;
      TextView tariffIncomePerHourText = rootView.findViewById(id);
      if (tariffIncomePerHourText == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerKmLabel;
      TextView tariffIncomePerKmLabel = rootView.findViewById(id);
      if (tariffIncomePerKmLabel == null) {
        break missingId;
      }

      id = R.id.tariffIncomePerKmText;
      TextView tariffIncomePerKmText = rootView.findViewById(id);
      if (tariffIncomePerKmText == null) {
        break missingId;
      }

      id = R.id.tariffNameLabel;
      TextView tariffNameLabel = rootView.findViewById(id);
      if (tariffNameLabel == null) {
        break missingId;
      }

      id = R.id.tariffNameText;
      TextView tariffNameText = rootView.findViewById(id);
      if (tariffNameText == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionLabel;
      TextView tariffParkCommissionLabel = rootView.findViewById(id);
      if (tariffParkCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionText;
      TextView tariffParkCommissionText = rootView.findViewById(id);
      if (tariffParkCommissionText == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionTextDescription;
      TextView tariffParkCommissionTextDescription = rootView.findViewById(id);
      if (tariffParkCommissionTextDescription == null) {
        break missingId;
      }

      id = R.id.tariffParkCommissionTitleLabel;
      TextView tariffParkCommissionTitleLabel = rootView.findViewById(id);
      if (tariffParkCommissionTitleLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkIncomeLabel;
      TextView tariffParkIncomeLabel = rootView.findViewById(id);
      if (tariffParkIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tariffParkIncomeText;
      TextView tariffParkIncomeText = rootView.findViewById(id);
      if (tariffParkIncomeText == null) {
        break missingId;
      }

      id = R.id.tipsIncomeLabel;
      TextView tipsIncomeLabel = rootView.findViewById(id);
      if (tipsIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tipsIncomeText;
      TextView tipsIncomeText = rootView.findViewById(id);
      if (tipsIncomeText == null) {
        break missingId;
      }

      // Assigned to ImageView, so any ImageView subclass placed under this id passes; only a
      // non-image element here fails the cast.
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

      id = R.id.transactionsLabel;
      TextView transactionsLabel = rootView.findViewById(id);
      if (transactionsLabel == null) {
        break missingId;
      }

      id = R.id.transactionsText;
      TextView transactionsText = rootView.findViewById(id);
      if (transactionsText == null) {
        break missingId;
      }

      id = R.id.transactionsTitleLabel;
      TextView transactionsTitleLabel = rootView.findViewById(id);
      if (transactionsTitleLabel == null) {
        break missingId;
      }

      id = R.id.tripsFailedLabel;
      TextView tripsFailedLabel = rootView.findViewById(id);
      if (tripsFailedLabel == null) {
        break missingId;
      }

      id = R.id.tripsFailedText;
      TextView tripsFailedText = rootView.findViewById(id);
      if (tripsFailedText == null) {
        break missingId;
      }

      id = R.id.tripsSuccessfulLabel;
      TextView tripsSuccessfulLabel = rootView.findViewById(id);
      if (tripsSuccessfulLabel == null) {
        break missingId;
      }

      id = R.id.tripsSuccessfulText;
      TextView tripsSuccessfulText = rootView.findViewById(id);
      if (tripsSuccessfulText == null) {
        break missingId;
      }

      // A missing container is reported exactly like a missing text view. The check makes no
      // distinction between containers and the views around them.
      id = R.id.warningContainer;
      ConstraintLayout warningContainer = rootView.findViewById(id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningRedContainer;
      ConstraintLayout warningRedContainer = rootView.findViewById(id);
      if (warningRedContainer == null) {
        break missingId;
      }

      id = R.id.warningRedDivider;
      View warningRedDivider = rootView.findViewById(id);
      if (warningRedDivider == null) {
        break missingId;
      }

      id = R.id.warningRedText;
      TextView warningRedText = rootView.findViewById(id);
      if (warningRedText == null) {
        break missingId;
      }

      // Last lookup in the sequence. Reaching the line after its check means every id was found,
      // since any failure would already have broken out of the block.
      id = R.id.warningText;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all the lookups. A root of another
      // type is therefore detected only once every child id has been found, and it throws
      // ClassCastException rather than the missing-id exception. The arguments follow the
      // constructor's alphabetical order exactly.
      return new FragmentShiftDetailBinding((ConstraintLayout) rootView, allDirtyIncomeLabel,
          allDirtyIncomeText, allTripsCountLabel, allTripsCountText, bonusIncomeLabel,
          bonusIncomeText, carLabel, carPhoto, carText, cashIncomeLabel, cashIncomeText,
          compensationToDriverLabel, compensationToDriverText, compensationToDriverTitleLabel,
          content, createChatMenu, differentParkCommissionText, dirtyIncomeDescriptionText,
          dirtyLabel, dirtyParkIncomeLabel, dirtyParkIncomeText, dirtyText,
          driverCompensationTariffText, driverIncomeDescriptionLabel,
          driverIncomeDescriptionLabelOnParkCommission,
          driverIncomeDescriptionOnParkCommissionText, durationLabel, durationText, endDatetimeLabel,
          endDatetimeText, errorContainer, errorText, factIncomeLabel, factIncomeText,
          generalIncomeLabel, generalIncomeText, guideline10, guideline6, guideline7, guideline8,
          guideline9, incomeHourStatsLabel, incomeKmStatsLabel, incomeParkPerHourLabel,
          incomeParkPerHourText, incomeParkPerKmLabel, incomeParkPerKmText, incomeUserPerHourLabel,
          incomeUserPerHourText, incomeUserPerKmLabel, incomeUserPerKmText, infoMenu,
          navigateBackMenu, negativeTransactionsRecycler, netDriverIncomeLabel, netDriverIncomeText,
          netParkIncomeLabel, netParkIncomeText, noncashIncomeLabel, noncashIncomeText,
          odometerInTripsLabel, odometerInTripsText, odometerLabel, odometerText,
          odometerWithoutTripsLabel, odometerWithoutTripsText, parkCommissionIncomeContainer,
          parkCommissionIncomeDivider, parkCommissionIncomeLabel, parkCommissionTariffLabel,
          parkCommissionTariffText, shiftDriverIncomeContainer, shiftDriverIncomeDivider,
          shiftDriverIncomeLabel, shiftDurationInTripLabel, shiftDurationInTripText,
          shiftDurationLabel, shiftDurationOutTripLabel, shiftDurationOutTripText,
          shiftDurationText, shiftEmptyTariffErrorText, shiftEmptyTripsErrorText,
          shiftGeneralInfoContainer, shiftGeneralInfoDivider, shiftGeneralInfoLabel,
          shiftStatsContainer, shiftStatsLabel, shiftTariffInfoContainer, shiftTariffInfoDivider,
          shiftTariffLabel, startDatetimeLabel, startDatetimeText, subsidiesIncomeLabel,
          subsidiesIncomeText, swipeRefreshLayout, tariffCompensationsRecycler,
          tariffIncomePerHourLabel, tariffIncomePerHourText, tariffIncomePerKmLabel,
          tariffIncomePerKmText, tariffNameLabel, tariffNameText, tariffParkCommissionLabel,
          tariffParkCommissionText, tariffParkCommissionTextDescription,
          tariffParkCommissionTitleLabel, tariffParkIncomeLabel, tariffParkIncomeText,
          tipsIncomeLabel, tipsIncomeText, toolbarBackground, toolbarContainer, toolbarTitle,
          transactionsLabel, transactionsText, transactionsTitleLabel, tripsFailedLabel,
          tripsFailedText, tripsSuccessfulLabel, tripsSuccessfulText, warningContainer,
          warningRedContainer, warningRedDivider, warningRedText, warningText);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing warningText gives ru.bratanor.life_taxi_driver:id/warningText. The id
    // always comes from R.id, so this name lookup always has a resource to find.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here marks a layout that lacks a required view, raised during bind
    // rather than later when a caller uses the field. With the warningText example, the message
    // reads "Missing required view with ID: ru.bratanor.life_taxi_driver:id/warningText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
