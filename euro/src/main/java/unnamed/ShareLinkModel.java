/*
 * Mutable title, description, content URL and image URL for a link share, filled through chained
 * setters and read by ShareHelper.shareLink. Empty or null URLs are skipped there, while title and
 * description are passed as they are.
 */
package unnamed;

public class ShareLinkModel {

    private String title;
    private String description;
    private String contentUrl;
    private String imageUrl;

    final ShareOptionsDialog dialog;

    public ShareLinkModel(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this so that calls can be chained.
     */
    public ShareLinkModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ShareLinkModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public ShareLinkModel setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareLinkModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
