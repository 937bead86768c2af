package app.dispatch;

import converter.ApiClient;
import converter.ConverterFactory;
import converter.ResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Builds response converters that hold both an XML and a JSON factory.
 */
public final class XmlJsonConverterFactory extends ConverterFactory {
    public final ConverterFactory jsonFactory;
    public final ConverterFactory xmlFactory;

    /**
     * The argument order matters: the first factory is stored as XML, the second as JSON.
     */
    public XmlJsonConverterFactory(ConverterFactory factory, ConverterFactory factory2) {
        this.xmlFactory = factory;
        this.jsonFactory = factory2;
    }

    @Override
    public final ResponseConverter responseConverter(Type type, Annotation[] annotations, ApiClient retrofit) {
        // Every converter is a SelectingConverter of kind 0 over this factory.
        return new SelectingConverter(this, type, annotations, retrofit, 0);
    }
}
