package vn.galvalix.vtvgo.euro.custommenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of action buttons above a main button of its own, showing the menu's android:src.
 * Tapping the main button expands the menu (shows the column) or collapses it (hides it); the
 * listener hears each change. The buttons' own visibility stays the app's.
 */
public class FloatingActionsMenu extends LinearLayout {
    private FloatingActionButton mAddButton;
    private LinearLayout buttons;
    private boolean expanded;
    private MenuStateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAddButton = new FloatingActionButton(context);
        // With no android:src on the menu, getDrawable returns null and the main button shows no
        // image.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        mAddButton.setImageDrawable(attributes.getDrawable(0));
        attributes.recycle();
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
        buttons = new LinearLayout(getContext());
        buttons.setOrientation(VERTICAL);
        // Always takes index 0, since each removal shifts the rest down; the children keep their
        // XML order.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            buttons.addView(child);
        }
        // Added before the main button, so in this vertical layout the actions sit above it.
        addView(buttons);
        addView(mAddButton);
        // expand, collapse and toggle use buttons, which exists only from here on.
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
        // Repeated calls change nothing, so the listener hears each change once.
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
        buttons.setVisibility(show ? VISIBLE : GONE);
    }
}
