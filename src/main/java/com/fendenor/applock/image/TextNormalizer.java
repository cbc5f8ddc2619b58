package com.fendenor.applock.image;

import java.text.Normalizer;

/**
 * Prepares labels for sorting: trimmed, with accents and the full-width forms folded.
 */
public class TextNormalizer {

    public static String normalize(String text) {
        // NFKD splits "é" into e plus a mark, which is then removed. The text must not be null.
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFKD).replaceAll("\\p{M}", "");
    }
}
