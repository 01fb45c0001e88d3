package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.LiveSubPresenter;
import com.lannomex.vtvgo.presenter.screen.LiveSubScreenComponent;

import javax.inject.Inject;

/**
 * Video screen for one live item, injected from its own screen component. Back is left to Flow.
 */
public class LiveSubView extends BaseVideoView {
  /**
   * Set by the screen component in the constructor, so it is ready before the first attach.
   */
  @Inject protected LiveSubPresenter presenter;
  /**
   * Bound by LiveSubView$$ViewInjector after the fields of BaseVideoView.
   */
  @InjectView(R.id.footer) public View footer;

  /**
   * The context must supply a LiveSubScreenComponent; any other component fails the cast.
   */
  public LiveSubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the editor, where no Dagger component exists and presenter stays null.
    if (!isInEditMode()) {
      ((LiveSubScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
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
    // Dropped before super, which releases the player the presenter works with.
    if (!isInEditMode()) {
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }
}
