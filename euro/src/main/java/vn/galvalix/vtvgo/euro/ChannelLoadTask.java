/*
 * Fetches the channel list off the main thread and fills ChannelActivity with it. onPreExecute
 * shows the optional spinner, doInBackground asks ChannelService for the model, and onPostExecute,
 * back on the UI thread, rebuilds the banner slider and sets the channel adapter. It writes
 * straight into the activity's banners, hasBanners, slider and channelList fields, so those views
 * must exist before the task runs. A failed request reaches the UI step only as a null model,
 * which is logged and leaves the lists as they were.
 */
package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

import unnamed.ChannelAdapter;

import vn.galvalix.vtvgo.euro.http.ChannelService;
import vn.galvalix.vtvgo.euro.model.channel.service.Banner;
import vn.galvalix.vtvgo.euro.model.channel.service.Channel;
import vn.galvalix.vtvgo.euro.model.channel.service.ChannelModelService;
import vn.galvalix.vtvgo.euro.model.channel.service.Result;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

class ChannelLoadTask extends AsyncTask<Void, Void, ChannelModelService> {
    final ChannelActivity activity;
    CircularProgressBar progressBar;

    public ChannelLoadTask(ChannelActivity activity,
                           CircularProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ChannelModelService doInBackground(Void... params) {

        // Stays null when the service call throws, because the catch discards the exception;
        // onPostExecute then takes the logging branch.
        ChannelModelService channelModelService = null;

        try {
            channelModelService = ChannelService.getInstance(activity.context)
                    .getChannelList();
        } catch (Exception e) {
        }

        return channelModelService;
    }

    @Override
    protected void onPostExecute(ChannelModelService channelModelService) {
        super.onPostExecute(channelModelService);
        if (channelModelService != null) {
            Result result = channelModelService.getResult();
            if (result != null) {
                activity.banners = result.getBanners();

                // A missing or empty banner list skips this block, so the slider and hasBanners
                // keep their earlier state.
                if (activity.banners != null && activity.banners.size() > 0) {
                    activity.hasBanners = true;
                    // Cleared first so that a reload does not append a second copy of every
                    // banner.
                    activity.slider.removeAllSliders();
                    for (Banner banner : activity.banners) {
                        DefaultSliderView sliderView = new DefaultSliderView(
                                activity.context);
                        sliderView
                                .image(banner.getSliderImageLink())
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(activity);
                        // Each slide gets a fresh bundle holding the banner id as a string under
                        // the key extra, e.g. id 42 becomes "42", so a slider click reaching the
                        // activity can read it.
                        sliderView.bundle(new Bundle());
                        sliderView.getBundle().putString("extra",
                                banner.getSliderId() + "");

                        activity.slider.addSlider(sliderView);
                    }
                }

                List<Channel> items = result.getChannels();

                // With no channels the previous adapter stays in place instead of being swapped
                // for an empty one.
                if (items != null && items.size() > 0) {
                    ChannelAdapter adapter = new ChannelAdapter(activity, items, activity);
                    activity.channelList.setAdapter(adapter);
                }
            }
        } else
            Log.e("VTVGO", "cant_connect_sv");
        // These steps run on every outcome, so the pull-to-refresh indicator and the spinner stop
        // even when the request failed.
        cancel(true);
        activity.channelList.setRefreshing(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        System.gc();
        Runtime.getRuntime().gc();
    }

}
