package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Fitness article asset: result.highlights, each postId opening the article.
 */
public class JianNewsListBean {
    public ResultBean result;

    public static class ResultBean {
        /**
         * Null, not empty, when the asset lacks a highlights key, because Gson leaves missing
         * fields null.
         */
        public List<HighlightsBean> highlights;

        public static class HighlightsBean {
            public int postId;
            public String title;
            public String image;
        }
    }
}
