/*
 * Converts between JsonNode and the forms the JSON SQL descriptors use. toString and fromString go
 * through JacksonUtil, unwrap yields the text or the node itself for binding, and wrap parses
 * whatever the column returned through its toString.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import cat.gencat.ctti.canigo.arch.core.utils.JacksonUtil;

import com.fasterxml.jackson.databind.JsonNode;

import org.hibernate.type.descriptor.WrapperOptions;
import org.hibernate.type.descriptor.java.AbstractTypeDescriptor;

/**
 * Java side of a JSON column mapped to Jackson's {@link JsonNode}.
 */
public class JsonNodeTypeDescriptor extends AbstractTypeDescriptor<JsonNode> {

    private static final long serialVersionUID = 1L;

    public JsonNodeTypeDescriptor() {
        super(JsonNode.class);
    }

    @Override
    public String toString(JsonNode value) {
        return JacksonUtil.toString(value);
    }

    @Override
    public JsonNode fromString(String string) {
        return JacksonUtil.toJsonNode(string);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <X> X unwrap(JsonNode value, Class<X> type, WrapperOptions options) {
        if (value == null) {
            return null;
        }
        // Text binding, as the string SQL descriptor asks for.
        if (String.class.isAssignableFrom(type)) {
            return (X) toString(value);
        }
        // Binary binding needs no conversion: the node is passed as is.
        if (JsonNode.class.isAssignableFrom(type)) {
            return (X) value;
        }
        // Any other target type is rejected with Hibernate's unknown-unwrap exception.
        throw unknownUnwrap(type);
    }

    @Override
    public <X> JsonNode wrap(X value, WrapperOptions options) {
        if (value == null) {
            return null;
        }
        // Works for a String or any driver object whose toString is the JSON text.
        return fromString(value.toString());
    }
}
