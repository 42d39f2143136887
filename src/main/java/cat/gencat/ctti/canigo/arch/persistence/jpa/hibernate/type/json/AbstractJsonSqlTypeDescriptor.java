/*
 * Shared SQL-side descriptor for JSON columns. It reports SQL type OTHER and builds an extractor
 * that reads each result-set column or callable-statement output with getObject. The raw object
 * goes to the Java type descriptor's wrap, which turns it into the attribute value. Binding is
 * left abstract for the text and binary variants.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.hibernate.type.json;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.type.descriptor.ValueExtractor;
import org.hibernate.type.descriptor.WrapperOptions;
import org.hibernate.type.descriptor.java.JavaTypeDescriptor;
import org.hibernate.type.descriptor.sql.BasicExtractor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

/**
 * SQL side of a JSON column: the value is read with getObject and handed to the Java type
 * descriptor, which parses its text. Subclasses say how the value is bound.
 */
public abstract class AbstractJsonSqlTypeDescriptor implements SqlTypeDescriptor {

    private static final long serialVersionUID = 1L;

    @Override
    public int getSqlType() {
        // OTHER is also the type the binary binder passes to setObject.
        return Types.OTHER;
    }

    @Override
    public boolean canBeRemapped() {
        // true lets a dialect swap this descriptor for one of its own.
        return true;
    }

    @Override
    public <X> ValueExtractor<X> getExtractor(final JavaTypeDescriptor<X> javaTypeDescriptor) {
        return new BasicExtractor<X>(javaTypeDescriptor, this) {

            @Override
            protected X doExtract(ResultSet rs, String name, WrapperOptions options) throws SQLException {
                // A null column reaches wrap as null, which both JSON Java descriptors return as
                // null.
                return javaTypeDescriptor.wrap(rs.getObject(name), options);
            }

            @Override
            protected X doExtract(CallableStatement statement, int index, WrapperOptions options) throws SQLException {
                return javaTypeDescriptor.wrap(statement.getObject(index), options);
            }

            @Override
            protected X doExtract(CallableStatement statement, String name, WrapperOptions options) throws SQLException {
                return javaTypeDescriptor.wrap(statement.getObject(name), options);
            }
        };
    }
}
