/*
 * Implements an interface that has no methods, so it has no behaviour.
 */
package com.garvoto.masterofnotification.home.module;

public class PrivacyPolicyModuleImpl implements PrivacyPolicyModule {
}
