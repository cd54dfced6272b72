/*
 * Holds one page of MyMessageItemEntity records with paging counters: the current and last page,
 * the page size, the first and last entry numbers and the total. Each field has a setter and
 * getter that store and return it unchanged, with no checks.
 */
package com.cyretor.news.net.entity.message;

import java.util.List;

/**
 * -------------------------------------------------
 * 类描述：评论
 * -------------------------------------------------
 */
public class MyMessageEntity {
	private int current_page;


	/**
	 * The list is kept and returned by reference and is null until setData is called.
	 */
	private List<MyMessageItemEntity> data;


	/**
	 * 开始条数
	 */
	private int from;


	private int last_page;


	/**
	 * 每页多少条
	 */
	private int per_page;


	/**
	 * 结束条数
	 */
	private int to;


	/**
	 * 总条数
	 */
	private int total;


	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public int getCurrent_page() {
		return this.current_page;
	}


	public void setData(List<MyMessageItemEntity> data) {
		this.data = data;
	}

	public List<MyMessageItemEntity> getData() {
		return this.data;
	}


	public void setFrom(int from) {
		this.from = from;
	}

	public int getFrom() {
		return this.from;
	}


	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}

	public int getLast_page() {
		return this.last_page;
	}


	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public int getPer_page() {
		return this.per_page;
	}


	public void setTo(int to) {
		this.to = to;
	}

	public int getTo() {
		return this.to;
	}


	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return this.total;
	}

}
