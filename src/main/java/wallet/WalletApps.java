/*
 * Holds one immutable value type that describes a wallet app. The outer class is only a namespace
 * for AppDescriptor.
 */
package wallet;

/** The wallet apps the pay SDK looks for (pay.config.PayAppConfig). */
public final class WalletApps {
    /**
     * Private, so WalletApps itself is never instantiated.
     */
    private WalletApps() {
    }

    /** One wallet app: its package name, lowest version code and signature. */
    public static final class AppDescriptor {
        public final String packageName;
        /**
         * All three fields are final and set once in the constructor, so a descriptor never
         * changes after it is built.
         */
        public final int minVersionCode;
        public final String signature;

        public AppDescriptor(String packageName, int minVersionCode, String signature) {
            this.packageName = packageName;
            this.minVersionCode = minVersionCode;
            this.signature = signature;
        }
    }
}
