/*
 * Gson fills a single ReturnValue object here rather than a list, holding the user's id, account,
 * token, name, mobile and password as strings.
 */
package com.garvoto.masterofnotification.bean;

import com.garvoto.chinesetoughguybaseproject.base.BaseBean;

/**
 * Login reply; its returnValue is the user the app stores.
 */
public class LoginBean extends BaseBean {
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String id;
        private String user;
        private String token;
        private String name;
        private String mobile;
        private String password;

        public String getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }

        /**
         * Only the token has a setter, so it can be replaced after the reply is parsed; a missing
         * returnValue stays null.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }
    }
}
