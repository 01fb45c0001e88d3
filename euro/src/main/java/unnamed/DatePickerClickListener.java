/*
 * Opens the date picker for LivePlayerFragment, then makes the forward button unclickable; any
 * exception is swallowed, so if the picker call throws, the button keeps its state.
 */
package unnamed;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;

    DatePickerClickListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.showDatePicker();
            fragment.forwardButton.setClickable(false);
        } catch (Exception e) {
        }
    }
}
