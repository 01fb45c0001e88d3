package vn.galvalix.vtvgo.euro.utils;

/**
 * Shared mutable screen and banner state: the screen width and the height of a 16:9 picture across
 * it, 0 until known. selectedId and laterDayProgrammeId start at -1, meaning none yet. The fields
 * are static and unsynchronised, so they should only be touched from one thread.
 */
public final class BannerConfig {
	public static int screenWidth = 0, videoHeight = 0, selectedId = -1;
	public static long laterDayProgrammeId = -1;
	/**
	 * Banner image URLs.
	 */
	public static final String[] imageUrls = {
			"http://dantri4.vcmedia.vn/evddVG6Tq2Ng593qTnRluXGPk4eNba/Image/2015/04/TuLinh-940a9.jpg",
			"https://www.mediafire.com/convkey/5a0f/11y4fhess5e4kph6g.jpg",
			"https://www.mediafire.com/convkey/4300/y084e0d5ijd14026g.jpg",
			"https://www.mediafire.com/convkey/7a7f/dhdx9d1c5ckv7a76g.jpg",
			"https://www.mediafire.com/convkey/43db/fr57jvztyvmpl886g.jpg",
			"https://www.mediafire.com/convkey/64b4/h7bponl59873lcb6g.jpg",
			"https://www.mediafire.com/convkey/d2a5/kvvb41cub8te4f36g.jpg",
			"https://www.mediafire.com/convkey/53db/k6hc0gedd5961w66g.jpg",
			"https://www.mediafire.com/convkey/de84/o4ndq1t1vyfwff66g.jpg",
			"https://www.mediafire.com/convkey/1d32/bgaua1d6kgjlgm56g.jpg",
			"https://www.mediafire.com/convkey/dece/8ih0ylbf6bnvn0w6g.jpg",
			"https://www.mediafire.com/convkey/a508/1918lgezrs89qf66g.jpg",
			"https://www.mediafire.com/convkey/dde9/xrew4268uroggxj6g.jpg" };

}
