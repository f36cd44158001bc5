/*
 * Inherits WXCallbackActivity's WeChat callback handling unchanged, adding no code.
 */
package com.garvoto.masterofnotification.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
