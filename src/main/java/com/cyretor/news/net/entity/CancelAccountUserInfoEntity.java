/*
 * Holds a list of titled groups of strings and carries it through Android's Parcel mechanism. The
 * outer class writes its list with writeTypedList, and its parcel constructor rebuilds it with
 * createTypedArrayList using InfoBean.CREATOR. Each InfoBean writes its title and then its string
 * list, and reads them back in that same order. Parcel fields are positional, so the write and
 * read sides of each class must stay paired.
 */
package com.cyretor.news.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CancelAccountUserInfoEntity implements Parcelable {

    /**
     * Rebuilds the list written by writeToParcel; a null list written there comes back as null
     * here.
     */
    protected CancelAccountUserInfoEntity(Parcel in) {
        info = in.createTypedArrayList(InfoBean.CREATOR);
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<CancelAccountUserInfoEntity> CREATOR = new Creator<CancelAccountUserInfoEntity>() {
        @Override
        public CancelAccountUserInfoEntity createFromParcel(Parcel in) {
            return new CancelAccountUserInfoEntity(in);
        }

        @Override
        public CancelAccountUserInfoEntity[] newArray(int size) {
            return new CancelAccountUserInfoEntity[size];
        }
    };

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    private List<InfoBean> info;



    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(info);
    }

    public static class InfoBean implements Parcelable {


        /**
         * Reads title before list to match writeToParcel below; reordering either side would
         * misread the parcel.
         */
        protected InfoBean(Parcel in) {
            title = in.readString();
            list = in.createStringArrayList();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {

            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        private List<String> list;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeStringList(list);
        }
    }
}
