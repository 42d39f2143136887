/*
 * Supplies the binding half of the binary JSON descriptor. The Java type descriptor unwraps the
 * attribute to a JsonNode, and the statement gets it through setObject with the inherited SQL
 * type, for positional and named parameters alike.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.hibernate.type.descriptor.ValueBinder;
import org.hibernate.type.descriptor.WrapperOptions;
import org.hibernate.type.descriptor.java.JavaTypeDescriptor;
import org.hibernate.type.descriptor.sql.BasicBinder;

/**
 * Binds the value as a {@link JsonNode} of SQL type OTHER, which PostgreSQL takes for its json and
 * jsonb columns.
 */
public class JsonBinarySqlTypeDescriptor extends AbstractJsonSqlTypeDescriptor {

    private static final long serialVersionUID = 1L;

    @Override
    public <X> ValueBinder<X> getBinder(final JavaTypeDescriptor<X> javaTypeDescriptor) {
        return new BasicBinder<X>(javaTypeDescriptor, this) {

            @Override
            protected void doBind(PreparedStatement st, X value, int index, WrapperOptions options) throws SQLException {
                // JsonTypeDescriptor serializes the object and parses the text into a tree, while
                // JsonNodeTypeDescriptor passes the node as it is.
                st.setObject(index, javaTypeDescriptor.unwrap(value, JsonNode.class, options), getSqlType());
            }

            @Override
            protected void doBind(CallableStatement st, X value, String name, WrapperOptions options) throws SQLException {
                // Same conversion for a named callable-statement parameter.
                st.setObject(name, javaTypeDescriptor.unwrap(value, JsonNode.class, options), getSqlType());
            }
        };
    }
}
