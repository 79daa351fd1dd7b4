package studio.dorvatra.reminisce.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * One row of a query result, keyed by the column names exactly as the query's SELECT lists them.
 */
public class ResultRow {
    private final @NotNull Map<String, Object> values = new HashMap<>();

    /**
     * Reads the current row of resultSet by position: the value of the n-th column is keyed by the
     * n-th name, so a backquoted name such as "`index`" is kept with its backquotes.
     */
    public ResultRow(@NotNull ResultSet resultSet, @NotNull String... columns) throws SQLException {
        for (int i = 0; i < columns.length; i++)
            values.put(columns[i], resultSet.getObject(i + 1));
    }

    /**
     * The value of the column, as the driver returned it; null for SQL NULL.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(@NotNull String column) {
        return (T) values.get(column);
    }
}
