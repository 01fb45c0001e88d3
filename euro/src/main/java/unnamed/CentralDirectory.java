package unnamed;

/**
 * Where a zip's central directory lies: its offset and its size in bytes.
 */
class CentralDirectory {
    /**
     * Byte offset of the directory's start, counted from the start of the archive.
     */
    long offset;
    long size;
}
