/*
 * Static helpers for the logged-in user's details, shared request parameters and a few string and
 * date conversions. Each user getter reads MyApp's in-memory user object, prints any exception the
 * lookup throws and falls back to an empty string. saveUserInfo and updateToken write that same
 * object back through MyApp, so the memory and persisted copies agree.
 */
package com.garvoto.masterofnotification;

import android.text.TextUtils;

import com.garvoto.masterofnotification.bean.LoginBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {



    /**
     * Removes only the ordinary space character, leaving tabs and other whitespace; null and empty
     * input is returned as is.
     */
    public static String removeSpace(String text){
      if(TextUtils.isEmpty(text)){
         return  text;
      }
        return text.replace(" ", "");
    }

    //保存用户信息
    public static void saveUserInfo(LoginBean.ReturnValue returnValue) {
        // Sets the in-memory copy first and then persists it, so readers in this process see the
        // new user at once.
        MyApp.setUserInfo(returnValue);
        MyApp.saveUserInfo(returnValue);
    }

    /**
     * 获取用户小区名称
     *
     * @return
     */
    public static String getUserCommunityName() {
        String name = "";
        try {
            name = MyApp.getUserInfo().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other getters, a null name from the user object also becomes an empty string
        // here.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    public static String getUserMobile() {
        String mobile = "";
        try {
            mobile = MyApp.getUserInfo().getMobile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobile;
    }

    public static String getUserPassword() {
        String password = "";
        try {
            password = MyApp.getUserInfo().getPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return password;
    }

    public static String getId() {
        String id = "";
        try {
            id = MyApp.getUserInfo().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String getUser() {
        String user = "";
        try {
            user = MyApp.getUserInfo().getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public static String getName() {
        String name = "";
        try {
            name = MyApp.getUserInfo().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
    public static String getUserToken() {
        try {
            // A null token from the user object is returned as null; only an exception yields the
            // empty string.
            return MyApp.getUserInfo().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static void updateToken(String token) {
        try {
            // The token is changed on the cached object before it is persisted; if the user lookup
            // throws, neither copy changes.
            MyApp.getUserInfo().setToken(token);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用几个参数
     *
     * @return
     */
    public static Map<String, String> getCommonRequestMap() {
        // A new map is built on each call, so callers can add their own fields; account carries
        // the stored mobile number.
        Map<String, String> map = new HashMap<>();
        map.put("token", getUserToken());
        map.put("account", getUserMobile());
        return map;
    }

    /**
     * 格式化日期 yyyy-MM-dd HH:mm
     *
     * @param times
     * @return
     */
    public static String formatDateToyMdHm(long times) {
        // Zero is treated as no time and gives an empty string; other values are milliseconds
        // since the epoch, formatted in the device's default time zone.
        if (times == 0) return "";
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            result = sdf.format(new Date(times));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 两个item之间插入‘，’，并去除为空的item
     *
     * @param strings
     * @return
     */
    public static String insertCommaBetweenItem(List<String> strings) {
        if (strings == null) {
            return "";
        }
        String result = "";
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // checked; the caller's list is changed in place.
        for (int i = strings.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(strings.get(i))) {
                strings.remove(i);
            }
        }
        // Puts a comma after every item but the last, e.g. ["a", "", "b"] gives "a,b".
        for (int i = 0; i < strings.size(); i++) {
            if (i == strings.size()-1){
                result += strings.get(i);
            }else {
                result += strings.get(i) + ",";
            }
        }
        return result;
    }
    /**
     * 分割字符串
     *
     * @param content
     * @return
     */
    public static List<String> splitStringToList(String content) {
        List<String> stringList = new LinkedList<>();
        if (TextUtils.isEmpty(content)) {
            return stringList;
        } else if (!content.contains(",")) {
            stringList.add(content);
        } else {
            // split drops trailing empty strings and the loop skips inner ones, so "a,,b," gives
            // [a, b].
            String[] strings = content.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (!TextUtils.isEmpty(strings[i])) {
                    stringList.add(strings[i]);
                }
            }
        }
        return stringList;
    }

}
