/*
 * Renders an expression's value as the element body: the value is HTML-escaped, newlines become
 * <br>, and bracketed names from a comma-separated tag list, opening or closing, become HTML tags.
 * All other text passes through unchanged.
 */
package io.github.galrolor.meikik.processor.impl;

import io.github.galrolor.meikik.domain.TagReplacement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.thymeleaf.context.ITemplateContext;
import org.thymeleaf.engine.AttributeName;
import org.thymeleaf.model.IProcessableElementTag;
import org.thymeleaf.processor.element.IElementTagStructureHandler;
import org.thymeleaf.standard.processor.AbstractStandardExpressionAttributeTagProcessor;
import org.thymeleaf.templatemode.TemplateMode;
import org.unbescape.html.HtmlEscape;

public class BBCodeAttributeTagProcessor extends AbstractStandardExpressionAttributeTagProcessor {

    private final Pattern tagPattern;

    public BBCodeAttributeTagProcessor(String dialectPrefix, String tags) {
        this(dialectPrefix, "bbcode", tags);
    }

    protected BBCodeAttributeTagProcessor(String dialectPrefix, String attributeName, String tags) {
        super(TemplateMode.HTML, dialectPrefix, attributeName, 1000, true);
        // Commas become regex alternatives. \G lets a match count only at the exact index passed
        // to find, so a tag is recognised just where the scan stands. With tags "b", "[/b]" gives
        // group 1 "/b".
        tagPattern = Pattern.compile("\\G\\[(/?(" + tags.replace(',', '|') + ")\\b)]");
    }

    @Override
    protected void doProcess(ITemplateContext context, IProcessableElementTag tag, AttributeName attributeName,
            String attributeValue, Object expressionResult, IElementTagStructureHandler structureHandler) {
        // Escaping runs first, so an input '<' becomes '&lt;' while the <br> and tags added later
        // stay markup. Brackets are not escaped, so tags still match. A null result gives an empty
        // body.
        final String text = HtmlEscape.escapeHtml5(expressionResult == null ? "" : "" + expressionResult).replace("\n", "<br>");
        final StringBuilder body = new StringBuilder();
        for (int start = 0; start < text.length(); ) {
            final TagReplacement replacement = replaceTag(text, start);
            body.append(replacement.getReplacement());
            // Each step skips a whole tag, for example 4 characters for "[/b]", or else a single
            // character, so the loop always moves forward.
            start += replacement.getReplacedCharacters();
        }
        structureHandler.setBody(body, false);
    }

    private TagReplacement replaceTag(String text, int start) {
        final Matcher matcher = tagPattern.matcher(text);
        return matcher.find(start) ? new TagReplacement("<" + matcher.group(1) + ">", matcher.end() - start)
                : new TagReplacement("" + text.charAt(start), 1);
    }
}
