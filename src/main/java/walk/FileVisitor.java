/*
 * Callbacks for a tree walk. The walker calls visitDirectory, then visits the folder's contents,
 * then calls leaveDirectory.
 */
package walk;

import java.io.File;

/** Visits a folder tree, depth first: each folder before and after its contents, each file once. */
public interface FileVisitor {
    void visitDirectory(File directory);

    void visitFile(File file);

    void leaveDirectory(File directory);
}
