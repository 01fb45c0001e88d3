package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.NewsSubPresenter;
import com.lannomex.vtvgo.presenter.screen.NewsSubScreenComponent;

import javax.inject.Inject;

/**
 * Web page of one news article, injected from its own screen component.
 */
public class NewsSubView extends BaseWebView {
  /**
   * Assigned by the screen component in the constructor, before the view can attach.
   */
  @Inject protected NewsSubPresenter presenter;

  /**
   * The context must supply a NewsSubScreenComponent, or the cast throws.
   */
  public NewsSubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the editor, where no Dagger component exists and presenter stays null.
    if (!isInEditMode()) {
      ((NewsSubScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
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
      // Dropped before super so the presenter lets go of the view while it is still attached.
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onBackPressed() {
    // Back is left to Flow, which returns to the news list.
    return false;
  }
}
