package com.cyretor.news.net.entity.message;

/**
 * The user who commented or liked, in one message row (the row's "from" side).
 */
public class FormCommentEntity {
	private int user_id;
	private String user_avatar;
	private String user_nickname;
	private String time;
	/**
	 * What the user did, e.g. the comment text or "赞了你的动态".
	 */
	private String content;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
