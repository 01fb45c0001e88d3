/*
 * The scores page as a web view screen. The constructor pulls the presenter from the screen
 * component reachable through the context. The presenter then holds the view only between attach
 * and detach. Back presses are handed to the presenter and never fall through.
 */
package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Segue;
import com.lannomex.vtvgo.flow.SegueType;
import com.lannomex.vtvgo.presenter.ScoresPresenter;
import com.lannomex.vtvgo.presenter.screen.ScoresScreenComponent;

import javax.inject.Inject;

/**
 * Web page screen for scores, injected from its own screen component.
 */
@Segue(type = SegueType.FADE)
public class ScoresView extends BaseWebView {
  @Inject protected ScoresPresenter presenter;

  public ScoresView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in layout-editor previews; the presenter stays null there, which is why the
    // lifecycle calls below check the same flag.
    if (!isInEditMode()) {
      ((ScoresScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      presenter.takeView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onBackPressed() {
    presenter.handleBack();
    // True tells the caller the back press was consumed.
    return true;
  }
}
