package vn.galvalix.vtvgo.euro.model.url.stream;

import java.util.List;

/**
 * A stream URL reply as the player reads it: the links, and the code so that 9999 (premium) can be
 * told from 200.
 */
public class UrlModel {
    private List<String> links;
    private long code;
    private String message;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getLinks.
     */
    public UrlModel(List<String> links, long code, String message) {
        this.links = links;
        this.code = code;
        this.message = message;
    }

    public List<String> getLinks() {
        return links;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
