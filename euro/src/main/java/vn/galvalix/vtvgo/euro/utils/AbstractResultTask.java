/*
 * Same flow as the list task but for a single value of type T. showProgress runs before the
 * background step. loadResult is reached through runInBackground. Its value, null included, is
 * posted on the EventBus in a ValueHolder carrying the constructor's request id.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;

public abstract class AbstractResultTask<T> extends AsyncTask<Void, Void, T> {
    private long requestId;

    public AbstractResultTask(long requestId) {
        this.requestId = requestId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        showProgress();
    }

    public abstract void showProgress();

    @Override
    protected T doInBackground(Void... p) {
        return runInBackground(p);
    }

    protected T runInBackground(Void... p) {
        return loadResult(p);
    }

    public abstract T loadResult(Void... p);

    @Override
    protected void onPostExecute(T v) {
        // Subscribers match on the request id, so requestId must be the key they compare against.
        EventBus.getInstance().post(new ValueHolder<T>(v).setRequestId(requestId));
    }
}
