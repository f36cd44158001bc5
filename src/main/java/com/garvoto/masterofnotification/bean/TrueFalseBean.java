/*
 * Response bean adding four text fields, each with a getter and setter, to the shared BaseBean.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

public class TrueFalseBean extends BaseBean {
    private String returnValue;
    /**
     * Held as raw text rather than a collection; callers parse it themselves if needed.
     */
    private String list;
    private String unread;
    private String type;

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getUnread() {
        return unread;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
