package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * Owns the image cache: the memory cache of the image library the ImageLoader hands its work to.
 * The first context given builds the one instance for the process.
 */
public class ImageCache {
    private static ImageCache instance;

    private final LruCache cache;
    private final Picasso picasso;

    private ImageCache(Context context) {
        // Only the application context is kept, so the single instance never holds on to an
        // activity.
        Context appContext = context.getApplicationContext();
        cache = new LruCache(appContext);
        picasso = new Picasso.Builder(appContext).memoryCache(cache).build();
    }

    /**
     * Synchronized so two first callers cannot build two instances; every later context is
     * ignored.
     */
    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * Empties the memory cache; images are loaded again when next shown.
     */
    public void close() {
        cache.clear();
    }

    /**
     * Cancels the pending loads into the image views of a recycled row, so a late image cannot
     * land on the item the row shows now.
     */
    public static void clear(View view) {
        // Before the first getInstance call no request can exist, so there is nothing to cancel.
        if (view == null || instance == null) {
            return;
        }
        if (view instanceof ImageView) {
            instance.picasso.cancelRequest((ImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses through the whole subtree, so image views nested at any depth are reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                clear(group.getChildAt(i));
            }
        }
    }
}
