/* Stand-in for the Urovo scan engine's trigger modes (android.device.scanner.configuration.Triggering). */
package android.device.scanner.configuration;

public enum Triggering {
    HOST(0), CONTINUOUS(1);

    private final int value;

    Triggering(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
