/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * NO_WRAP Base64 through this package's EncryptHelper. The key string, padded with \0 to 8
 * characters, supplies both the DES key and the IV, so both directions need the same key string.
 * Any exception is printed and then rethrown.
 */
package com.pelvobex.gao7wallpaper.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {

    /**
     * DES加密
     *
     * @return String
     */
    public static String encryptDESWithBase64(String data, String keyStr) throws Exception {
        String encryptedData = data;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // 密钥不足 8 位时用 \0 补齐
            if(keyStr.length()<8){
                int m=keyStr.length();
                for(int i=0;i<8-m;i++){
                    keyStr+="\0";
                }
            }
            // 构造
            DESKeySpec deskey = new DESKeySpec(keyStr.getBytes("UTF-8"));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey key = factory.generateSecret(deskey);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keyStr.getBytes("UTF-8")));//init用给定的密钥和算法参数设置此 Cipher
            //正式执行加密操作
            byte[] encryptedData3        =  cipher.doFinal(data.getBytes("UTF-8"));
            encryptedData =EncryptHelper.encodeByBase64(encryptedData3);

        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
        return encryptedData;
    }

    /**
     * DES解密
     *
     * @return String
     */
    public static String decryptDESWithBase64(String data, String keyStr) throws Exception {
        String decryptedData = data;
        try{
            byte[] encryptedData=EncryptHelper.decodeByBase64(data);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // 构造一个解密器工厂，然后用它来创建 SecretKey 对象
            if(keyStr.length()<8){
                int m=keyStr.length();
                for(int i=0;i<8-m;i++){
                    keyStr+="\0";
                }
            }

            DESKeySpec deskey = new DESKeySpec(keyStr.getBytes("UTF-8"));

            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey key = factory.generateSecret(deskey);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyStr.getBytes("UTF-8")));//函数的第一个参数用来设定是加密还是解密，第二个参数设置密钥
            byte[] decryptedData3        =  cipher.doFinal(encryptedData);
            // The bytes are decoded with the platform default charset, whereas encryption encoded
            // the text as UTF-8.
            decryptedData  = new String(decryptedData3);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
        return decryptedData;
    }
}
