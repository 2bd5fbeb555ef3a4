/*
 * Only escapes a value and turns newlines into <br>, because the empty tag list yields a pattern
 * that never matches.
 */
package io.github.galrolor.meikik.processor.impl;

public class BasicFormatAttributeTagProcessor extends BBCodeAttributeTagProcessor {

    public BasicFormatAttributeTagProcessor(String dialectPrefix) {
        super(dialectPrefix, "format", "");
    }
}
