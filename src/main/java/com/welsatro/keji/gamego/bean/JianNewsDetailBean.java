package com.welsatro.keji.gamego.bean;

/**
 * Answer of getPostDetail: the article as HTML.
 */
public class JianNewsDetailBean {
    public ResultBean result;

    public static class ResultBean {
        /**
         * Named as the JSON key, since Gson maps fields by name.
         */
        public String web_content;
    }
}
