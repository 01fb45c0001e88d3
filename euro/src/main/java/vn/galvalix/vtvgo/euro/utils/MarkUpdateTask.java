/*
 * Loads a MarkUDModel through its callback on a background thread. The result, possibly null, goes
 * back to the same callback's onModelReady on the main thread, followed by explicit
 * garbage-collection requests.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;

import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;

public class MarkUpdateTask extends AsyncTask<Void, Void, MarkUDModel>
{
    private MarkUpdateCallback callback;

    public MarkUpdateTask(MarkUpdateCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected MarkUDModel doInBackground(Void... params)
    {
        return fetchModel(params);
    }

    protected MarkUDModel fetchModel(Void... p)
    {
        return callback.loadModel();
    }

    @Override
    protected void onPostExecute(MarkUDModel result)
    {
        deliverResult(result);
    }

    protected void deliverResult(MarkUDModel data)
    {
        super.onPostExecute(data);
        callback.onModelReady(data);
        System.gc();
        Runtime.getRuntime().gc();
    }

}
