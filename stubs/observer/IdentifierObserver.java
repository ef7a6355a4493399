// Stand-in for the vivo OAID SDK's id-change observer (observer.IdentifierObserver, not served):
// asks the client to read the id of its type again when the provider reports a change.
package observer;

import android.database.ContentObserver;

import oaid.VivoIdClient;

public class IdentifierObserver extends ContentObserver {
    private final VivoIdClient client;
    private final int type;
    private final String packageName;

    public IdentifierObserver(VivoIdClient client, int type, String packageName) {
        super(null);
        this.client = client;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.queryId(type, packageName);
        }
    }
}
