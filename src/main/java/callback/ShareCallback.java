package callback;

/** The result target of a share started from the H5 container's share panel. */
public interface ShareCallback {
}
