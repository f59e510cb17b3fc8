package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of the lottery draws endpoint: the latest draws of one code.
 */
public class AllInfoBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * expect is the issue shown as 第…期; opencode and opentime form the second line.
         */
        public String expect;
        public String opencode;
        public String opentime;
    }
}
