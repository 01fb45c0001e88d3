/*
 * Abstract base for screens that show a page in a WebView, with a progress view and an error panel
 * around it. After inflation it binds the views and turns on JavaScript with zoom off. Callers
 * then set a WebViewClient, a URI and the loading state, and detaching blanks and destroys the
 * WebView.
 */
package com.lannomex.vtvgo.ui.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.flow.HandlesBack;

import timber.log.Timber;

public abstract class BaseWebView extends FrameLayout implements HandlesBack {

  @InjectView(R.id.webview)
  WebView webView;
  @InjectView(R.id.progress)
  View progress;
  @InjectView(R.id.error)
  View error;

  @OnClick(R.id.reload)
  public void reload() {
    error.setVisibility(View.GONE);
    // Reloads whatever page the WebView currently holds, after the error panel is hidden.
    webView.reload();
  }

  public BaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    if (!isInEditMode()) {
      ButterKnife.inject(this);

      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setBuiltInZoomControls(false);
      webView.getSettings().setSupportZoom(false);
    }
  }

  public void setUri(final String uri) {
    Timber.d("Loading: %s", uri);
    webView.loadUrl(uri);
  }

  public void setWebViewClient(final WebViewClient webViewClient) {
    webView.setWebViewClient(webViewClient);
  }

  public void setLoading(final boolean loading) {
    // The two views are always opposite: setLoading(true) shows progress and hides the page, and
    // false does the reverse.
    progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    webView.setVisibility(loading ? View.GONE : View.VISIBLE);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // The blank page replaces the current content so it stops. destroy comes only after removeView
    // because the WebView must leave the hierarchy first.
    webView.loadUrl("about:blank");
    removeView(webView);
    webView.destroy();
  }

  public void showError() {
    error.setVisibility(VISIBLE);
  }
}
