/*
 * File filter that keeps each file whose name does not start with the given prefix.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class NonPrefixFileFilter
        implements FileFilter {
    final String prefix;

    NonPrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file) {
        // Compares only the file name, not the path, and is case-sensitive.
        return !file.getName().startsWith(this.prefix);
    }
}
