/*
 * An immutable value for a friend entry between userId and opponentId. It holds the time of the
 * request and an optional nickname, and it is built either from explicit values or from a
 * ResultRow by column name.
 */
package studio.dorvatra.reminisce.vo.friend;

import java.sql.Timestamp;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import studio.dorvatra.reminisce.database.ResultRow;

public class FriendVO {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    final int userId;
    final int opponentId;
    final @NotNull Timestamp requestedAt;
    final @Nullable String nickname;

    public FriendVO(int userId, int opponentId, @NotNull Timestamp requestedAt, @Nullable String nickname) {
        this.userId = userId;
        this.opponentId = opponentId;
        this.requestedAt = requestedAt;
        this.nickname = nickname;
    }

    /**
     * This constructor assigns the fields directly instead of delegating. A null user_id or
     * opponent_id throws NullPointerException when it is unboxed, while a null nickname is kept as
     * null.
     */
    public FriendVO(@NotNull ResultRow row) {
        userId = (int) row.get("user_id");
        opponentId = (int) row.get("opponent_id");
        requestedAt = (Timestamp) row.get("requested_at");
        nickname = (String) row.get("nickname");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FriendVO friendVO = (FriendVO) o;
        // Equality is the (userId, opponentId) pair with the nickname; requestedAt is ignored.
        return userId == friendVO.userId && opponentId == friendVO.opponentId && Objects.equals(nickname, friendVO.nickname);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null nickname. The order of the pair matters: userId 1 with
        // opponentId 2 is not equal to userId 2 with opponentId 1.
        return Objects.hash(userId, opponentId, nickname);
    }

    public int getUserId() {
        return userId;
    }

    public int getOpponentId() {
        return opponentId;
    }

    public @NotNull Timestamp getRequestedAt() {
        return requestedAt;
    }

    public @Nullable String getNickname() {
        return nickname;
    }
}
