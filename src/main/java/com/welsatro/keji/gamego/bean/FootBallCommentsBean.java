/*
 * Mirrors the comments answer: data.comments, with one author, avatar and text per comment.
 */
package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of sns/posts/{id}/comments/new.
 */
public class FootBallCommentsBean {
    public DataBean data;

    public static class DataBean {
        public List<CommentsBean> comments;

        public static class CommentsBean {
            public String author;
            public String avatar;
            public String content;
        }
    }
}
