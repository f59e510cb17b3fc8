package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Football news asset: data.posts, each id opening the post screen.
 */
public class FootballNewsListBean {
    public DataBean data;

    public static class DataBean {
        public List<PostsBean> posts;

        public static class PostsBean {
            /**
             * PokerDetailActivity reads "ID" as a String extra and appends it after sns/posts/.
             */
            public int id;
            public String title;
            public String cover;
            public String author;
        }
    }
}
