/*
 * Holds one constant URL that requests app configuration, with Android type and app id query
 * parameters.
 */
package com.welsatro.keji.gamego;

public interface ConfigUrl {
    String HOST="http://app-config.example/api/app/get?type=Android&appid=YOUR_APP_ID";
}
