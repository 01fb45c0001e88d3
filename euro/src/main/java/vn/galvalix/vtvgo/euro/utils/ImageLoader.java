package vn.galvalix.vtvgo.euro.utils;

import android.widget.ImageView;

import unnamed.ImageCache;

/**
 * Loads an image from a URL or a resource into an ImageView, off the main thread and through the
 * cache that ImageCache owns. A null or empty URL cancels the view's pending load and
 * clears it.
 */
public class ImageLoader {

	public static void load(String url, ImageView view) {
		// Picasso rejects an empty path, so an empty URL is passed as null. That takes the
		// cancel-and-clear path.
		if (url != null && url.length() == 0) {
			url = null;
		}
		ImageCache.getInstance(view.getContext()).getPicasso().load(url).into(view);
	}

	/**
	 * Goes through the same shared Picasso instance as URL loads.
	 */
	public static void load(int resId, ImageView view) {
		ImageCache.getInstance(view.getContext()).getPicasso().load(resId).into(view);
	}
}
