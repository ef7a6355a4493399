package rule;

/**
 * A listener of push messages kept by PushManager; a notification with its own sound and no
 * sound resource is shown without vibration while any is registered.
 */
public interface VibrateRule {
}
