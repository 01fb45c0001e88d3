package unnamed;

import android.content.Context;

import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.util.Util;

/**
 * A {@link RendererBuilder} for SmoothStreaming.
 */
public class SmoothStreamingRendererBuilder implements RendererBuilder {

  private final Context context;

  private final String userAgent;
  private final String manifestUrl;
  private final MediaDrmCallback  drmCallback;

  private SmoothStreamingManifestCallback manifestFetcher;

  /**
   * @param context                   A context.
   * @param userAgent                 User agent
   * @param manifestUrl               The url used for retrieving the SmoothStreaming manifest url
   * @param drmCallback               callback to handle drm stuff
   */
  public SmoothStreamingRendererBuilder(Context context, String userAgent,
                                        String manifestUrl, MediaDrmCallback drmCallback) {
    this.context = context;
    this.userAgent = userAgent;
    // Appends "/Manifest" unless the URL already ends in "/manifest" in any case; "a.ism" becomes
    // "a.ism/Manifest".
    if(!Util.toLowerInvariant(manifestUrl).endsWith("/manifest")){
      this.manifestUrl=manifestUrl +"/Manifest";
    }else
      this.manifestUrl=manifestUrl;
    this.drmCallback = drmCallback;
  }

  @Override
  public void buildRenderers(VideoPlayer player) {
    // A new fetcher is made on each build. cancel only flags it, so late callbacks do nothing.
    manifestFetcher=new SmoothStreamingManifestCallback(context,userAgent,manifestUrl,drmCallback,player);
    manifestFetcher.startLoading();
  }

  @Override
  public void cancel() {
    if (manifestFetcher!=null){
      manifestFetcher.cancel();
      manifestFetcher=null;
    }

  }
}
