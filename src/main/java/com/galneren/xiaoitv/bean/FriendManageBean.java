/*
 * Friend list reply: friends and pending requests come in one list, told apart by type. The
 * remove, agree and reject replies reuse the class with only BaseBean's code and msg.
 */
package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Answer of /friend/list (and of remove, agree and reject, which carry no list). A friend row has
 * type "0"; any other type is a pending request from that user.
 */
public class FriendManageBean extends BaseBean {

    /**
     * Null when the response has no friends key.
     */
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public static class FriendsBean {
        /**
         * The other user's id, sent back as fuid.
         */
        private String uid;
        /**
         * Display name of the other user.
         */
        private String nick;
        /**
         * Image url of the other user.
         */
        private String avatar;
        /**
         * "0" = friend, anything else = request waiting for agree or reject.
         */
        private String type;
        /**
         * Time text of when the friendship was made.
         */
        private String ct;

        public String getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getCt() {
            return ct;
        }
    }
}
