/*
 * View contract for the privacy-policy screen; it adds nothing to IBaseView.
 */
package com.garvoto.masterofnotification.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface PrivacyPolicyView extends IBaseView {
}
