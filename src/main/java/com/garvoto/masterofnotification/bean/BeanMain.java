/*
 * Gson fills returnValue with one entry for each reminder: its id, name, template name and
 * creation time, all kept as strings. Both the list and any field the reply lacks stay null.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

import java.util.List;

/**
 * The user's reminders on the main list.
 */
public class BeanMain extends BaseBean {
    private List<ReturnValue> returnValue;

    public List<ReturnValue> getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String id;
        private String name;
        private String templetName;
        private String gmtCreate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTempletName() {
            return templetName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
