/*
 * Decodes a Base64 string into text using the platform default charset; any failure, including
 * null input, is printed and leaves the empty result.
 */
package app.ads.config;

import android.util.Base64;

public class Base64Utils {

    public static String decodeBase64(String base64str) {
        String result = "";
        try {
            byte[] decoded = Base64.decode(base64str.getBytes("UTF-8"), Base64.DEFAULT);
            if (decoded != null) {
                try {
                    result = new String(decoded);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
