/* Stand-in for the iFlytek speech SDK's InitListener (the SDK is not available here): told once an
 * engine is ready (code 0) or could not be set up (an error code). */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
