package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Subject (or column) list asset: object_id is the subject id the detail screen posts.
 */
public class ShiGameZhuanTiListBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Sent on as text: the caller appends "" before putting it in the intent.
         */
        public int object_id;
        public String title;
        public String cover;
        public String remarker;
    }
}
