package com.lannomex.vtvgo.ui.util;

import java.util.Comparator;

/**
 * Compares version strings part by part: numbers first, then suffixes. A part with no suffix
 * ranks above the same number with one ("2.1" > "2.1beta"), and a missing part counts as 0
 * ("2.1" equals "2.1.0").
 */
public class VersionComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        VersionTokenizer a = new VersionTokenizer(first);
        VersionTokenizer b = new VersionTokenizer(second);

        boolean hasA = a.next();
        boolean hasB = b.next();
        // Runs until both strings run out of parts; the first part that differs decides the
        // result.
        while (hasA || hasB) {
            if (a.getNumber() != b.getNumber()) {
                return a.getNumber() < b.getNumber() ? -1 : 1;
            }

            String suffixA = a.getSuffix();
            String suffixB = b.getSuffix();
            if (!suffixA.equals(suffixB)) {
                if (suffixA.isEmpty()) return 1;
                if (suffixB.isEmpty()) return -1;
                // Suffixes compare with String.compareTo, which is case-sensitive, so "2.1RC"
                // sorts before "2.1beta".
                return suffixA.compareTo(suffixB) < 0 ? -1 : 1;
            }

            hasA = a.next();
            hasB = b.next();
        }
        return 0;
    }
}
