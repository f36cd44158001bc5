/*
 * Declares the HTTP endpoints as a Retrofit service interface. Each method posts the entries of
 * its map as form-encoded fields to a path relative to the configured base URL. It returns an
 * RxJava Observable that emits the response body, parsed by Gson into a generic JsonObject. No
 * method fixes its field names, so callers decide which keys to send; AppUtils.getCommonRequestMap
 * builds the token and account pair they can start from. Responses are not typed here, so callers
 * convert the JsonObject into their own beans.
 */
package com.garvoto.masterofnotification;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit can only generate implementations for interfaces, so this stays an interface.
 */
public interface Api {

    //登录
    @POST("api/user/doLogin")
    @FormUrlEncoded
    Observable<JsonObject> doLogin(@FieldMap Map<String, String> map);

    //发送验证码
    @POST("api/user/sendCode")
    @FormUrlEncoded
    Observable<JsonObject> sendCode(@FieldMap Map<String, String> map);

    //重置密码
    @POST("api/user/resetPassword")
    @FormUrlEncoded
    Observable<JsonObject> resetPassword(@FieldMap Map<String, String> map);

    //注册
    @POST("api/user/register")
    @FormUrlEncoded
    Observable<JsonObject> register(@FieldMap Map<String, String> map);

    //第三方登陆绑定手机
    @POST("api/user/updateUserInfo")
    @FormUrlEncoded
    Observable<JsonObject> thirdLoginBind(@FieldMap Map<String, String> map);

    //获取职位列表
    @POST("api/user/getProfession")
    @FormUrlEncoded
    Observable<JsonObject> getProfession(@FieldMap Map<String, String> map);

    //获取提醒首页列表
    @POST("api/remind/getRemind")
    @FormUrlEncoded
    Observable<JsonObject> initMainList(@FieldMap Map<String, String> map);

    //添加提醒
    @POST("api/remind/addRemind")
    @FormUrlEncoded
    Observable<JsonObject> addRemind(@FieldMap Map<String, String> map);

    //退出登录
    @POST("api/user/logout")
    @FormUrlEncoded
    Observable<JsonObject> logout(@FieldMap Map<String, String> map);

    //搜索
    @POST("api/remind/search")
    @FormUrlEncoded
    Observable<JsonObject> initSearchList(@FieldMap Map<String, String> map);

    //获取模板列表
    @POST("api/remind/getTemplet")
    @FormUrlEncoded
    Observable<JsonObject> initTemplate(@FieldMap Map<String, String> map);

    //获取消息列表
    @POST("api/remind/getReminSend")
    @FormUrlEncoded
    Observable<JsonObject> initMessageList(@FieldMap Map<String, String> map);

    //获取详情
    @POST("api/remind/getReminInfo")
    @FormUrlEncoded
    Observable<JsonObject> initMessageDetails(@FieldMap Map<String, String> map);

}
