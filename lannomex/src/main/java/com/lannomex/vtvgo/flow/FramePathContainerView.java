package com.lannomex.vtvgo.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lannomex.vtvgo.mortar.BasicMortarContextFactory;
import com.lannomex.vtvgo.mortar.ScreenScoper;

import flow.Flow;
import flow.path.Path;
import flow.path.PathContainerView;
import flow.path.PathContextFactory;

/**
 * Shows the top screen of the Flow history: the view of the screen's @Layout, inflated in the
 * screen's own Mortar context. The old screen's view is removed and its context torn down; a new
 * view whose class (or screen) carries a FADE @Segue fades in.
 */
public class FramePathContainerView extends FrameLayout implements HandlesBack, PathContainerView {

    /**
     * Each screen gets its own Mortar context through this factory.
     */
    private final PathContextFactory contextFactory = new BasicMortarContextFactory(new ScreenScoper());
    private Path currentPath;

    public FramePathContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewGroup getCurrentChild() {
        return (ViewGroup) getChildAt(0);
    }

    @Override
    public ViewGroup getContainerView() {
        return this;
    }

    @Override
    public void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback) {
        Path path = traversal.destination.top();
        // The same screen again (e.g. on resume) keeps its view.
        if (path == currentPath && getChildCount() > 0) {
            callback.onTraversalCompleted();
            return;
        }

        // Every screen path must carry @Layout. Without it the traversal fails here, before the
        // old view is touched.
        Layout layout = path.getClass().getAnnotation(Layout.class);
        if (layout == null) {
            throw new IllegalArgumentException("@Layout missing on " + path.getClass().getName());
        }

        View oldView = getChildAt(0);
        // The new context is set up before the old one is torn down.
        Context context = contextFactory.setUpContext(path, getContext());
        // Not attached yet: it is added only after the old view is removed.
        View newView = LayoutInflater.from(context).inflate(layout.value(), this, false);

        if (oldView != null) {
            removeView(oldView);
            // Tear-down uses the removed view's context, the one that was set up for the old path.
            contextFactory.tearDownContext(oldView.getContext());
        }
        addView(newView);
        currentPath = path;

        // The view class's @Segue takes precedence over the screen's.
        Segue segue = newView.getClass().getAnnotation(Segue.class);
        if (segue == null) {
            segue = path.getClass().getAnnotation(Segue.class);
        }
        // The first screen never fades, since there is no old view.
        if (oldView != null && segue != null && segue.type() == SegueType.FADE) {
            newView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }

        // Completes at once, without waiting for the fade.
        callback.onTraversalCompleted();
    }

    /**
     * Asks the current screen's view; views that do not handle back leave it to Flow.
     */
    @Override
    public boolean onBackPressed() {
        View current = getChildAt(0);
        // False when there is no child, so Flow handles back.
        return current instanceof HandlesBack && ((HandlesBack) current).onBackPressed();
    }
}
