/*
 * Gson fills returnValue with the profession choices, each an id string and a display name; the
 * account test feeds such a list into the bind screens' wheel picker.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

import java.util.List;

/**
 * The professions a user can choose from.
 */
public class ProfessionBean extends BaseBean {
    private List<ReturnValue> returnValue;

    public List<ReturnValue> getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
