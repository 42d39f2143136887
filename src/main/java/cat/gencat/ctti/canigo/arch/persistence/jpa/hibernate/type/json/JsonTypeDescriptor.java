package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import cat.gencat.ctti.canigo.arch.core.utils.JacksonUtil;

import java.util.Properties;

import org.hibernate.type.descriptor.WrapperOptions;
import org.hibernate.type.descriptor.java.AbstractTypeDescriptor;
import org.hibernate.usertype.DynamicParameterizedType;

/**
 * Java side of a JSON column mapped to any class: the class is the attribute's own, which
 * Hibernate gives through {@link #setParameterValues(Properties)}.
 */
public class JsonTypeDescriptor extends AbstractTypeDescriptor<Object> implements DynamicParameterizedType {

    private static final long serialVersionUID = 1L;

    private Class<?> jsonObjectClass;

    public JsonTypeDescriptor() {
        super(Object.class);
    }

    @Override
    public void setParameterValues(Properties parameters) {
        jsonObjectClass = ((ParameterType) parameters.get(PARAMETER_TYPE)).getReturnedClass();
    }

    @Override
    public String toString(Object value) {
        return JacksonUtil.toString(value);
    }

    @Override
    public Object fromString(String string) {
        return JacksonUtil.fromString(string, jsonObjectClass);
    }

    /**
     * To String, the JSON text; to any other type, the JSON tree of that text.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <X> X unwrap(Object value, Class<X> type, WrapperOptions options) {
        if (value == null) {
            return null;
        }
        if (String.class.isAssignableFrom(type)) {
            return (X) toString(value);
        }
        return (X) JacksonUtil.toJsonNode(toString(value));
    }

    /**
     * The value read from the column (its text, or an object whose toString gives it) is parsed
     * into the attribute's class.
     */
    @Override
    public <X> Object wrap(X value, WrapperOptions options) {
        if (value == null) {
            return null;
        }
        return fromString(value.toString());
    }
}
