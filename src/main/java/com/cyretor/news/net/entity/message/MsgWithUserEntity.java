/*
 * Holds one page of message items, each carrying sender and receiver ids, a sender name and
 * avatar, a content template and a list of text-and-color parameters. The outer class carries
 * paging counters and the item list, and the nested classes give the shapes of an item and of a
 * parameter. Every accessor only stores or returns a field, so no value is checked or derived.
 */
package com.cyretor.news.net.entity.message;

import java.util.List;

public class MsgWithUserEntity {
	private int current_page;
	private int from;
	private int last_page;
	private int per_page;
	private int to;
	private int total;
	/**
	 * Stays null until setData runs; the list is kept and returned by reference, not copied.
	 */
	private List<MsgWithUserItemEntity> data;

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public void setData(List<MsgWithUserItemEntity> data) {
		this.data = data;
	}

	public List<MsgWithUserItemEntity> getData() {
		return data;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getFrom() {
		return from;
	}

	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}

	public int getLast_page() {
		return last_page;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public int getPer_page() {
		return per_page;
	}

	public void setTo(int to) {
		this.to = to;
	}

	public int getTo() {
		return to;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * This is a non-static inner class, so it cannot be created with a plain new on its own; it
	 * needs an enclosing MsgWithUserEntity instance, as in outer.new MsgWithUserItemEntity().
	 */
	public class MsgWithUserItemEntity {

		private int msg_id;
		private int from_uid;
		private int to_uid;
		private int tpl_id;
		private int target_id;
		/**
		 * Unlike the other fields this one is a boolean, and its getter is named getTarget_params
		 * rather than isTarget_params.
		 */
		private boolean target_params;
		/**
		 * Kept as an int rather than a boolean; the class places no limit on which values it may
		 * hold.
		 */
		private int is_read;
		private String msg_time;
		private String from_uname;
		private String from_avatar;
		/**
		 * The template and content_params are stored separately; nothing in this class combines
		 * the template with its parameters.
		 */
		private String content_tpl;
		private List<ContentParams> content_params;

		public void setMsg_id(int msg_id) {
			this.msg_id = msg_id;
		}

		public int getMsg_id() {
			return msg_id;
		}

		public void setFrom_uid(int from_uid) {
			this.from_uid = from_uid;
		}

		public int getFrom_uid() {
			return from_uid;
		}
		public void setTo_uid(int to_uid) {
			this.to_uid = to_uid;
		}

		public int getTo_uid() {
			return to_uid;
		}
		public void setTpl_id(int tpl_id) {
			this.tpl_id = tpl_id;
		}

		public int getTpl_id() {
			return tpl_id;
		}

		public void setTarget_id(int target_id) {
			this.target_id = target_id;
		}

		public int getTarget_id() {
			return target_id;
		}

		public void setTarget_params(boolean target_params) {
			this.target_params = target_params;
		}

		public boolean getTarget_params() {
			return target_params;
		}

		public void setIs_read(int is_read) {
			this.is_read = is_read;
		}

		public int getIs_read() {
			return is_read;
		}

		public void setContent_params(List<ContentParams> content_params) {
			this.content_params = content_params;
		}

		public List<ContentParams> getContent_params() {
			return content_params;
		}

		public void setMsg_time(String msg_time) {
			this.msg_time = msg_time;
		}

		public String getMsg_time() {
			return msg_time;
		}

		public void setFrom_uname(String from_uname) {
			this.from_uname = from_uname;
		}

		public String getFrom_uname() {
			return from_uname;
		}

		public void setFrom_avatar(String from_avatar) {
			this.from_avatar = from_avatar;
		}

		public String getFrom_avatar() {
			return from_avatar;
		}

		public void setContent_tpl(String content_tpl) {
			this.content_tpl = content_tpl;
		}

		public String getContent_tpl() {
			return content_tpl;
		}

		/**
		 * Also a non-static inner class, so each instance needs an enclosing
		 * MsgWithUserItemEntity. Its two fields have package access, so code in this package can
		 * read them without the accessors.
		 */
		public class ContentParams {
			String text;
			String color;

			public String getText() {
				return text;
			}

			public void setText(String text) {
				this.text = text;
			}

			public String getColor() {
				return color;
			}

			public void setColor(String color) {
				this.color = color;
			}
		}
	}

}
