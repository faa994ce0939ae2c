// Stand-in for the Aliyun number-auth SDK, which no registry serves: decrypts the phone number an
// operator returns (Base64 of AES/ECB/PKCS5 cipher text, the key's UTF-8 bytes as AES key).
package com.mobile.auth.gatewayauth.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static String decryptByOpeator(String key, String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }
}
