package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Player review list asset: one review of one game per item.
 */
public class ShiGameDianPingListBean {
    /**
     * Gson fills this by key name, so renaming a field breaks the mapping.
     */
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String cover;
        public String user_name;
        public String content;
    }
}
