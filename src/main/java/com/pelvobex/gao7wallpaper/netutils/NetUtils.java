/*
 * Encodes request parameters for the server. Map entries are joined as key=value pairs separated
 * by "&" and encrypted with Helper.encryptString. The string-returning forms prefix the result
 * with "2", the same marker NetHelper strips from responses.
 */
package com.pelvobex.gao7wallpaper.netutils;

import com.pelvobex.gao7wallpaper.utils.Helper;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class NetUtils {


    /**
     * Name of the parameter that carries the encoded payload; NetHelper also uses it as a
     * multipart part name.
     */
    public final static String Key = "p";


    @Deprecated
    public static HashMap<String, Object> getParams(HashMap<String, Object> params) {
        HashMap<String, Object> paramsData = new HashMap<>();
        String dataString = "";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            dataString = appendString(dataString, entry.getKey(), entry.getValue());
        }
        String dparam = Helper.encryptString(dataString);
        paramsData.put(Key, dparam);
        return paramsData;
    }

    /**
     * HashMap iteration order is unspecified, so the order of the pairs can vary. For example,
     * {a=1, b=null} can become "a=1&b=" before encryption.
     */
    public static String getStringParams(HashMap<String, Object> params) {
        HashMap<String, Object> paramsData = new HashMap<>();
        String dataString = "";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            dataString = appendString(dataString, entry.getKey(), entry.getValue());
        }
        String dparam = Helper.encryptString(dataString);
        return "2" + dparam;
    }

    /**
     * A null value becomes an empty string, and "&" is added only when text already precedes the
     * new pair.
     */
    private static String appendString(String dataString, String Key, Object value) {
        StringBuffer newDataStringBuffer = new StringBuffer(dataString);
        if (value == null) {
            value = "";
        }
        if (newDataStringBuffer.toString().length() > 0) {
            newDataStringBuffer.append("&");
            newDataStringBuffer.append(Key);
            newDataStringBuffer.append("=");
            newDataStringBuffer.append(value);
        } else {
            newDataStringBuffer.append(Key);
            newDataStringBuffer.append("=");
            newDataStringBuffer.append(value);
        }
        return newDataStringBuffer.toString();
    }

    /**
     * Encrypts the object's JSON text and adds the same "2" prefix.
     */
    public static String getStringJson(JsonObject json) {
        return "2" + Helper.encryptString(json.toString());
    }

}
