/*
 * Put and Post are mutable beans marked @Serializable that share the FriendDTO marker interface.
 * Put carries an opponent id together with a nickname, and Post carries only an opponent id.
 */
package studio.dorvatra.reminisce.dto.friend;

import kotlinx.serialization.Serializable;

public interface FriendDTO {
    @Serializable
    class Put implements FriendDTO {
        /**
         * Because opponentId is a primitive int it stays 0 until it is set, while nickname stays
         * null.
         */
        private int opponentId;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOpponentId() {
            return opponentId;
        }

        public void setOpponentId(int opponentId) {
            this.opponentId = opponentId;
        }
    }

    @Serializable
    class Post implements FriendDTO {
        private int opponentId;

        public int getOpponentId() {
            return opponentId;
        }

        public void setOpponentId(int opponentId) {
            this.opponentId = opponentId;
        }
    }
}
