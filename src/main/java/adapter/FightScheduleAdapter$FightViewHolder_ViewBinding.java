/*
 * Wires one fight schedule row to its FightViewHolder. It looks up the row's text, two fighter
 * images and three buttons by id and stores them in the holder's fields. Taps on those images,
 * those buttons and the whole card go to the holder's click methods. Each clicked view is also
 * kept here so that unbind can detach its listener. unbind nulls the holder's fields, drops those
 * references and can run only once per binding.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.boxing.android.R;

public class FightScheduleAdapter$FightViewHolder_ViewBinding implements Unbinder {
  private FightScheduleAdapter.FightViewHolder target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; the card
   * view has no holder field at all.
   */
  private View fighter1ImageView;

  private View fighter2ImageView;

  private View predictButtonView;

  private View averageButtonView;

  private View shareButtonView;

  private View fightScheduleCardView;

  @UiThread
  public FightScheduleAdapter$FightViewHolder_ViewBinding(final FightScheduleAdapter.FightViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.fightName = Utils.findRequiredViewAsType(source, R.id.fightInfo, "field 'fightName'", TextView.class);
    // findRequiredView throws when the id is missing from the row layout, and castView throws when
    // the view is not the stated type, so a layout change surfaces here at bind time rather than
    // as a null later.
    view = Utils.findRequiredView(source, R.id.fighter1Image, "field 'fighter1Photo' and method 'fighter1ImageClicked'");
    target.fighter1Photo = Utils.castView(view, R.id.fighter1Image, "field 'fighter1Photo'", ImageView.class);
    fighter1ImageView = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fighter1ImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fighter2Image, "field 'fighter2Photo' and method 'fighter2ImageClicked'");
    target.fighter2Photo = Utils.castView(view, R.id.fighter2Image, "field 'fighter2Photo'", ImageView.class);
    fighter2ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fighter2ImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.predictButton, "field 'predictButton' and method 'predictButtonClicked'");
    target.predictButton = Utils.castView(view, R.id.predictButton, "field 'predictButton'", ImageButton.class);
    predictButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.predictButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.avgButton, "field 'averageButton' and method 'averageButtonClicked'");
    target.averageButton = Utils.castView(view, R.id.avgButton, "field 'averageButton'", ImageButton.class);
    averageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.averageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'shareButtonClicked'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClicked();
      }
    });
    // The card itself is only a click target, so it is looked up without a cast or a holder field.
    view = Utils.findRequiredView(source, R.id.fightScheduleCardView, "method 'viewClicked'");
    fightScheduleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FightScheduleAdapter.FightViewHolder target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fightName = null;
    target.fighter1Photo = null;
    target.fighter2Photo = null;
    target.predictButton = null;
    target.averageButton = null;
    target.shareButton = null;

    // Removing each listener drops the anonymous classes that hold the holder, so these views no
    // longer reach it.
    fighter1ImageView.setOnClickListener(null);
    fighter1ImageView = null;
    fighter2ImageView.setOnClickListener(null);
    fighter2ImageView = null;
    predictButtonView.setOnClickListener(null);
    predictButtonView = null;
    averageButtonView.setOnClickListener(null);
    averageButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    fightScheduleCardView.setOnClickListener(null);
    fightScheduleCardView = null;
  }
}
