package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.text.TextUtils;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    public static String Encrypt(String source)  {
        // Empty input and any encryption failure both return the literal "uuid", so callers cannot
        // tell them apart.
        if (TextUtils.isEmpty(source)) {
            return "uuid";
        }
        String rs = "uuid";
        try {
            byte[] keyBytes = Base64.decode("MHIwDQYJKoZIhvcNAQEBBQADYQAwXgJXALskrClqGJO4J4Y8KVPSf25+z3SUQrk/dghajqi5UM+HJEScMteEtw47/rr1kiH32Da0dixKQvz8+L9fy+qQHg//6hlQMgSFBH12hWaWGc3ng1AZTGbfAgMBAAE=");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            // PKCS#1 padding limits the input to the key's byte length minus 11. Longer input
            // throws and falls back to "uuid". The padding is random, so the same input gives
            // different output on each call.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,key);
            byte[] bytes = cipher.doFinal(source.getBytes());
            rs = Base64.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
