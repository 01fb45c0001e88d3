package unnamed;

/**
 * Abstract superclass for Base-N encoders and decoders.
 *
 * <p>
 * This class handles the Base-N Character encoding in a Template Method pattern, leaving algorithm-specific code to be implemented by subclasses.
 * </p>
 *
 */
public abstract class BaseNCodec {

    /**
     * EOF
     */
    static final int EOF = -1;

    /**
     * Defines the default buffer size - currently {@value}
     * - must be large enough for at least one encoded block+separator
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Number of bytes in each full block of unencoded data, e.g. 3 for Base64 and 5 for Base32
     */
    private final int unencodedBlockSize;

    /**
     * Number of bytes in each full block of encoded data, e.g. 4 for Base64 and 8 for Base32
     */
    private final int encodedBlockSize;

    /**
     * Line length for chunked output, rounded down to the nearest multiple of the encoded block size. If 0, then output is not chunked.
     */
    protected final int lineLength;

    /**
     * Size of the chunk separator. Only used when <code>lineLength</code> &gt; 0.
     */
    private final int chunkSeparatorLength;

    /**
     * Default pad byte.
     */
    @Deprecated
    protected final byte PAD_DEFAULT = '=';

    /**
     * The pad byte used by this instance.
     */
    protected final byte pad;

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param context
     *            the context to be used
     * @return The amount of buffered data available for reading.
     */
    int available(final BufferState context) {
        // pos is the write index and readPos the read index. The bytes between them are unread. A
        // null buffer means nothing is buffered.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * get the default buffer size. Can be overridden.
     *
     * @return {@link #DEFAULT_BUFFER_SIZE}
     */
    protected int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    /** Creates the buffer, or doubles its size if it already exists. */
    private byte[] resizeBuffer(final BufferState context) {
        // The first call allocates and resets both indexes. Later calls double the length and keep
        // the indexes, so unread bytes stay at the same offsets. Example: 8192 becomes 16384.
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Ensure that the buffer has room for <code>size</code> bytes
     *
     * @param size
     *            minimum spare space required
     * @param context
     *            the buffer state to be used
     * @return the buffer
     */
    protected byte[] ensureBufferSize(final int size, final BufferState context) {
        // Grows at most once per call, so size must fit after one doubling. Example: length 8192,
        // pos 8000, size 20000 gives 16384, which is still short.
        if ((context.buffer == null) || (context.buffer.length < context.pos + size)) {
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting at position bPos, up to a maximum of bAvail bytes. Returns how many bytes were actually
     * extracted.
     *
     * @param array
     *            byte[] array to extract the buffered data into.
     * @param bufferPosition
     *            position in byte[] array to start extraction at.
     * @param bytesToExtract
     *            amount of bytes we're allowed to extract. We may extract fewer (if fewer are available).
     * @param context
     *            the buffer state to be used
     * @return The number of bytes successfully extracted into the provided byte[] array.
     */
    int readResults(final byte[] array, final int bufferPosition, final int bytesToExtract, final BufferState context) {
        if (context.buffer != null) {
            // Copies no more than is buffered, even if bytesToExtract is larger.
            final int len = Math.min(available(context), bytesToExtract);
            System.arraycopy(context.buffer, context.readPos, array, bufferPosition, len);
            context.readPos += len;
            // Once every byte is read, the buffer is dropped. The next call then reports EOF or 0
            // according to the eof flag.
            if (context.readPos >= context.pos) {
                context.buffer = null; // so this method can return -1 once EOF has been reached
            }
            return len;
        }
        // 0 means nothing is buffered yet but more may come. -1 is returned only after eof is set.
        return context.eof ? EOF : 0;
    }

    /**
     * Creates a new codec
     *
     * @param unencodedBlockSize
     *            the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize
     *            the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength
     *            if &gt; 0, use chunking with a length <code>lineLength</code>
     * @param chunkSeparatorLength
     *            the chunk separator length, if relevant
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize, final int lineLength, final int chunkSeparatorLength) {
        this(unencodedBlockSize, encodedBlockSize, lineLength, chunkSeparatorLength, (byte) '=');
    }

    /**
     * Creates a new codec
     *
     * @param unencodedBlockSize
     *            the size of an unencoded block (e.g. Base64 = 3)
     * @param encodedBlockSize
     *            the size of an encoded block (e.g. Base64 = 4)
     * @param lineLength
     *            if &gt; 0, use chunking with a length <code>lineLength</code>
     * @param chunkSeparatorLength
     *            the chunked line separator length, if relevant
     * @param pad byte used as padding byte.
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize,
                         final int lineLength, final int chunkSeparatorLength, final byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Chunking needs both a positive line length and a positive separator length. The length
        // is rounded down to whole blocks: 77 with block 4 gives 76, and 3 with block 4 gives 0,
        // which turns chunking off.
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        this.lineLength = useChunking ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
        this.pad = pad;
    }

    /**
     * Encodes a byte[] containing binary data into a byte[] containing characters in the alphabet.
     *
     * @param pObject
     *            a byte array containing binary data
     * @return A byte array containing only the base N alphabetic character data; the input itself if it is null or empty
     */
    public byte[] encode(final byte[] pObject) {
        // Null and empty input return the same reference, not a copy.
        if (pObject == null || pObject.length == 0) {
            return pObject;
        }
        final BufferState context = new BufferState();
        // The data call and the EOF call must both run, in this order, so the final partial block
        // and its padding are flushed.
        encode(pObject, 0, pObject.length, context);
        // Notify encoder of EOF.
        encode(pObject, 0, EOF, context);

        // Sized to exactly the unread bytes, so one read drains the buffer.
        final byte[] result = new byte[context.pos - context.readPos];
        readResults(result, 0, result.length, context);
        return result;
    }

    /**
     * Tests if the given byte array contains any characters that are in the alphabet or pad.
     *
     * @param octet
     *            bytes to test
     * @return <code>true</code> if any byte is a valid character in the alphabet or pad; <code>false</code> otherwise
     */
    protected boolean containsAlphabetOrPad(final byte[] octet) {
        // Null gives false. An empty array loops zero times and also gives false.
        if (octet == null) {
            return false;
        }
        for (final byte element : octet) {
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculates the amount of space needed to encode the supplied array.
     *
     * @param pArray
     *            byte[] array which will later be encoded
     *
     * @return amount of space needed to encoded the supplied array. Returns a long since a max-len array will require &gt; Integer.MAX_VALUE
     */
    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // Math.ceil(count / ((double) unencodedBlockSize)) * encodedBlockSize
        final long len = ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * (long) encodedBlockSize;
        // Adds one separator for every started line. pArray must not be null. Example for Base64:
        // 10 bytes make (10+2)/3 = 4 blocks, so 16 bytes. With lineLength 76 and a 2-byte
        // separator, (16+75)/76 = 1 separator, giving 18.
        return lineLength > 0 ? len + ((len + lineLength - 1) / lineLength) * chunkSeparatorLength : len;
    }

    /**
     * Tests whether or not the <code>byteValue</code> is in the alphabet.
     *
     * @param byteValue
     *            The value to test
     * @return <code>true</code> if the value is in the alphabet.
     */
    protected abstract boolean isInAlphabet(byte byteValue);

    /**
     * Encodes a part of the byte array into the buffer state. A negative length notifies the encoder of EOF.
     *
     * @param input
     *            byte array to work on
     * @param index
     *            index which indicates the position within the byte array
     * @param length
     *            number of bytes to process, or -1 for EOF
     * @param context
     *            the buffer state to be used
     */
    abstract void encode(final byte[] input, int index, int length, BufferState context);
}
