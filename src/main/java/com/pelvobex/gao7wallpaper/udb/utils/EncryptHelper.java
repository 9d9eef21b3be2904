/*
 * Converts strings to and from Base64, XXTEA plus Base64, DES plus Base64 and MD5 text, handing
 * the ciphers to the XXTEA, DES and MD5 classes. Each cipher wrapper catches any exception and
 * returns its input unchanged, so a failed call looks like a pass-through rather than an error.
 * Base64 here always uses NO_WRAP, so encoded text carries no line breaks. simpleEncode and
 * simpleDecode only round-trip when both get the same prefix and randomChars.
 */
package com.pelvobex.gao7wallpaper.udb.utils;

import android.util.Base64;

import com.pelvobex.gao7wallpaper.utils.DES;
import com.pelvobex.gao7wallpaper.utils.Helper;
import com.pelvobex.gao7wallpaper.utils.MD5;
import com.pelvobex.gao7wallpaper.utils.XXTEA;

public class EncryptHelper
{

    public static String encryptByXXTEAWithBase64(String data, String key)
    {
        String result = data;
        try
        {
            // Data and key both become UTF-8 bytes, and the matching decrypt below reads the key
            // and the result as UTF-8 too.
            result = EncryptHelper.encodeByBase64(XXTEA.encrypt(data.getBytes("UTF-8"), key.getBytes("UTF-8")));
        }
        catch (Exception e)
        {
        }

        return result;
    }

    public static String decryptByXXTEAWithBase64(String data, String key)
    {
        try
        {
            return new String(XXTEA.decrypt(EncryptHelper.decodeByBase64(data), key.getBytes("UTF-8")), "UTF-8");
        }
        catch (Exception e)
        {
        }
        return data;
    }

    public static String encryptByDesWithBase64(String data, String key)
    {
        String result = data;
        try
        {
            // Only the first 8 characters of the key are passed on, e.g. "abcdefghij" becomes
            // "abcdefgh"; shorter keys are padded inside DES.
            result = DES.encryptDESWithBase64(data, key.length() > 8 ? key.substring(0, 8) : key);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    public static String decryptByDESWithBase64(String data, String key)
    {
        String result = data;
        try
        {
            result = DES.decryptDESWithBase64(data, key.length() > 8 ? key.substring(0, 8) : key);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    public static String encodeByBase64(String data)
    {
        String result = data;
        if (Helper.isNotEmpty(data))
        {
            // getBytes() uses the platform default charset, the same one decodeByBase64ToStrng
            // decodes with.
            result = encodeByBase64(data.getBytes());
        }
        return result;
    }

    public static String encodeByBase64(byte[] data)
    {
        return new String(Base64.encode(data, Base64.NO_WRAP));
    }

    public static byte[] decodeByBase64(String data)
    {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static String decodeByBase64ToStrng(String data)
    {
        return new String(Base64.decode(data, Base64.NO_WRAP));
    }

    public static String encryptByMD5(String data)
    {
        return MD5.md5(data);
    }

    public static String simpleEncode(String prefix, int randomChars, String data)
    {
        String result = null;
        if (Helper.isNotEmpty(data))
        {
            // Layout is prefix, then random text, then Base64; e.g. prefix "ab", 3 random
            // characters and data "hi" give "ab", three characters, then "aGk=".
            result = String.format("%s%s%s", prefix, randomChars > 0 ? Helper.createRandomString(randomChars) : "", encodeByBase64(data));
        }
        return result;
    }

    public static String simpleDecode(String prefix, int randomChars, String data)
    {
        String result = null;
        if (Helper.isNotEmpty(data) && randomChars >= 0 && data.length() > randomChars)
        {
            if (!Helper.isNotEmpty(prefix))
            {
                result = decodeByBase64ToStrng(data.substring(randomChars));
            }
            else if (data.startsWith(prefix))
            {
                // Skips prefix plus randomChars characters, so "abXYZaGk=" with "ab" and 3 decodes
                // "aGk=" back to "hi"; data not starting with a non-empty prefix yields null.
                result = decodeByBase64ToStrng(data.substring(prefix.length() + randomChars));
            }
        }
        return result;
    }

    public static String simpleEncodeBbs(int randomChars, String data)
    {
        StringBuilder result = null;
        if (Helper.isNotEmpty(data))
        {
            String base64_data = encodeByBase64(data);
            result = new StringBuilder(base64_data);
            // Base64 of non-empty input is at least 4 characters, so index 4 is in range; "hi"
            // gives "aGk=" with the random text appended.
            result.insert(4, Helper.createRandomString(randomChars));
        }
        return result == null ? null : result.toString();
    }


}
