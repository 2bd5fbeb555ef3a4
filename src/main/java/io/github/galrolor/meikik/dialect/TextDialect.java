/*
 * Defines a Thymeleaf dialect whose processors use the prefix "text" unless the configuration
 * supplies another one. Thymeleaf calls getProcessors with that prefix, and each call builds a new
 * set of three processors bound to it. The tags string given to the constructor is kept and passed
 * on unchanged to the BBCode processor.
 */
package io.github.galrolor.meikik.dialect;

import io.github.galrolor.meikik.processor.impl.BBCodeAttributeTagProcessor;
import io.github.galrolor.meikik.processor.impl.BasicFormatAttributeTagProcessor;

import java.util.HashSet;
import java.util.Set;

import org.thymeleaf.dialect.AbstractProcessorDialect;
import org.thymeleaf.processor.IProcessor;
import org.thymeleaf.standard.processor.StandardXmlNsTagProcessor;
import org.thymeleaf.templatemode.TemplateMode;

public class TextDialect extends AbstractProcessorDialect {

    private static final String DIALECT_NAME = "Text Dialect";
    private String defaultTags;

    public TextDialect(String tags) {
        // The arguments are the dialect name, the default attribute prefix and the processor
        // precedence.
        super(DIALECT_NAME, "text", 1000);
        defaultTags = tags;
    }

    /**
     * Called during Thymeleaf application startup to register our processors
     * @param dialectPrefix user configurable prefix used in templates
     */
    @Override
    public Set<IProcessor> getProcessors(final String dialectPrefix) {
        final Set<IProcessor> processors = new HashSet<>();
        processors.add(new BasicFormatAttributeTagProcessor(dialectPrefix));
        processors.add(new BBCodeAttributeTagProcessor(dialectPrefix, defaultTags));
        // This lets templates declare xmlns for the prefix in HTML mode, and the declaration is
        // removed from the output.
        processors.add(new StandardXmlNsTagProcessor(TemplateMode.HTML, dialectPrefix));

        return processors;
    }
}
