package core;

/**
 * The upgrade client as the download dialog reaches it: {@code UpgradeClient.INSTANCE} is
 * app.upgrade.UpgradeManager's shared instance.
 */
public class UpgradeClient extends app.upgrade.UpgradeManager {
}
