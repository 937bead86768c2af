/*
 * Retrofit converter factory that holds an XML factory and a JSON factory. Response-body
 * conversion is handed to a DelegateCallback, which receives this factory, and with it both public
 * fields, along with the requested type, annotations and Retrofit instance.
 */
package app.dispatch;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class XmlJsonConverterFactory extends Converter.Factory {
    public final Converter.Factory jsonFactory;
    public final Converter.Factory xmlFactory;

    /**
     * Argument order matters: the first factory becomes xmlFactory and the second becomes
     * jsonFactory.
     */
    public XmlJsonConverterFactory(Converter.Factory factory, Converter.Factory factory2) {
        this.xmlFactory = factory;
        this.jsonFactory = factory2;
    }

    /**
     * Only response bodies are handled here. Request bodies fall back to Converter.Factory's
     * default, which returns null so that Retrofit tries its other factories.
     */
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Every converter is a DelegateCallback of kind 0 over this factory.
        return new DelegateCallback(this, type, annotations, retrofit, 0);
    }
}
