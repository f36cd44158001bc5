/*
 * Shared integer request codes, one per server call or login route, plus string keys for stored
 * first-start and version values.
 */
package com.garvoto.masterofnotification;

public interface Constants {

    int RequestCode_Login = 1;
    int RequestCode_WxLogin = 2;
    int RequestCode_QQLogin = 3;
    int RequestCode_GetVerificationCode = 4;
    int RequestCode_ResetPassword = 5;
    int RequestCode_Register = 6;
    int RequestCode_ThirdLoginBind = 7;
    int RequestCode_GetProfession = 8;
    int RequestCode_MobileLoginBind = 9;
    int RequestCode_InitMainList = 10;
    int RequestCode_Logout = 11;
    int RequestCode_initSearchList = 12;
    int RequestCode_initMessageList = 13;
    int RequestCode_initTemplate = 14;
    int RequestCode_addRemind = 15;
    int RequestCode_initMessageDetails = 16;
    /**
     * Has the value 1, the same as RequestCode_Login.
     */
    int RequestCode_GetMobileDetails = 1;
    String SP_FIRST_START = "first_start";
    String SP_VERSION = "version";
}
