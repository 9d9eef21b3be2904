/*
 * Prefixes encoded text with a one-digit scheme tag (0 Base64, 1 XXTEA, 2 DES) so decryptImpl can
 * pick the decoder from the first character. The ciphers share the key read from UdbFactory.Key
 * once at class load.
 */
package com.pelvobex.gao7wallpaper.udb.utils;

import android.text.TextUtils;

import com.pelvobex.gao7wallpaper.udb.UdbFactory;
import com.pelvobex.gao7wallpaper.utils.Helper;

public class TandyEncryption
{

    public static final int NONE = -1;

    public static final int BASE64 = 0;
    public static final int XXTEA = 1;
    public static final int DES = 2;


    public static final int HEADER_ENCRYPTION = DES;

    private static String key = UdbFactory.Key;

    public static String encryptImpl(int encryption, String data)
    {
        // The int constant is concatenated as a digit, e.g. DES gives "2" plus the Base64
        // ciphertext; NONE or any other code leaves data untagged.
        switch (encryption)
        {
            default:
                return data;

            case BASE64:
                return BASE64 + EncryptHelper.encodeByBase64(data);

            case XXTEA:
                return XXTEA + EncryptHelper.encryptByXXTEAWithBase64(data, key);

            case DES:
                return DES + EncryptHelper.encryptByDesWithBase64(data, key);
        }

    }

    public static String decryptImpl(int encryption, String data)
    {
        int prefix = TextUtils.isEmpty(data) ? NONE : Helper.toInt(data.charAt(0) + "", NONE);
        // Decoding runs only when the tag equals the requested scheme or HEADER_ENCRYPTION, so
        // decryptImpl(BASE64, "2...") still takes the DES path; empty or otherwise tagged input
        // comes back unchanged.
        if (prefix == NONE || !(prefix == encryption || prefix == HEADER_ENCRYPTION))
            return data;

        data = data.substring(1);
        switch (prefix)
        {
            default:
                return data;

            case BASE64:
                return EncryptHelper.decodeByBase64ToStrng(data);

            case XXTEA:
                return EncryptHelper.decryptByXXTEAWithBase64(data, key);

            case DES:
                return EncryptHelper.decryptByDESWithBase64(data, key);
        }

    }

}
