/*
 * Gathers server addresses as constants: three absolute addresses, plus nine relative paths, each
 * starting with a slash, for app init, user, permission, quote and message requests.
 */
package com.bralevo.config;

public class Config {
    /**
     * This is the only field not declared final, so this base address can be changed at run time
     * while every other constant stays fixed.
     */
    public static String BASE_URL = "https://api.trading.example:8443";
    public static final String BASE_QUERY_QUOTE = "https://quote.trading.example:8443";

    public static final String APP_SPARE = "http://backup.trading.example/api/server-update/check";//备用地址
    public static final String GaiLunInit = "/api/v2/app/init";
    public static final String GET_USER_Info = "/v2/app/user/v2/getUser";
    public static final String CheckPermission = "/api/v1/checkPermission";
    public static final String GET_DEFEND = "/api/v1/sys/app/defend";
    public static final String GET_TIMESHARING = "/quote/query/shareTime";//分时图
    public static final String GET_KLINE = "/quote/query/kline";
    public static final String GET_TIMESHARING_AVG = "/quote/query/avgKLine";//分时数据平均
    //消息
    public static final String count = "/app/message/unread/count";
    public static final String get_Last_Kline = "/v2/quote/query/lastKLine";//最后一条数据
}
