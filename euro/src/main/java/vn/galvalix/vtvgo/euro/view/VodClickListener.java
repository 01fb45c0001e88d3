/*
 * Opens PlayerDetailActivity for a tapped VOD result. The result is passed as Gson JSON under
 * chanel_name, with both video-type extras set to vod, after the application is switched out of
 * live mode.
 */
package vn.galvalix.vtvgo.euro.view;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import unnamed.ResultCallback;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class VodClickListener implements ResultCallback {

    final VideoLibraryFragment owner;

    VodClickListener(VideoLibraryFragment videoLibraryFragment) {
        owner = videoLibraryFragment;
    }

    @Override
    public void onResult(Result item) {
        // isLoading is set and cleared inside this same call. It only stops a call made while
        // startActivity is running, or any call if other fragment code has left it true.
        if (!owner.isLoading){
            owner.isLoading = true;
            ((App) owner.activity.getApplication()).liveMode = false;
            Gson g = new Gson();
            String json = g.toJson(item);
            Bundle extras = new Bundle();
            extras.putString("chanel_name", json);
            extras.putString("vod_type", "vod");
            extras.putString("TYPE_VIDEO", "vod");

            Intent intent = new Intent(owner.activity, PlayerDetailActivity.class);
            intent.putExtras(extras);
            owner.activity.startActivity(intent);
            owner.isLoading = false;
        }        
    }
}
