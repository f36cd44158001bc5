// Stand-in for the Umeng share SDK's platform list (only the platforms the app uses).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"),
    WEIXIN("weixin");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
