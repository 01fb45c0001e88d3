package vn.galvalix.vtvgo.euro.custommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of action buttons above a main button of its own. Tapping the main button expands the
 * menu (shows the buttons) or collapses it (hides them); the listener hears each change.
 */
public class FloatingActionsMenu extends LinearLayout {
    private FloatingActionButton mAddButton;
    private boolean expanded;
    private MenuStateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAddButton = new FloatingActionButton(context);
        mAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mAddButton);
        showButtons(false);
    }

    public FloatingActionButton getmAddButton() {
        return mAddButton;
    }

    public void setOnFloatingActionsMenuUpdateListener(MenuStateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            showButtons(true);
            if (listener != null) {
                listener.onOpen();
            }
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            showButtons(false);
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    private void showButtons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mAddButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
