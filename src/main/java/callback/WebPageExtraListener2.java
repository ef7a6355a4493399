package callback;

/**
 * The hosting screen's share menu that bridge calls (share, setShareMenu) work on.
 */
public interface WebPageExtraListener2 {
}
