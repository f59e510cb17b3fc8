package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * News list asset: each item's object carries the topic id that opens its detail.
 */
public class ShiNewsListBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Gson leaves this null for an item without an object key, so guard before reading.
         */
        public ObjectBean object;

        public static class ObjectBean {
            public int object_id;
            public int type;
            public String title;
            public String cover;
            public String summary;
        }
    }
}
