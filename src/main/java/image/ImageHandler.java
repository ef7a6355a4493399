package image;

/**
 * What the H5 image share panel hands the picked image to (its only caller, the web image dialog,
 * hands none).
 */
public interface ImageHandler {
}
