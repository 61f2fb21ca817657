/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.ai.result;

/** Result of an AI model call (the app only passes it on to the SDK's own handler). */
public class NIMAIModelCallResult {
}
