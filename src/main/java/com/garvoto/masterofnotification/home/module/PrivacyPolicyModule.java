/*
 * Empty interface with no methods to implement.
 */
package com.garvoto.masterofnotification.home.module;

public interface PrivacyPolicyModule {
}
