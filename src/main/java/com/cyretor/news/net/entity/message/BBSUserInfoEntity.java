package com.cyretor.news.net.entity.message;

/**
 * A community user's public profile, shown at the top of the personal page.
 */
public class BBSUserInfoEntity {
	private int user_id;
	private String user_nickname;
	private String user_avatar;
	/**
	 * Days on which the user was active in the community.
	 */
	private int active_days;
	/**
	 * The user's self-introduction.
	 */
	private String info;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public int getActive_days() {
		return active_days;
	}

	public String getInfo() {
		return info;
	}
}
