package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Basketball news asset: each item carries its HTML article.
 */
public class BasketballNewsBean {
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String cover;
        /**
         * The HTML article arrives inside each list item itself.
         */
        public String articleContent;
    }
}
