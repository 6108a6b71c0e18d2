/*
 * Holds typed references to the 32 child views of the R.layout.fragment_transactions_list layout,
 * together with its ConstraintLayout root, in a single immutable object. Both inflate overloads
 * end in bind, and bind is also public for trees inflated elsewhere. bind resolves each ID in turn
 * against the given root and stops at the first lookup that returns null, turning that ID into the
 * exception message. Only when every lookup succeeds does it call the private constructor, so each
 * public field of a returned instance points at a real view in the same tree.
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

import ru.bratanor.life_taxi_driver.R;
import ru.bratanor.life_taxi_driver.domain.custom_views.CustomSwipeToRefreshLayout;

/**
 * Implements ViewBinding, so generic code can ask any instance for its root view through getRoot.
 */
public final class FragmentTransactionsListBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its value is the same view that bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five announcement fields sit together only because the fields are sorted by name. Nothing
   * in this class groups them or ties them to one another.
   */
  @NonNull
  public final TextView announcementAuthor;

  @NonNull
  public final ConstraintLayout announcementContainer;

  @NonNull
  public final TextView announcementCreatedDate;

  @NonNull
  public final LinearLayout announcementDetail;

  @NonNull
  public final TextView announcementTitle;

  /**
   * Block, expense, hold, income and total each have a Label, Layout and Value trio. Only the
   * first four also have a matching checked image, and total has none.
   */
  @NonNull
  public final TextView blockLabel;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final TextView blockValue;

  /**
   * The four checked images are separate fields with no shared container here, so showing or
   * hiding them as a set has to be done one field at a time.
   */
  @NonNull
  public final ImageView checkedBlock;

  @NonNull
  public final ImageView checkedExpense;

  @NonNull
  public final ImageView checkedHold;

  @NonNull
  public final ImageView checkedIncome;

  @NonNull
  public final LinearLayout createChatMenu;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final ConstraintLayout expenseLayout;

  @NonNull
  public final TextView expenseValue;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final TextView holdLabel;

  @NonNull
  public final ConstraintLayout holdLayout;

  @NonNull
  public final TextView holdValue;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final LinearLayout navigateBackMenu;

  /**
   * Declared with the app's CustomSwipeToRefreshLayout type, so callers get that class's methods
   * without casting.
   */
  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalValue;

  /**
   * Bound like the others, as a plain reference. Any adapter or layout manager still has to be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView transactionsListRecycler;

  /**
   * Private, so bind is its only caller, and bind calls it only after all 32 lookups are non-null.
   * Its parameters follow the same alphabetical order as the fields and the lookups in bind.
   */
  private FragmentTransactionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementAuthor, @NonNull ConstraintLayout announcementContainer,
      @NonNull TextView announcementCreatedDate, @NonNull LinearLayout announcementDetail,
      @NonNull TextView announcementTitle, @NonNull TextView blockLabel,
      @NonNull ConstraintLayout blockLayout, @NonNull TextView blockValue,
      @NonNull ImageView checkedBlock, @NonNull ImageView checkedExpense,
      @NonNull ImageView checkedHold, @NonNull ImageView checkedIncome,
      @NonNull LinearLayout createChatMenu, @NonNull TextView expenseLabel,
      @NonNull ConstraintLayout expenseLayout, @NonNull TextView expenseValue,
      @NonNull LinearLayout filterMenu, @NonNull TextView holdLabel,
      @NonNull ConstraintLayout holdLayout, @NonNull TextView holdValue,
      @NonNull TextView incomeLabel, @NonNull ConstraintLayout incomeLayout,
      @NonNull TextView incomeValue, @NonNull LinearLayout navigateBackMenu,
      @NonNull CustomSwipeToRefreshLayout swipeRefreshLayout,
      @NonNull ImageView toolbarBackground, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView totalLabel,
      @NonNull ConstraintLayout totalLayout, @NonNull TextView totalValue,
      @NonNull RecyclerView transactionsListRecycler) {
    this.rootView = rootView;
    this.announcementAuthor = announcementAuthor;
    this.announcementContainer = announcementContainer;
    this.announcementCreatedDate = announcementCreatedDate;
    this.announcementDetail = announcementDetail;
    this.announcementTitle = announcementTitle;
    this.blockLabel = blockLabel;
    this.blockLayout = blockLayout;
    this.blockValue = blockValue;
    this.checkedBlock = checkedBlock;
    this.checkedExpense = checkedExpense;
    this.checkedHold = checkedHold;
    this.checkedIncome = checkedIncome;
    this.createChatMenu = createChatMenu;
    this.expenseLabel = expenseLabel;
    this.expenseLayout = expenseLayout;
    this.expenseValue = expenseValue;
    this.filterMenu = filterMenu;
    this.holdLabel = holdLabel;
    this.holdLayout = holdLayout;
    this.holdValue = holdValue;
    this.incomeLabel = incomeLabel;
    this.incomeLayout = incomeLayout;
    this.incomeValue = incomeValue;
    this.navigateBackMenu = navigateBackMenu;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.totalValue = totalValue;
    this.transactionsListRecycler = transactionsListRecycler;
  }

  /**
   * The returned view is the one passed to bind, so adding it to a screen shows the very views the
   * fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false. The result is detached, and the
   * caller is responsible for placing it in a container.
   */
  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with false, which lets the root's layout params match
    // that parent while the root stays unattached. That way the attach step below runs only on
    // request.
    View root = inflater.inflate(R.layout.fragment_transactions_list, parent, false);
    // addView is called on parent directly, so a true flag with a null parent fails here, before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through bind, so a layout that lacks any expected ID
    // fails at once instead of leaving a null field behind.
    return bind(root);
  }

  /**
   * Resolves the 32 IDs one by one in the order of the field list and fails fast on the first that
   * is absent. For example, if checkedHold and totalValue are both missing, only checkedHold is
   * reported, because it is searched first. Success needs every ID present somewhere under
   * rootView.
   */
  @NonNull
  public static FragmentTransactionsListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still names the ID whose
    // search returned null.
    int id;
    // Each failed check breaks out of this labeled block to the shared error code below it. A full
    // pass instead returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.announcementAuthor;
      TextView announcementAuthor = rootView.findViewById(id);
      if (announcementAuthor == null) {
        break missingId;
      }

      id = R.id.announcementContainer;
      ConstraintLayout announcementContainer = rootView.findViewById(id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.announcementCreatedDate;
      TextView announcementCreatedDate = rootView.findViewById(id);
      if (announcementCreatedDate == null) {
        break missingId;
      }

      id = R.id.announcementDetail;
      LinearLayout announcementDetail = rootView.findViewById(id);
      if (announcementDetail == null) {
        break missingId;
      }

      id = R.id.announcementTitle;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.blockLabel;
      TextView blockLabel = rootView.findViewById(id);
      if (blockLabel == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      ConstraintLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.blockValue;
      TextView blockValue = rootView.findViewById(id);
      if (blockValue == null) {
        break missingId;
      }

      id = R.id.checkedBlock;
      ImageView checkedBlock = rootView.findViewById(id);
      if (checkedBlock == null) {
        break missingId;
      }

      id = R.id.checkedExpense;
      ImageView checkedExpense = rootView.findViewById(id);
      if (checkedExpense == null) {
        break missingId;
      }

      id = R.id.checkedHold;
      ImageView checkedHold = rootView.findViewById(id);
      if (checkedHold == null) {
        break missingId;
      }

      id = R.id.checkedIncome;
      ImageView checkedIncome = rootView.findViewById(id);
      if (checkedIncome == null) {
        break missingId;
      }

      id = R.id.createChatMenu;
      LinearLayout createChatMenu = rootView.findViewById(id);
      if (createChatMenu == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      TextView expenseLabel = rootView.findViewById(id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseLayout;
      ConstraintLayout expenseLayout = rootView.findViewById(id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.expenseValue;
      TextView expenseValue = rootView.findViewById(id);
      if (expenseValue == null) {
        break missingId;
      }

      id = R.id.filterMenu;
      LinearLayout filterMenu = rootView.findViewById(id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.holdLabel;
      TextView holdLabel = rootView.findViewById(id);
      if (holdLabel == null) {
        break missingId;
      }

      id = R.id.holdLayout;
      ConstraintLayout holdLayout = rootView.findViewById(id);
      if (holdLayout == null) {
        break missingId;
      }

      id = R.id.holdValue;
      TextView holdValue = rootView.findViewById(id);
      if (holdValue == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeLayout;
      ConstraintLayout incomeLayout = rootView.findViewById(id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = rootView.findViewById(id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.navigateBackMenu;
      LinearLayout navigateBackMenu = rootView.findViewById(id);
      if (navigateBackMenu == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.totalLabel;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.transactionsListRecycler;
      RecyclerView transactionsListRecycler = rootView.findViewById(id);
      if (transactionsListRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentTransactionsListBinding((ConstraintLayout) rootView, announcementAuthor,
          announcementContainer, announcementCreatedDate, announcementDetail, announcementTitle,
          blockLabel, blockLayout, blockValue, checkedBlock, checkedExpense, checkedHold,
          checkedIncome, createChatMenu, expenseLabel, expenseLayout, expenseValue, filterMenu,
          holdLabel, holdLayout, holdValue, incomeLabel, incomeLayout, incomeValue,
          navigateBackMenu, swipeRefreshLayout, toolbarBackground, toolbarContainer, toolbarTitle,
          totalLabel, totalLayout, totalValue, transactionsListRecycler);
    }
    // Converts the numeric ID into its resource name, such as package:id/entry, for the message.
    // This relies on the view's Resources, so the ID has to belong to this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate forms need no throws clause. Any of them
    // can still fail at runtime when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
