/*
 * Gson fills these public fields by matching JSON keys to field names: data carries the column's
 * title, remarker and cover, and each entry in list wraps an object with one topic's id, title and
 * cover.
 */
package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of topic/subject_detail: the column header and its topics.
 */
public class ShiGameZhuanLanDetailBean {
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
            public ObjectBean object;

            public static class ObjectBean {
                public int object_id;
                public String title;
                public String cover;
            }
        }
    }
}
