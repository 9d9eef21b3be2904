package com.pelvobex.gao7wallpaper.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pelvobex.gao7wallpaper.udb.UdbFactory;

import java.security.SecureRandom;

public class Helper {

    private static final String RandomChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * The request encoding: DES (CBC, PKCS5, IV = key) with the key UdbFactory.Key, then Base64
     * (NO_WRAP). NetUtils puts the "2" prefix (TandyEncryption.DES) in front of the result.
     */
    public static String encryptString(String data) {
        return EncryptHelper.encryptByDesWithBase64(data, UdbFactory.Key);
    }

    /**
     * The reverse of encryptString, without the "2" prefix. Text that is not DES + Base64 (a plain
     * JSON answer) comes back unchanged.
     */
    public static String decryptString(String data) {
        return EncryptHelper.decryptByDESWithBase64(data, UdbFactory.Key);
    }

    public static boolean isNotEmpty(String data) {
        return data != null && data.length() > 0;
    }

    /**
     * Random letters and digits, length characters long.
     */
    public static String createRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RandomChars.charAt(random.nextInt(RandomChars.length())));
        }
        return sb.toString();
    }

    /**
     * defaultValue when the text is not an integer.
     */
    public static int toInt(String data, int defaultValue) {
        try {
            return Integer.parseInt(data.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The id of the mipmap resource with that name in the app's package, or 0 when there is none.
     */
    public static int getMipmapId(String name, Context context) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }
}
