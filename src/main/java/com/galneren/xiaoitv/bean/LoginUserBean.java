package com.galneren.xiaoitv.bean;

/**
 * Answer of /profile/p as FriendAddActivity reads it. It is the same answer as UserProfileBean
 * (a profile with uid, nick and avatar), so it only gives that bean the name its caller uses.
 */
public class LoginUserBean extends UserProfileBean {
}
