package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Team forum asset: data.posts, each shown whole by the post screen.
 */
public class FootballBuluoListBean {
    public DataBean data;

    public static class DataBean {
        public List<PostsBean> posts;

        public static class PostsBean {
            /**
             * The row shows only avatar, title and author; the content is left for the post
             * screen.
             */
            public int id;
            public String avatar;
            public String title;
            public String author;
            /**
             * HTML body.
             */
            public String content;
        }
    }
}
