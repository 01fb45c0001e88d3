/*
 * Plain data holder for a media feed: a channel holds items, and each item carries ids, text,
 * thumbnail data in two forms and a list of content variants.
 */
package com.lannomex.vtvgo.model;

import java.util.List;

public class Feed {

    public Channel channel;

    public static class Channel {
        public List<FeedItem> items;
    }

    public static class FeedItem {
        public String entryId;
        public String title;
        public String name;
        public String description;
        public Thumbnail thumbnail;
        /**
         * Holds only a url, while thumbnail also carries the height and width.
         */
        public Url thumbnailUrl;
        public List<Content> itemContent;
    }

    public static class Thumbnail {
        public String url;
        public int height;
        public int width;
    }

    public static class Url {
        public String url;
    }

    /**
     * One variant of an item, with its dimensions, format, creation time and flavor asset id.
     */
    public static class Content {
        public int height;
        public int width;
        public String format;
        public String createdAt;
        public String flavorAssetId;
    }
}
