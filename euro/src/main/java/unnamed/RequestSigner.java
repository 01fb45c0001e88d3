/*
 * Signs a string with HMAC-SHA256 under a fixed key and returns the 32-byte digest as text from
 * HexEncoder.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
    private static final String KEY_FACEBOOK_SECRET = "<HMAC_SECRET_KEY>";

    public static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(KEY_FACEBOOK_SECRET.getBytes(), "HmacSHA256");
            mac.init(secret);
            // Key and data both use the platform default charset, so non-ASCII input can sign
            // differently across devices.
            byte[] digest = mac.doFinal(data.getBytes());
            return HexEncoder.encode(digest);
        } catch (Exception e) {
            System.out.println("Error");
            return null;
        }
    }
}
