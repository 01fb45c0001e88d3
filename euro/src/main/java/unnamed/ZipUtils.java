package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes the CRC32 of a zip's central directory by reading only the end record and the directory
 * bytes.
 */
final class ZipUtils {

    static long getZipCrc(File zipFile) throws IOException {
        // Closes the file in finally, including when the signature is not found.
        RandomAccessFile raf = new RandomAccessFile(zipFile, "r");
        try {
            CentralDirectory eocd = readEndRecord(raf);
            return computeCrc(raf, eocd);
        } finally {
            raf.close();
        }
    }

    /**
     * Locates the End of Central Directory record and reads the size and
     * offset of the Central Directory from it.
     */
    static CentralDirectory readEndRecord(RandomAccessFile raf) throws IOException {
        long fileLength = raf.length();
        // 22 bytes is the size of an end record with no comment, so a shorter file cannot hold
        // one.
        if (fileLength < 22) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        long pos = fileLength - 22;
        // Scans backward up to 64 KiB past the last possible record start, because a trailing
        // archive comment can push the record earlier.
        long minPos = pos - 65536;
        if (minPos < 0) {
            minPos = 0;
        }

        // readInt reads big-endian while zip fields are little-endian, so the signature is
        // compared byte-reversed.
        int ENDSIG = Integer.reverseBytes(101010256);
        do {
            raf.seek(pos);
            if (raf.readInt() == ENDSIG) {
                raf.skipBytes(2); // disk number
                raf.skipBytes(2); // disk with central directory
                raf.skipBytes(2); // entries on this disk
                raf.skipBytes(2); // total entries
                CentralDirectory result = new CentralDirectory();
                // Masks to an unsigned 32-bit value.
                result.size = 0xffffffffL & Integer.reverseBytes(raf.readInt());
                result.offset = 0xffffffffL & Integer.reverseBytes(raf.readInt());
                return result;
            }
        } while (--pos >= minPos);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Computes the CRC32 of the Central Directory described by the given record.
     *
     * @param raf  the RandomAccessFile backing the Zip file.
     * @param endRecord the End of Central Directory record for the Zip.
     */
    static long computeCrc(
            RandomAccessFile raf,
            CentralDirectory endRecord) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = endRecord.size;
        raf.seek(endRecord.offset);
        // Reads in chunks of at most 16 KiB and never past the directory length. A length of 0
        // reads zero bytes, and the loop never reaches its exit.
        int bufferSize = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        int read = raf.read(buffer, 0, bufferSize);
        while (read != -1) {
            crc.update(buffer, 0, read);
            remaining -= read;
            // Stops exactly at the directory length. EOF before that ends the loop early, with a
            // partial CRC.
            if (remaining == 0) {
                break;
            }
            read = raf.read(buffer, 0, (int) Math.min(16384L, remaining));
        }
        return crc.getValue();
    }
}
