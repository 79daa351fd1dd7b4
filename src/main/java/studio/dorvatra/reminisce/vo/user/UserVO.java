/*
 * Represents a user account as an immutable value, built either from explicit field values or from
 * a query result row whose password is replaced by a fixed mask. Both constructors end in the same
 * field assignments, and equality and hashing depend only on the numeric id, so two instances of
 * one account match regardless of the other fields.
 */
package studio.dorvatra.reminisce.vo.user;

import java.sql.Timestamp;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import studio.dorvatra.reminisce.database.ResultRow;

public class UserVO {
    final int id;
    final @NotNull String email;
    final @NotNull String password;
    final @NotNull String nickname;
    /**
     * Boxed, so it may hold null as well as true or false.
     */
    final Boolean isWithdrawn;
    final @NotNull Timestamp createdAt;
    final @Nullable Timestamp withdrawnAt;

    /**
     * 정식 UserVO.
     *
     * @param id 사용자 고유번호
     * @param email 사용자 이메일
     * @param password 사용자 비밀번호
     * @param nickname 사용자 닉네임
     * @param isWithdrawn 탈퇴 여부
     * @param createdAt 생성일
     * @param withdrawnAt 탈퇴일
     */
    public UserVO(int id, @NotNull String email, @NotNull String password, @NotNull String nickname, Boolean isWithdrawn, @NotNull Timestamp createdAt, @Nullable Timestamp withdrawnAt) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.nickname = nickname;
        this.isWithdrawn = isWithdrawn;
        this.createdAt = createdAt;
        this.withdrawnAt = withdrawnAt;
    }

    /**
     * 조회 결과 행으로 만드는 UserVO. 비밀번호는 가려진다.
     *
     * @param row 조회 결과 행
     */
    @SuppressWarnings("ConstantConditions")
    public UserVO(@NotNull ResultRow row) {
        // Reads columns _id, email, nickname, is_withdrawn, created_at and withdrawn_at by name
        // and substitutes the literal mask for the password, so an instance built from a row never
        // holds the stored password.
        this(
                row.get("_id"),
                row.get("email"),
                "MASKED",
                row.get("nickname"),
                row.get("is_withdrawn"),
                row.get("created_at"),
                row.get("withdrawn_at")
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        UserVO userVO = (UserVO) o;

        // Matches on id alone, consistent with hashCode below.
        return id == userVO.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public int getId() {
        return id;
    }

    public @NotNull String getEmail() {
        return email;
    }

    public @NotNull String getPassword() {
        return password;
    }

    public @NotNull String getNickname() {
        return nickname;
    }

    public Boolean getWithdrawn() {
        return isWithdrawn;
    }

    public @NotNull Timestamp getCreatedAt() {
        return createdAt;
    }

    public @Nullable Timestamp getWithdrawnAt() {
        return withdrawnAt;
    }
}
