/*
 * Does the same scanning and deleting as WXCleanHelper, but over two other folders under external
 * storage, exposed as one shared instance.
 */
package app.wifi.core.helper;

public class QQCleanHelper extends WXCleanHelper {

    private static final QQCleanHelper INSTANCE = new QQCleanHelper();

    private QQCleanHelper() {
        super("Android/data/com.tencent.mobileqq", "tencent/MobileQQ");
    }

    public static QQCleanHelper getInstance() {
        return INSTANCE;
    }
}
