/*
 * Implementations get the whole file as one string and answer synchronously.
 */
package upload;

/**
 * Receives the text of an old log file before the cleaner deletes it; false keeps the file.
 */
public interface LogUploader {
    boolean upload(String content);
}
