/*
 * Derives a numeric cast code from the last two octets of the device's IPv4 address plus one
 * random hex digit, left-padded with zeros to a requested length.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

public class CastCodeUtils {
    private static String getRandomCode() {
        int random = new Random().nextInt(16);
        return Integer.toHexString(random);
    }

    /**
     * 获取传屏码
     */
    public static String getCastCode(Context context, int maxLength) {
        String localIp = NetWorkUtil.getIpAddress();
        // Without an address the code is an empty string.
        if (TextUtils.isEmpty(localIp)) return "";
        StringBuilder sb = new StringBuilder();
        String last = localIp.substring(localIp.lastIndexOf(".") + 1);
        String third = localIp.substring(localIp.lastIndexOf(".", localIp.lastIndexOf(".") - 1) + 1, localIp.lastIndexOf("."));
        String hexThird = Integer.toHexString(Integer.valueOf(third));
        if (hexThird.length() < 2) {
            sb.append("0");
        }
        sb.append(hexThird);
        String hexLast = Integer.toHexString(Integer.valueOf(last));
        if (hexLast.length() < 2) {
            sb.append("0");
        }
        sb.append(hexLast);
        String code = getRandomCode().concat(sb.toString());
        int decimal = Integer.parseInt(code, 16);
        //根据ip生成出来的code值
        String ipAddressCode = String.valueOf(decimal);
        int difLength = maxLength - ipAddressCode.length();
        String result = "";
        for (int i = 0; i < difLength; i++) {
            result = result.concat("0");
        }
        ipAddressCode = result.concat(ipAddressCode);
        return ipAddressCode;
    }
}
