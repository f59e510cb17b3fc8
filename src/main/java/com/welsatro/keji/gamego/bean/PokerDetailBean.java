package com.welsatro.keji.gamego.bean;

/**
 * Answer of sns/posts/{id}: the post's title and HTML body.
 */
public class PokerDetailBean {
    /**
     * Null if the response has no data object, so check it before reading fields.
     */
    public DataBean data;

    public static class DataBean {
        public String title;
        public String content;
    }
}
