package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.ReplaySubPresenter;
import com.lannomex.vtvgo.presenter.screen.ReplaySubScreenComponent;

import javax.inject.Inject;

/**
 * Video screen for one replay item, injected from its own screen component. Back is left to Flow.
 */
public class ReplaySubView extends BaseVideoView {
  /**
   * Non-private so the members injector can assign it; in edit mode it stays null and every
   * presenter call is skipped.
   */
  @Inject protected ReplaySubPresenter presenter;

  public ReplaySubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the editor, where no Dagger component exists and presenter stays null.
    if (!isInEditMode()) {
      ((ReplaySubScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    // Super runs first, so the base class finishes its attach work before the presenter takes this
    // view.
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      presenter.takeView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Dropped before super, which releases the player the presenter works with.
    if (!isInEditMode()) {
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }
}
