/*
 * Skeleton fragment whose onCreateView runs subclass hooks in a fixed order: loadData, then
 * inflation of getLayoutId, then caching of the fragment manager, then initViews on the new view.
 * Views don't exist yet during loadData, but fragmentManager is set by the time initViews runs.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends android.support.v4.app.Fragment {
    protected FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        loadData();

        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        fragmentManager = getFragmentManager();
        initViews(inflate);

        return inflate;
    }

    protected abstract void initViews(View inflate);

    protected abstract int getLayoutId();

    protected abstract void loadData();
}
