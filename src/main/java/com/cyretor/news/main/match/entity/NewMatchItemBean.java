/*
 * Models one match row for lists: ids, scores, cards, team names and logos, times, a status
 * string, display flags, and three nested records that each hold home, center and away entries.
 * Besides plain accessors it implements Android's Parcelable, so an instance can be passed in an
 * Intent or Bundle. writeToParcel writes a fixed sequence of fields, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The nested ExDataBean records
 * are outside that sequence, so they are not carried across a parcel.
 */
package com.cyretor.news.main.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewMatchItemBean implements Parcelable {
	/**
	 * Status labels that pair with the constant names; nothing in this class compares match_status
	 * against them, so any matching happens in callers.
	 */
	public static final String NEXT = "未开始";
	public static final String NOW = "正在进行";
	public static final String FINISH = "已结束";

	private int match_id;
	private int competition_id;
	private int home_team_id;
	private int away_team_id;
	private int status_id;
	private int home_scores;
	private int away_scores;
	private int home_red;
	private int away_red;
	private int home_yellow;
	private int away_yellow;
	private long match_time;
	private String match_date;
	private String match_time_zh;
	private String match_status;
	private String competition_name;
	private String home_team_logo;
	private String home_team_name;
	private String away_team_logo;
	private String away_team_name;
	private int is_push;
	/**
	 * These three fields are reached through setTop/isTop, setMatchType/getMatchType and
	 * setLive/getLive rather than snake_case accessors, and they are still written to the parcel.
	 */
	private boolean mIsTop;
	private int mMatchType;
	private int mLive;
	private int scheme_count;
	private String issue;
	/**
	 * writeToParcel does not write asia_exp, eu_exp or bs_exp, so a copy rebuilt from a parcel
	 * holds null in all three.
	 */
	private ExDataBean asia_exp;
	private ExDataBean eu_exp;
	private ExDataBean bs_exp;

	public int getLive() {
		return mLive;
	}

	public void setLive(int mLive) {
		this.mLive = mLive;
	}

	public int getScheme_count() {
		return scheme_count;
	}

	public void setScheme_count(int scheme_count) {
		this.scheme_count = scheme_count;
	}

	public String getMatch_date() {
		return match_date;
	}

	public void setMatch_date(String match_date) {
		this.match_date = match_date;
	}

	public boolean isTop() {
		return mIsTop;
	}

	public void setTop(boolean top) {
		mIsTop = top;
	}

	public int getMatchType() {
		return mMatchType;
	}

	public void setMatchType(int matchType) {
		mMatchType = matchType;
	}

	public long getMatch_time() {
		return match_time;
	}

	public void setMatch_time(long match_time) {
		this.match_time = match_time;
	}

	public int getMatch_id() {
		return match_id;
	}

	public void setMatch_id(int match_id) {
		this.match_id = match_id;
	}

	public int getCompetition_id() {
		return competition_id;
	}

	public void setCompetition_id(int competition_id) {
		this.competition_id = competition_id;
	}

	public int getHome_team_id() {
		return home_team_id;
	}

	public void setHome_team_id(int home_team_id) {
		this.home_team_id = home_team_id;
	}

	public int getAway_team_id() {
		return away_team_id;
	}

	public void setAway_team_id(int away_team_id) {
		this.away_team_id = away_team_id;
	}

	public int getStatus_id() {
		return status_id;
	}

	public void setStatus_id(int status_id) {
		this.status_id = status_id;
	}

	public int getHome_scores() {
		return home_scores;
	}

	public void setHome_scores(int home_scores) {
		this.home_scores = home_scores;
	}

	public int getAway_scores() {
		return away_scores;
	}

	public void setAway_scores(int away_scores) {
		this.away_scores = away_scores;
	}

	public int getHome_red() {
		return home_red;
	}

	public void setHome_red(int home_red) {
		this.home_red = home_red;
	}

	public int getAway_red() {
		return away_red;
	}

	public void setAway_red(int away_red) {
		this.away_red = away_red;
	}

	public int getHome_yellow() {
		return home_yellow;
	}

	public void setHome_yellow(int home_yellow) {
		this.home_yellow = home_yellow;
	}

	public int getAway_yellow() {
		return away_yellow;
	}

	public void setAway_yellow(int away_yellow) {
		this.away_yellow = away_yellow;
	}

	public String getCompetition_name() {
		return competition_name;
	}

	public void setCompetition_name(String competition_name) {
		this.competition_name = competition_name;
	}

	public String getHome_team_logo() {
		return home_team_logo;
	}

	public void setHome_team_logo(String home_team_logo) {
		this.home_team_logo = home_team_logo;
	}

	public String getHome_team_name() {
		return home_team_name;
	}

	public void setHome_team_name(String home_team_name) {
		this.home_team_name = home_team_name;
	}

	public String getAway_team_logo() {
		return away_team_logo;
	}

	public void setAway_team_logo(String away_team_logo) {
		this.away_team_logo = away_team_logo;
	}

	public String getAway_team_name() {
		return away_team_name;
	}

	public void setAway_team_name(String away_team_name) {
		this.away_team_name = away_team_name;
	}

	public int getIs_push() {
		return is_push;
	}

	public void setIs_push(int is_push) {
		this.is_push = is_push;
	}

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public ExDataBean getAsia_exp() {
		return asia_exp;
	}

	public void setAsia_exp(ExDataBean asia_exp) {
		this.asia_exp = asia_exp;
	}

	public ExDataBean getEu_exp() {
		return eu_exp;
	}

	public void setEu_exp(ExDataBean eu_exp) {
		this.eu_exp = eu_exp;
	}

	public ExDataBean getBs_exp() {
		return bs_exp;
	}

	public void setBs_exp(ExDataBean bs_exp) {
		this.bs_exp = bs_exp;
	}

	public String getMatch_time_zh() {
		return match_time_zh;
	}

	public void setMatch_time_zh(String match_time_zh) {
		this.match_time_zh = match_time_zh;
	}

	public String getMatch_status() {
		return match_status;
	}

	public void setMatch_status(String match_status) {
		this.match_status = match_status;
	}

	/**
	 * A plain holder of a sealing int and three DataBean slots; it does not implement Parcelable,
	 * and the parcel code leaves it out.
	 */
	public static class ExDataBean {
		/**
		 * This class assigns no meaning to the value, and any int is kept.
		 */
		private int sealing;
		private DataBean home;
		private DataBean center;
		private DataBean away;

		public int getSealing() {
			return sealing;
		}

		public void setSealing(int sealing) {
			this.sealing = sealing;
		}

		public DataBean getHome() {
			return home;
		}

		public void setHome(DataBean home) {
			this.home = home;
		}

		public DataBean getCenter() {
			return center;
		}

		public void setCenter(DataBean center) {
			this.center = center;
		}

		public DataBean getAway() {
			return away;
		}

		public void setAway(DataBean away) {
			this.away = away;
		}

		/**
		 * Pairs a type code with an exp string; the two-argument constructor fills both at once,
		 * while the no-argument one leaves type at 0 and exp null.
		 */
		public static class DataBean {

			private int type;
			private String exp;

			public DataBean() {
			}

			public DataBean(int type, String exp) {
				this.type = type;
				this.exp = exp;
			}

			public int getType() {
				return type;
			}

			public void setType(int type) {
				this.type = type;
			}

			public String getExp() {
				return exp;
			}

			public void setExp(String exp) {
				this.exp = exp;
			}
		}
	}

	// 竞彩足球比分中赔率类型
	public static final String BALL_SETTING_TYPE_BS = "bs";
	/**
	 * Each key shares its prefix with one of the bs_exp, asia_exp and eu_exp fields; no method in
	 * this class maps a key to a field.
	 */
	public static final String BALL_SETTING_TYPE_ASIA = "asia";
	public static final String BALL_SETTING_TYPE_EU = "eu";

	/**
	 * No-argument constructor: every int starts at 0, match_time at 0, mIsTop false and every
	 * reference null.
	 */
	public NewMatchItemBean() {}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
	 * names, so adding, removing or reordering a read without the matching write shifts every
	 * later value; for example, swapping the first two readInt calls would put competition_id into
	 * match_id.
	 */
	protected NewMatchItemBean(Parcel in) {
		match_id = in.readInt();
		competition_id = in.readInt();
		home_team_id = in.readInt();
		away_team_id = in.readInt();
		status_id = in.readInt();
		home_scores = in.readInt();
		away_scores = in.readInt();
		home_red = in.readInt();
		away_red = in.readInt();
		home_yellow = in.readInt();
		away_yellow = in.readInt();
		competition_name = in.readString();
		home_team_logo = in.readString();
		home_team_name = in.readString();
		away_team_logo = in.readString();
		away_team_name = in.readString();
		is_push = in.readInt();
		issue = in.readString();
		match_time_zh = in.readString();
		match_status = in.readString();
		// match_time is a long and must be read with readLong; reading it with readInt would
		// consume only part of its slot and misalign every following read.
		match_time = in.readLong();
		match_date = in.readString();
		scheme_count = in.readInt();
		// The boolean travels as a byte: it is written as 1 for true and 0 for false, and any
		// non-zero byte reads back as true.
		mIsTop = in.readByte() != 0;
		mMatchType = in.readInt();
		mLive = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(match_id);
		dest.writeInt(competition_id);
		dest.writeInt(home_team_id);
		dest.writeInt(away_team_id);
		dest.writeInt(status_id);
		dest.writeInt(home_scores);
		dest.writeInt(away_scores);
		dest.writeInt(home_red);
		dest.writeInt(away_red);
		dest.writeInt(home_yellow);
		dest.writeInt(away_yellow);
		dest.writeString(competition_name);
		dest.writeString(home_team_logo);
		dest.writeString(home_team_name);
		dest.writeString(away_team_logo);
		dest.writeString(away_team_name);
		dest.writeInt(is_push);
		dest.writeString(issue);
		dest.writeString(match_time_zh);
		dest.writeString(match_status);
		dest.writeLong(match_time);
		dest.writeString(match_date);
		dest.writeInt(scheme_count);
		dest.writeByte((byte) (mIsTop ? 1 : 0));
		dest.writeInt(mMatchType);
		dest.writeInt(mLive);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors, which holds because only numbers and
		// strings are written.
		return 0;
	}

	/**
	 * Android looks up this public static field by the name CREATOR when unparceling, so renaming
	 * it breaks reading.
	 */
	public static final Parcelable.Creator<NewMatchItemBean> CREATOR = new Parcelable.Creator<NewMatchItemBean>() {
		@Override
		public NewMatchItemBean createFromParcel(Parcel in) {
			return new NewMatchItemBean(in);
		}

		@Override
		public NewMatchItemBean[] newArray(int size) {
			// Returns an array of nulls of the requested length, as Parcelable.Creator requires
			// for unparceling arrays.
			return new NewMatchItemBean[size];
		}
	};
}
