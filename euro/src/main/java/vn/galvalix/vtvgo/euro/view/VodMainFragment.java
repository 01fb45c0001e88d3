/*
 * Fragment that shows a recycler list filled by an OtherAppLoadTask started each time its view is
 * created, and installs a delayed refresh listener on that list. It calls the tracker's start and
 * stop reports on resume and stop. A lazily created static instance is available through
 * getInstance.
 */
package vn.galvalix.vtvgo.euro.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;

public class VodMainFragment  extends Fragment{

	UltimateRecyclerView recyclerView;
	public static VodMainFragment instance;
	Activity activity;
	
	/**
	 * Creates the fragment only when none is stored, then returns that same object on every later
	 * call.
	 */
	public static VodMainFragment getInstance()
	{
		if (instance == null) instance = new VodMainFragment();
		return instance;
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is cast to Activity, so attaching to any other kind of context throws
		// ClassCastException.
		activity = (Activity) context;
	}
	
	private AnalyticsTracker tracker;
	

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The tracker is created here, so onResume and onStop rely on the view having been created
		// first.
		tracker = new AnalyticsTracker(activity,getString(R.string.vod_main));
        View rootView = inflater.inflate(R.layout.activity_vod_main, container, false);
               
        recyclerView = (UltimateRecyclerView) rootView.findViewById(R.id.recyclerview);
                
        CircularProgressBar progressBar = (CircularProgressBar) rootView.findViewById(R.id.progress_bar);
        
        new OtherAppLoadTask(this, progressBar).execute();
        
        recyclerView.setDefaultOnRefreshListener(new DelayedRefreshListener(this));

        return rootView;
    }
	
	@Override
	public void onResume() {
		super.onResume();
		tracker.reportActivityStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		tracker.reportActivityStop();
	}
}
