package com.welsatro.keji.gamego.bean;

/**
 * Answer of game/detail: one game's name, cover and introduction.
 */
public class ShiGameDetailBean {
    /**
     * Stays null when the JSON has no data key.
     */
    public DataBean data;

    public static class DataBean {
        public String title;
        public String cover;
        public String description;
    }
}
