/*
 * Holds a video entry whose only constructor takes a display name and a URL. Every other field,
 * from vodId to channelLogo, starts at null or 0 until a setter fills it. Unlike the services
 * Result classes, its fields carry no Gson annotations.
 */
package vn.galvalix.vtvgo.euro.model.vodtest;

public class Result {
    private long vodId;
    private String vodTitle;
    private long vodView;
    private long vodLike;
    /**
     * vodDuration and vodUpdate are Strings here, so numeric comparison or arithmetic needs an
     * explicit conversion first.
     */
    private String vodDuration;
    private String vodImage;
    private String vodUpdate;
    private long channelId;
    private String channelName;
    private String channelLogo;
    private String nameVideo;
    private String url;

    /**
     * There is no no-argument constructor, so every instance starts from a name and a URL. For
     * example, new Result("Goal", "clip") has vodId 0 and vodTitle null until set.
     */
    public Result(String nameVideo, String url) {
        this.nameVideo = nameVideo;
        this.url = url;
    }

    public long getVodId() {
        return vodId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNameVideo() {
        return nameVideo;
    }

    public void setNameVideo(String nameVideo) {
        this.nameVideo = nameVideo;
    }

    public void setVodId(long vodId) {
        this.vodId = vodId;
    }

    public String getVodTitle() {
        return vodTitle;
    }

    public void setVodTitle(String vodTitle) {
        this.vodTitle = vodTitle;
    }

    public long getVodView() {
        return vodView;
    }

    public void setVodView(long vodView) {
        this.vodView = vodView;
    }

    public long getVodLike() {
        return vodLike;
    }

    public void setVodLike(long vodLike) {
        this.vodLike = vodLike;
    }

    public String getVodDuration() {
        return vodDuration;
    }

    public void setVodDuration(String vodDuration) {
        this.vodDuration = vodDuration;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public String getVodUpdate() {
        return vodUpdate;
    }

    public void setVodUpdate(String vodUpdate) {
        this.vodUpdate = vodUpdate;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
}
