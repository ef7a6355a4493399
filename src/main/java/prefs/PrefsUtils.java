package prefs;

/**
 * Same one-value writes as {@link PrefsHelper}, under the name the upgrade code uses.
 */
public class PrefsUtils extends PrefsHelper {
}
