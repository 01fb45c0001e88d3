/*
 * Runs a list load off the main thread and publishes the outcome on the shared EventBus.
 * onPreExecute calls showProgress on the main thread. doInBackground goes through loadInBackground
 * to the subclass's loadItems. onPostExecute wraps the list, which may be null, in a ValueHolder
 * tagged with the constructor's request id.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;

import java.util.List;

public abstract class AbstractListTask<T> extends AsyncTask<Void, Void, List<T>> {

    /**
     * Fixed for the task's life; receivers compare it to tell which load a posted list belongs to.
     */
    private long requestId;

    public AbstractListTask(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        showProgress();
    }

    public abstract void showProgress();

    @Override
    protected List<T> doInBackground(Void... p) {
        return loadInBackground(p);
    }

    protected List<T> loadInBackground(Void... p) {
        return loadItems(p);
    }

    public abstract List<T> loadItems(Void... p);

    @Override
    protected void onPostExecute(List<T> result) {
        deliverResult(result);
    }

    protected void deliverResult(List<T> data) {
        EventBus.getInstance().post(new ValueHolder<T>(data).setRequestId(requestId));
    }
}
