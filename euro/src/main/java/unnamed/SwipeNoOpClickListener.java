/*
 * Empty click listener for a swipe row's star button. Setting it makes the button clickable, so
 * taps there are consumed with no effect.
 */
package unnamed;

import android.view.View;

class SwipeNoOpClickListener implements View.OnClickListener {
    final SwipeAdapter adapter;

    SwipeNoOpClickListener(SwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
