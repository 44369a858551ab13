/*
 * Abstract base for the hire-bus search screen binding: it exposes public final references to the
 * views a screen works with and a protected handler that a concrete subclass fills through
 * setHandler. The constructor receives every view of the layout but stores only nine of them. The
 * card views, several labels and some images are accepted and then dropped, so code can reach them
 * only through the root view.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class HireBusSearchBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView logoImage;

  public final AppCompatEditText searchInput;

  public final TextView subtitleText;

  public final ImageButton backButton;

  public final AppCompatEditText fromInput;

  public final RecyclerView resultsList;

  public final ProgressBar progressBar;

  public final AppCompatEditText toInput;

  /**
   * Only the subclass's setHandler assigns this field, and the base class has no getter for it.
   */
  protected HireBusSearchViewModel mHandler;

  protected HireBusSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, OptRoundCardView TopEdgeCL, ImageView logoImage,
      AppCompatEditText searchInput, TextView searchBus, TextView subtitleText,
      ImageButton backButton, AppCompatEditText fromInput, AppCompatEditText toInput, TextView from,
      CardView layEditText, ProgressBar progressBar, ImageView locationImage, ImageView travelImage,
      RecyclerView resultsList, TextView tilte, OptRoundCardView areaRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.searchInput = searchInput;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.fromInput = fromInput;
    this.toInput = toInput;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
  }

  public abstract void setHandler(HireBusSearchViewModel handler);
}
