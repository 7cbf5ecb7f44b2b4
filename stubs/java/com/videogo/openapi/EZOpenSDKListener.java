/*
 * Stand-in for EZOpenSDKListener of EZOpenSDK (com.videogo): the SDK's callback interfaces.
 */
package com.videogo.openapi;

public class EZOpenSDKListener {
    public interface EZStandardFlowCallback {
    }
}
