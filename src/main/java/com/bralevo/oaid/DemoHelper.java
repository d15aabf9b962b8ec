/*
 * Fetches the OAID, VAID and AAID device identifiers through MdidSdkHelper and hands them to an
 * AppIdsUpdater. The constructor probes the CPU ABI and loads the native library, which sets
 * isArchSupport. getDeviceIds then sets up the certificate, sets a timeout and starts InitSdk with
 * this object as listener. For failure codes it calls onSupport itself with an empty supplier.
 * onSupport formats a text summary and reports it and the OAID to the updater.
 */
package com.bralevo.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 获取OAID的方法帮助类
 */
public class DemoHelper implements IIdentifierListener {

    /**
     * PEM证书文件名
     */
    public static final String ASSET_FILE_NAME_CERT = "com.seagull.ord.cert.pem";

    public static final String TAG = "DemoHelper";
    private final AppIdsUpdater appIdsUpdater;
    /**
     * Static, so every instance reads and overwrites the same pair; the values are System.nanoTime
     * readings, so differences are in nanoseconds.
     */
    public static long startTimeMillis = 0;
    public static long endTimeMillis = 0;
    /**
     * Becomes true only when InitCert succeeds; until then each getDeviceIds call tries the
     * certificate again.
     */
    private boolean isCertInit = false;
    /**
     * Set by loadLibrary: false when the ABI contains x86 or when the lookup throws first; it
     * stays true if only the library load throws.
     */
    private boolean isArchSupport = false;
    public boolean isSDKLogOn = true;
    public static final int HELPER_VERSION_CODE = 20230516;

    public DemoHelper(AppIdsUpdater updater, String libCall) {
        // Must run before the version check below, which reads isArchSupport; a version mismatch
        // only logs a warning.
        loadLibrary(libCall);
        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }

        appIdsUpdater = updater;
    }

    /**
     * 获取设备信息
     *
     * @param cxt
     */
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
        // Overwrites the end time after InitSdk returns; in the async case a later onSupport
        // callback overwrites it again.
        endTimeMillis = System.nanoTime();
    }

    public void getDeviceIds(Context cxt, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));

            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        int errCode = 0;
        // any other api should invoke after InitCert called.
        try {
            // 设置 GlobalTimeout
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        try {
            // If InitSdk throws, errCode stays 0 and falls through to the unknown-code branch.
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID , this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }
        // Passed to onSupport on the failure paths below so the updater still gets a callback,
        // even without IDs.
        IdSupplierImpl idSupplier = new IdSupplierImpl();

        // Only the failure codes call onSupport here; 1008614 leaves the report to the SDK's
        // callback, while 1008610 and unknown codes, including 0 after a thrown Error, report
        // nothing from this method.
        if (errCode == 1008616) {
            // 证书未初始化或证书无效
            Log.w(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            // 不支持的设备
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            // 加载配置文件出错
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            // 不支持的设备厂商
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            // 获取接口是异步的，结果会在回调中返回
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008615) {
            // 反射调用出错
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (errCode == 1008610) {
            // 获取接口是同步的
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    /**
     * 在回调中获取
     *
     * @param idSupplier the id supplier
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (null == idSupplier) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (null == appIdsUpdater) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        StringBuilder builder = new StringBuilder();
        boolean isSupport = false;
        boolean isLimit = false;
        String oaid = null;
        String vaid = null;
        String aaid = null;
        // On x86 or when the ABI lookup failed, nothing is read, so the summary shows false flags
        // and null IDs.
        if (isArchSupport) {
            isSupport = idSupplier.isSupported();
            isLimit = idSupplier.isLimited();
            oaid = idSupplier.getOAID();
            vaid = idSupplier.getVAID();
            aaid = idSupplier.getAAID();
        }
        // StringBuilder appends a null ID as the text "null", so a missing OAID still yields a
        // line such as OAID: null.
        builder.append("support: ").append(isSupport ? "true" : "false")
                .append("\n")
                .append("limit: ").append(isLimit ? "true" : "false")
                .append("\n")
                .append("Is arch Support: ").append(isArchSupport ? "true" : "false")
                .append("\n")
                .append("OAID: ").append(oaid)
                .append("\n")
                .append("VAID: ").append(vaid)
                .append("\n")
                .append("AAID: ").append(aaid)
                .append("\n");
        String idsStr = builder.toString();
        Log.d(TAG, "onSupport: ids: \n" + idsStr);
        appIdsUpdater.onIdsValid(idsStr);
        appIdsUpdater.onOAIDValid(oaid);
        // 最终一次调用可用来计算 SDK 耗时
        endTimeMillis = System.nanoTime();
    }

    /**
     * 获取OAID的回调
     */
    public interface AppIdsUpdater {

        /**
         * @param ids 获取到的各项id信息
         */
        void onIdsValid(String ids);

        /**
         * @param oaid
         */
        public void onOAIDValid(String oaid);
    }

    /**
     * Reads the asset line by line with the platform default charset and ends every line, the last
     * included, with a newline; on IOException it logs and returns an empty string.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try {
            InputStream is = context.getAssets().open(assetFileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    /**
     * Reads ro.product.cpu.abi by reflection on SystemProperties.get(key, default) and loads
     * libCall only when the ABI lacks "x86", so "x86_64" is skipped too. Any Throwable is
     * swallowed, and the returned text says x86 whenever isArchSupport is false, whatever the
     * cause.
     */
    public String loadLibrary(String libCall) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method hideMethod = cls.getMethod("get", String.class, String.class);
            Object result = hideMethod.invoke(cls, "ro.product.cpu.abi", "");
            if (((String) result).contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(libCall);
            }
        } catch (Throwable e) {
        }
        if (!isArchSupport) {
            return "Arch: x86\n";
        } else {
            return "Arch: Not x86";
        }
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

}
