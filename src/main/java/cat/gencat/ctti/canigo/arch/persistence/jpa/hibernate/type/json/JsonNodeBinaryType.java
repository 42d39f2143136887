package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import com.fasterxml.jackson.databind.JsonNode;

import org.hibernate.type.AbstractSingleColumnStandardBasicType;

/**
 * Hibernate type <tt>jsonb-node</tt>: Jackson's {@link JsonNode} as a JSON value (PostgreSQL json
 * and jsonb columns).
 */
public class JsonNodeBinaryType extends AbstractSingleColumnStandardBasicType<JsonNode> {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "jsonb-node";

    public JsonNodeBinaryType() {
        super(new JsonBinarySqlTypeDescriptor(), new JsonNodeTypeDescriptor());
    }

    @Override
    public String getName() {
        return NAME;
    }
}
