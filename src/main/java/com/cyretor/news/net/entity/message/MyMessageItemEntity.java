/*
 * Holds one message record with its ids, a type string, a read flag kept as an int, and two linked
 * comment objects of the FormCommentEntity and ToCommentEntity types. Each accessor only stores or
 * returns a field.
 */
package com.cyretor.news.net.entity.message;

public class MyMessageItemEntity {
	private int pc_pc_id;
	private String pc_type;
	private int pc_msg_id;
	private int is_read;
	private int from_cid;

	/**
	 * Its accessors are getFrom and setFrom even though the field is named form, so code that
	 * reaches the field by name must use form.
	 */
	private FormCommentEntity form;
	private ToCommentEntity to;

	public int getPc_pc_id() {
		return pc_pc_id;
	}

	public void setPc_pc_id(int pc_pc_id) {
		this.pc_pc_id = pc_pc_id;
	}

	public String getPc_type() {
		return pc_type;
	}

	public void setPc_type(String pc_type) {
		this.pc_type = pc_type;
	}

	public void setPc_msg_id(int pc_msg_id) {
		this.pc_msg_id = pc_msg_id;
	}

	public int getPc_msg_id() {
		return pc_msg_id;
	}

	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}

	public int getIs_read() {
		return is_read;
	}

	public int getFrom_cid() {
		return from_cid;
	}

	public void setFrom_cid(int from_cid) {
		this.from_cid = from_cid;
	}

	public FormCommentEntity getFrom() {
		return form;
	}

	public void setFrom(FormCommentEntity form) {
		this.form = form;
	}

	public ToCommentEntity getTo() {
		return to;
	}

	public void setTo(ToCommentEntity to) {
		this.to = to;
	}


}
