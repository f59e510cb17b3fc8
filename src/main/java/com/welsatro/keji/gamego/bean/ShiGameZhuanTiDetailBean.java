package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of game/subject_detail: the subject header and its games.
 */
public class ShiGameZhuanTiDetailBean {
    public DataBean data;

    public static class DataBean {
        public String title;
        public String remarker;
        /**
         * URL-encoded image address.
         */
        public String cover;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * The id sits directly on the item here, not wrapped in an object as in the column
             * detail.
             */
            public int id;
            public String title;
            public String cover;
            public String score;
        }
    }
}
