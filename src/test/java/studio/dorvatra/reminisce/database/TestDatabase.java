package studio.dorvatra.reminisce.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Connects to the database named by the REMINISCE_DB_URL environment variable, by default the one
 * that scripts/start-mariadb.sh starts on localhost, and runs parameterised SQL on it.
 */
public final class TestDatabase {
    public static final @NotNull String URL = Objects.requireNonNullElse(System.getenv("REMINISCE_DB_URL"),
            "jdbc:mariadb://localhost:3306/reminisce?user=reminisce&password=reminisce");

    private TestDatabase() {
    }

    public static @NotNull Connection connect() throws SQLException {
        return DriverManager.getConnection(URL);
    }

    public static void update(@NotNull Connection connection, @NotNull String sql, Object... params) throws SQLException {
        try (PreparedStatement statement = prepare(connection, sql, params)) {
            statement.executeUpdate();
        }
    }

    /**
     * Runs "SELECT columns rest" and keys each row by the names in columns, spelled as listed there.
     */
    public static @NotNull List<ResultRow> select(@NotNull Connection connection, @NotNull String columns, @NotNull String rest, Object... params) throws SQLException {
        String[] names = columns.split(", ");
        List<ResultRow> rows = new ArrayList<>();
        try (PreparedStatement statement = prepare(connection, "SELECT " + columns + " " + rest, params);
             ResultSet resultSet = statement.executeQuery()) {
            while (resultSet.next())
                rows.add(new ResultRow(resultSet, names));
        }
        return rows;
    }

    private static @NotNull PreparedStatement prepare(@NotNull Connection connection, @NotNull String sql, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++)
            statement.setObject(i + 1, params[i]);
        return statement;
    }
}
