/*
 * Holds an immutable pair: the replacement text and the number of source characters it replaces.
 */
package io.github.galrolor.meikik.domain;

public class TagReplacement {
    private final String replacement;
    /**
     * This is a count of characters in the source, not the length of the replacement.
     */
    private final int replacedCharacters;

    public TagReplacement(String replacement, int replacedCharacters) {
        this.replacement = replacement;
        this.replacedCharacters = replacedCharacters;
    }

    public String getReplacement() {
        return replacement;
    }

    public int getReplacedCharacters() {
        return replacedCharacters;
    }
}
