/*
 * Gson maps the reply's returnValue into a list of template groups, each holding its templates in
 * next. Fields the reply lacks stay null, or false for the flags.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

import java.util.List;

/**
 * Message templates in two levels: groups, and the templates of each group.
 */
public class AddMessageBean extends BaseBean {
    private List<ReturnValue> returnValue;

    public List<ReturnValue> getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String name;
        private List<Next> next;
        /**
         * Unlike the other fields these flags have setters, so the client can mark which group is
         * chosen.
         */
        private boolean checkedReturnValue;

        public String getName() {
            return name;
        }

        public List<Next> getNext() {
            return next;
        }

        public boolean isCheckedReturnValue() {
            return checkedReturnValue;
        }

        public void setCheckedReturnValue(boolean checkedReturnValue) {
            this.checkedReturnValue = checkedReturnValue;
        }
    }

    public static class Next {
        /**
         * The id is parsed as int here, while the other beans keep ids as strings; a non-numeric
         * id makes Gson fail.
         */
        private int id;
        private String name;
        private String content1;
        private String content2;
        /**
         * Marks a chosen template through setCheckedNext, the same way the group flag works.
         */
        private boolean checkedNext;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public boolean isCheckedNext() {
            return checkedNext;
        }

        public void setCheckedNext(boolean checkedNext) {
            this.checkedNext = checkedNext;
        }
    }
}
