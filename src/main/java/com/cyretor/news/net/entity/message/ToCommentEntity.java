package com.cyretor.news.net.entity.message;

/**
 * The post or comment that was commented on or liked (the row's "to" side). to_type is "post" for
 * a post; pc_id is 0 once that post or comment has been deleted.
 */
public class ToCommentEntity {
	private String to_type;
	private int pc_id;
	/**
	 * The author of the post or comment.
	 */
	private int user_id;
	private String user_avatar;
	private String user_nickname;
	private String content;

	public String getTo_type() {
		return to_type;
	}

	public int getPc_id() {
		return pc_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getContent() {
		return content;
	}
}
