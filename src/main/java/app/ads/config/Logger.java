/*
 * Offers a static log call taking a tag and content; its body performs no work.
 */
package app.ads.config;

public class Logger {

    public static void log(String tag, String content) {
    }

}
