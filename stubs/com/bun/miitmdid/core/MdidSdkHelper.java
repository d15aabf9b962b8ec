// Stand-in for the MSA OAID SDK's MdidSdkHelper (not the real SDK, which needs a phone's vendor
// id service and a certificate issued for the app). The certificate is the SDK's licence: it is
// always refused here, so the SDK is never started and makes no callback.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The SDK version this stand-in answers for. */
    public static final int SDK_VERSION_CODE = 20230516;

    /** InitSdk's code for a certificate that is not initialised or not valid. */
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    /** Checks the app's certificate; none passes here. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    /** Nothing here waits on the SDK, so there is nothing to time out. */
    public static void setGlobalTimeout(long timeoutMillis) {
    }

    /** Answers that the certificate is not initialised, and calls the listener never. */
    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID,
                              boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
