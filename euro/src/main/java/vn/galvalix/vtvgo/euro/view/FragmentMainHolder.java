/*
 * Fragment whose view is the activity_main_holder layout, inflated without attaching it to the
 * container because the fragment manager adds it.
 */
package vn.galvalix.vtvgo.euro.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.galvalix.vtvgo.euro.R;

public class FragmentMainHolder  extends Fragment{

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_holder, container, false);
    }
}
