/*
 * Holds a paged news listing: status, counts and page total, with posts carrying an id, url, title
 * and content.
 */
package com.lannomex.vtvgo.model;

import java.util.List;

public class News {

    public String status;
    public int count;
    public int pages;
    public int count_total;
    public List<Post> posts;

    public static class Post {
        public int id;
        public String url;
        public String title;
        public String content;
    }
}
