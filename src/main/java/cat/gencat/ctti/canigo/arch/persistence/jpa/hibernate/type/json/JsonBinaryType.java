/*
 * Pairs the binary binder with the generic JSON Java descriptor under the name jsonb.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import java.util.Properties;

import org.hibernate.type.AbstractSingleColumnStandardBasicType;
import org.hibernate.usertype.DynamicParameterizedType;

/**
 * Hibernate type <tt>jsonb</tt>: any class as a JSON value (PostgreSQL json and jsonb columns).
 */
public class JsonBinaryType extends AbstractSingleColumnStandardBasicType<Object> implements DynamicParameterizedType {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "jsonb";

    public JsonBinaryType() {
        // Each type instance gets its own descriptor, so the target class set on it belongs to one
        // attribute.
        super(new JsonBinarySqlTypeDescriptor(), new JsonTypeDescriptor());
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Hibernate passes the attribute's parameters here; forwarding them gives the descriptor the
     * class to parse column values into.
     */
    @Override
    public void setParameterValues(Properties parameters) {
        ((JsonTypeDescriptor) getJavaTypeDescriptor()).setParameterValues(parameters);
    }
}
