package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Guide list asset: each item's object carries the topic id of the guide.
 */
public class ShiGameGongLueListBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Nested object: read item.object.object_id, not a top-level id as in the subject list.
         */
        public ObjectBean object;

        public static class ObjectBean {
            public int object_id;
            public String title;
            public String cover;
            public String summary;
        }
    }
}
