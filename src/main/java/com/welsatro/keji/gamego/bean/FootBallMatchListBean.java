/*
 * Holds the fixture list as Gson parses it; each field name must match its JSON key exactly.
 */
package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Fixture asset: data.schedule, one match per item.
 */
public class FootBallMatchListBean {
    public DataBean data;

    public static class DataBean {
        public List<ScheduleBean> schedule;

        public static class ScheduleBean {
            public String home_team;
            public String away_team;
            public String score;
            public String start_time;
        }
    }
}
