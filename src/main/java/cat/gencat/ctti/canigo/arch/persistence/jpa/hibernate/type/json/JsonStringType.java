/*
 * Pairs the text binder with the generic JSON Java descriptor under the name json.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import java.util.Properties;

import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.usertype.DynamicParameterizedType;

/**
 * Hibernate type <tt>json</tt>: any class as JSON text (MySQL json columns).
 */
public class JsonStringType extends AbstractSingleColumnStandardBasicType<Object> implements DynamicParameterizedType {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "json";

    public JsonStringType() {
        // A fresh descriptor per type instance keeps the target class specific to one attribute.
        super(new JsonStringSqlTypeDescriptor(), new JsonTypeDescriptor());
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Forwards the attribute's parameters so the descriptor learns which class to parse column
     * text into.
     */
    @Override
    public void setParameterValues(Properties parameters) {
        ((JsonTypeDescriptor) getJavaTypeDescriptor()).setParameterValues(parameters);
    }
}
