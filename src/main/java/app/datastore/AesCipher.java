/*
 * Encrypts strings to bytes and back with AES in CBC mode without cipher padding, zero-filling the
 * input itself. The one-argument overloads use the static KEY and IV, which setDefaultKeyIv
 * replaces for every later call. Any failure is printed and turned into a null return.
 */
package app.datastore;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Sixteen-character defaults shared across the process; encrypt and decrypt must use the same
     * pair.
     */
    public static String IV = "0123456789012345";
    public static String KEY = "0123456789012345";

    public static byte[] encrypt(String jsonString, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = jsonString.getBytes();
            // Rounds the length up to a multiple of the block size, 16 for AES, leaving the tail
            // as zero bytes, so 20 bytes become 32; NoPadding would reject a partial block.
            byte[] plaintextBytes = new byte[(dataBytes.length % blockSize != 0 ? dataBytes.length + (blockSize - (dataBytes.length % blockSize)) : dataBytes.length)];
            System.arraycopy(dataBytes, 0, plaintextBytes, 0, dataBytes.length);
            // Mode 1 is Cipher.ENCRYPT_MODE; key and IV bytes come from the default charset.
            cipher.init(1, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(plaintextBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(byte[] jsonString, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(2, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            // Mode 2 is Cipher.DECRYPT_MODE. The zero bytes added by encrypt stay in the result,
            // so the string can end in NUL characters.
            return new String(cipher.doFinal(jsonString));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(byte[] bytes) {
        return decrypt(bytes, KEY, IV);
    }

    public static void setDefaultKeyIv(String key, String iv) {
        // Both values are checked before either is assigned, so a bad value leaves the old pair in
        // place.
        if (key == null || key.length() != 16) {
            throw new RuntimeException("key's length must be 16. Your key '" + key + "' didn't match");
        } else if (iv == null || iv.length() != 16) {
            throw new RuntimeException("iv's length must be 16. Your iv '" + iv + "' didn't match");
        } else {
            KEY = key;
            IV = iv;
        }
    }

    public static byte[] encrypt(String str) {
        return encrypt(str, KEY, IV);
    }
}
