/*
 * Appends e's message to sb, changing the caller's builder, then passes tag and the text to b.b.
 */
package huawei.secure.logging;

import com.huawei.secure.android.common.encrypt.utils.b;

public final class ExceptionLogger {

    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        b.b(tag, sb.toString());
    }

}
