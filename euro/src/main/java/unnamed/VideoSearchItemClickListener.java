package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter.RecyclerViewOnItemClickListener;

import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.model.news.services.Result;

/**
 * Opens the player detail screen for a tapped result of VideoSearchFragment.
 */
class VideoSearchItemClickListener implements RecyclerViewOnItemClickListener
{
	final VideoSearchFragment fragment;
	
	VideoSearchItemClickListener(VideoSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * position goes straight to getItem, so the adapter's items must line up with the positions it
	 * reports for clicks.
	 */
	@Override
	public void onItemClick(RecyclerView parent, View view, int position)
	{
		// Only id, title, likes and views are taken from the search item. All other fields are
		// passed as empty strings, false or zero.
		long vodId = fragment.adapter.getItem(position).getVodId();
		// Each getter looks the item up again by position, so all four reads must see the same
		// item.
		String title = fragment.adapter.getItem(position).getVodTitle();
		long like = fragment.adapter.getItem(position).getVodLike();
		long view_total = fragment.adapter.getItem(position).getVodView();
		Result result = new Result(vodId, title, "", false, like, view_total, 0L, "", "",
				0L, 0L);
		Gson gson = new Gson();
		// A plain Gson writes out every field of Result, so the receiving screen must read it back
		// as this same Result type.
		String json_object = gson.toJson(result);
		Intent intent = new Intent(fragment.activity, PlayerDetailActivity.class);
		Bundle bundle = new Bundle();
		// The item travels as a JSON string under these exact keys, spelling included.
		bundle.putString("chanel_name", json_object);
		bundle.putString("vod_type", "vod");
		bundle.putString("TYPE_VIDEO", "vod");
		intent.putExtras(bundle);
		fragment.activity.startActivity(intent);
	}

	/**
	 * Long clicks do nothing.
	 */
	@Override
	public void onItemLongClick(RecyclerView parent, View view, int position)
	{
	}
}
