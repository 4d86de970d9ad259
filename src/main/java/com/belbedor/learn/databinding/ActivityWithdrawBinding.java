/*
 * Binds the withdraw layout to its tab list, title bar, five text views, a shaped withdraw text
 * view and a NestedViewPager, all under a ShapeLinearLayout root. inflate loads
 * R.layout.activity_withdraw, optionally attaches it, and passes the root to bind. bind resolves
 * the nine children in field order, stopping at the first one that is absent. It then either
 * builds the binding through the private constructor or throws a NullPointerException naming that
 * id.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.widget.layout.NestedViewPager;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot gives callers that type without a cast; bind casts the
   * inflated root to it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Unlike the other text fields this is a ShapeTextView. If the XML element with id tv_withdraw
   * becomes a plain TextView, the typed assignment in bind no longer matches.
   */
  @NonNull
  public final ShapeTextView tvWithdraw;

  @NonNull
  public final NestedViewPager viewPager;

  /**
   * Only bind calls this, after all nine lookups succeeded. Arguments are positional, and several
   * TextView parameters sit next to each other, so a swapped order would still compile.
   */
  private ActivityWithdrawBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView tabRv,
      @NonNull TitleBar titleBar, @NonNull TextView tvBalanceNum,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvMonthIncome,
      @NonNull TextView tvTodayIncome, @NonNull TextView tvTotalIncome,
      @NonNull ShapeTextView tvWithdraw, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.tabRv = tabRv;
    this.titleBar = titleBar;
    this.tvBalanceNum = tvBalanceNum;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvMonthIncome = tvMonthIncome;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWithdraw = tvWithdraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the XML root's layout_ attributes are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order here matches the field order, which decides which id is reported when
    // several are missing. For example, if tv_balance_num and tv_withdraw are both absent, only
    // tv_balance_num is named.
    missingId: {
      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      // findChildViewById returns whatever type the local variable declares. A view with this id
      // that is not a ShapeTextView fails with a ClassCastException, not the missing-view
      // exception.
      ShapeTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout requires the layout's root element to be exactly that type
      // or a subclass.
      return new ActivityWithdrawBinding((ShapeLinearLayout) rootView, tabRv, titleBar, tvBalanceNum,
          tvBalanceTitle, tvMonthIncome, tvTodayIncome, tvTotalIncome, tvWithdraw, viewPager);
    }
    // getResourceName turns the int id back into a package:id/entry string, so a missing tab list
    // is reported as a name ending in id/tab_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
