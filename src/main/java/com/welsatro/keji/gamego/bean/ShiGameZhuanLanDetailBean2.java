package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of topic/detail: the topic's HTML body and its hot comments.
 */
public class ShiGameZhuanLanDetailBean2 {
    public DataBean data;

    public static class DataBean {
        public String content;
        /**
         * Null, not empty, when the response has no hot_comments key, so check before iterating.
         */
        public List<HotCommentsBean> hot_comments;

        public static class HotCommentsBean {
            public String user_name;
            public String avatar;
            public String content;
        }
    }
}
