package com.garvoto.chinesetoughguybaseproject.http;

/**
 * The hosts the app talks to.
 */
public class HostType {
    /**
     * Key into RetrofitManager's cache of one Retrofit per host.
     */
    public static final int MAIN_HOST = 1;
}
