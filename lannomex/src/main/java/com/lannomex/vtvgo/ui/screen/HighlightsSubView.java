package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.HighlightsSubPresenter;
import com.lannomex.vtvgo.presenter.screen.HighlightsSubScreenComponent;

import javax.inject.Inject;

/**
 * Video screen for one highlight item, injected from its own screen component. Back is left to Flow.
 */
public class HighlightsSubView extends BaseVideoView {
  /**
   * Set by the screen component in the constructor, so it is ready before the first attach.
   */
  @Inject protected HighlightsSubPresenter presenter;

  /**
   * The context must supply a HighlightsSubScreenComponent; any other component fails the cast.
   */
  public HighlightsSubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the editor, where no Dagger component exists and presenter stays null.
    if (!isInEditMode()) {
      ((HighlightsSubScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // Taken after super on attach, mirroring the drop that runs before super on detach.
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
