/*
 * Gson fills returnValue with the contact mobile and the list of messages sent for one reminder.
 * Each message keeps its id, mobile, content, time, creation time and pay status as strings.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

import java.util.List;

/**
 * The messages one reminder sends, and the contact's mobile.
 */
public class MessageListBean extends BaseBean {
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String mobile;
        /**
         * Stays null when the reply has no such key, as does every other field here.
         */
        private List<ReminSendList> reminSendList;

        public String getMobile() {
            return mobile;
        }

        public List<ReminSendList> getReminSendList() {
            return reminSendList;
        }
    }

    public static class ReminSendList {
        private String id;
        private String mobile;
        private String content;
        private String time;
        private String gmtCreate;
        /**
         * Kept as a string here, while MessageDetailsBean parses the same key as an int.
         */
        private String payStatus;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
