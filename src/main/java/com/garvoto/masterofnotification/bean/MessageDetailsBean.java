/*
 * Gson fills returnValue with the reminders tied to a message in remindInfolist and a response
 * string in alipayResponse. Each reminder entry carries its contact, times, content, template and
 * group names and pay state.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

import java.util.List;

/**
 * The reminder a message belongs to, and its order text while unpaid.
 */
public class MessageDetailsBean extends BaseBean {
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private List<RemindInfolist> remindInfolist;
        /**
         * Kept as the raw string from the reply; nothing here parses it further.
         */
        private String alipayResponse;

        public List<RemindInfolist> getRemindInfolist() {
            return remindInfolist;
        }

        public String getAlipayResponse() {
            return alipayResponse;
        }
    }

    public static class RemindInfolist {
        private String name;
        private String mobile;
        private String times;
        /**
         * object and payStatus are parsed as int, unlike the string fields around them, so a
         * non-numeric value in the reply makes Gson throw.
         */
        private int object;
        private String content1;
        private String content2;
        private String templetName;
        private String parentTempletName;
        /**
         * The same key is a string in MessageListBean, so the two replies cannot share one entry
         * type.
         */
        private int payStatus;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTimes() {
            return times;
        }

        public int getObject() {
            return object;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getTempletName() {
            return templetName;
        }

        public String getParentTempletName() {
            return parentTempletName;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
