package unnamed;

/**
 * Records the measured row width into the static EpgAdapter.measuredRowWidth, shared by all rows.
 */
class WidthCapturer implements Runnable {

    final EpjViewHolder holder;
    final EpgAdapter adapter;

    WidthCapturer(EpjViewHolder epjViewHolder, EpgAdapter epgAdapter) {
        this.holder = epjViewHolder;
        this.adapter = epgAdapter;
    }

    @Override
    public void run() {
        EpgAdapter.measuredRowWidth = this.holder.rootLayout.getWidth();
    }
}
