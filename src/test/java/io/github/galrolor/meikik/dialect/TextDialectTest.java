/*
 * Renders one value through both attributes: bbcode turns [b] and [/b] into markup but leaves [i]
 * and [] as text, while format only escapes and breaks lines.
 */
package io.github.galrolor.meikik.dialect;

import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

public class TextDialectTest {

    public void testRendersBothAttributes() {
        TemplateEngine engine = new TemplateEngine();
        engine.addDialect(new TextDialect("b"));
        Context context = new Context();
        context.setVariable("v", "[b]<\n[/b][i][]");
        assert engine.process("<p xmlns:text=\"x\" text:bbcode=\"${v}\"></p><p text:format=\"${v}\"></p>", context)
                .equals("<p><b>&lt;<br></b>[i][]</p><p>[b]&lt;<br>[/b][i][]</p>");
    }
}
