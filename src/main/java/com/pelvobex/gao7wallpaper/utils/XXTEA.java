/*
 * Both public methods pack the bytes into words with toIntArray, run the in-place word cipher with
 * a 16-byte key, and unpack with toByteArray; the length word is added before encryption and
 * checked after decryption, where a mismatch yields null.
 */
package com.pelvobex.gao7wallpaper.utils;

/**
 * XXTEA (corrected block TEA) over bytes. The data is read as little-endian 32-bit words with its
 * byte length added as a last word, so decrypt gives back exactly the bytes that were encrypted.
 * The key is its first 16 bytes, padded with zeros when shorter.
 */
public class XXTEA {

    private static final int DELTA = 0x9E3779B9;

    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // Five bytes become two data words plus the length word, so the output is 12 bytes.
        int[] v = toIntArray(data, true);
        encrypt(v, toIntArray(fixKey(key), false));
        return toByteArray(v, false);
    }

    /**
     * null when the data was not made by encrypt with this key.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // Encrypted output is whole words, at least one data word plus the length word, so any
        // other input cannot be decrypted.
        if (data.length % 4 != 0 || data.length < 8) {
            return null;
        }
        int[] v = toIntArray(data, false);
        decrypt(v, toIntArray(fixKey(key), false));
        return toByteArray(v, true);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static void encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        // Fewer words get more rounds: 3 words give 6 + 52/3 = 23 rounds, 2 words give 32.
        int rounds = 6 + 52 / (n + 1);
        int sum = 0;
        int z = v[n];
        int y;
        while (rounds-- > 0) {
            sum += DELTA;
            int e = (sum >>> 2) & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                // Each word is updated from its right neighbour y and the just-updated left word
                // z, so changes spread through the array; after the loop p equals n, giving the
                // last word's key index.
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
    }

    private static void decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int rounds = 6 + 52 / (n + 1);
        // Starts at the sum that encrypt ended with; int overflow wraps the same way in both
        // methods.
        int sum = rounds * DELTA;
        int y = v[0];
        int z;
        while (rounds-- > 0) {
            int e = (sum >>> 2) & 3;
            int p;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
    }

    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length + 3) / 4;
        int[] result = new int[includeLength ? n + 1 : n];
        for (int i = 0; i < data.length; i++) {
            // Little-endian: byte i lands in word i/4 at bit 8 * (i mod 4).
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (includeLength) {
            result[n] = data.length;
        }
        return result;
    }

    private static byte[] toByteArray(int[] data, boolean includeLength) {
        int length = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            int max = (data.length - 1) << 2;
            // The stored length must fall within the last data word: with 3 words, max is 8 and
            // only lengths 5 to 8 pass.
            if (m < 0 || m > max || m <= max - 4) {
                return null;
            }
            length = m;
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
