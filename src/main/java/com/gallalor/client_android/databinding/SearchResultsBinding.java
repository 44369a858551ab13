/*
 * Abstract base for the search results screen binding. It exposes the header, subtitle, price and
 * duration text views and the two RecyclerViews outboundList and returnList. It also holds a
 * handler that subclasses assign through setHandler and that getHandler returns. Of the
 * constructor's eight views, the header image button and the bottom card are accepted but not
 * stored.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class SearchResultsBinding extends ViewDataBinding {

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView durationText;

  public final RecyclerView outboundList;

  public final RecyclerView returnList;

  protected SearchResultViewModel mHandler;

  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText, ImageView headerButton, TextView priceText,
      TextView durationText, RecyclerView outboundList, OptRoundCardView bottomEdgeCL,
      RecyclerView returnList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.durationText = durationText;
    this.outboundList = outboundList;
    this.returnList = returnList;
  }

  public abstract void setHandler(SearchResultViewModel handler);

  public SearchResultViewModel getHandler() {
    return mHandler;
  }
}
