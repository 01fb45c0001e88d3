package unnamed;

/**
 * Holds a start and end time as raw longs.
 */
class LongPair {
    long startTime;
    long endTime;
}
