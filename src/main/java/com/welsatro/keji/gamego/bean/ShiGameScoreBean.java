package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Ranking list asset: one game and its score per item.
 */
public class ShiGameScoreBean {
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String cover;
        /**
         * Kept as text; Gson also reads a bare JSON number into it.
         */
        public String score;
    }
}
