/*
 * Models the rows of the account settings list. The base class holds a fixed style type (tip,
 * underline or content), an extra string and a visibility flag that starts true. Each of the three
 * nested subclasses fixes one style type. ContentType can be built only through its static
 * factories, which also fix a right-side style (text, switch or selectable) and an integer tag the
 * adapter maps to an action.
 */
package com.cyretor.news.more.settings;

public class AccountSettingsBean {
    public static final int TIP_TYPE = 0;
    public static final int UNDERLINE_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    /**
     * Final, set once by the constructor. The adapter switches on it to choose which section of
     * the row to show.
     */
    private final int mStyleType;
    /**
     * The adapter passes this to MatchNotifySettingsActivity for tags 3 and 4. It stays null
     * unless set.
     */
    private String mExtra;//扩展字段
    /**
     * When false, the adapter collapses the row to zero size and hides it.
     */
    private boolean mVisible = true;

    public AccountSettingsBean(int styleType) {
        mStyleType = styleType;
    }

    public int getStyleType() {
        return mStyleType;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isTip() {
        return mStyleType == TIP_TYPE;
    }

    public boolean isUnderLine() {
        return mStyleType == UNDERLINE_TYPE;
    }

    public boolean isContent() {
        return mStyleType == CONTENT_TYPE;
    }

    public static class UnderLineType extends AccountSettingsBean {

        public UnderLineType() {
            super(UNDERLINE_TYPE);
        }
    }

    public static class TipType extends AccountSettingsBean {
        private String mTip;

        public TipType(String tip) {
            super(TIP_TYPE);
            mTip = tip;
        }

        public String getTip() {
            return mTip;
        }

        public void setTip(String tip) {
            mTip = tip;
        }
    }

    /**
     * The private constructor leaves the static factories as the only way to create content rows,
     * so tag and right-side style are always set together. No setter exists for either after
     * creation.
     */
    public static class ContentType extends AccountSettingsBean {
        public static final int STYLE_RIGHT_TYPE_TEXT = 0;
        public static final int STYLE_RIGHT_TYPE_SWITCH = 1;
        public static final int STYLE_RIGHT_TYPE_SELECTABLE = 2;

        private String mTitle;
        private String mContent;
        private boolean mOpen;
        /**
         * Meaning is given by the adapter: text rows use 0–4 and 9, switch rows use 6–8, 10 and
         * 11.
         */
        private int mTag;
        private int mStyleRightType;

        private ContentType() {
            super(CONTENT_TYPE);
        }

        /**
         * isOpen stays false. The content is the text the adapter compares with "未绑定" to decide
         * between bind and unbind.
         */
        public static ContentType genTextStyleContentType(int tag, String title, String content) {
            ContentType contentType = new ContentType();
            contentType.mTag = tag;
            contentType.mStyleRightType = STYLE_RIGHT_TYPE_TEXT;
            contentType.setTitle(title);
            contentType.setContent(content);
            return contentType;
        }

        /**
         * Content stays null and visibility stays true.
         */
        public static ContentType genSwitchStyleContentType(int tag, String title, boolean isOpen) {
            ContentType contentType = new ContentType();
            contentType.mTag = tag;
            contentType.mStyleRightType = STYLE_RIGHT_TYPE_SWITCH;
            contentType.setTitle(title);
            contentType.setOpen(isOpen);
            return contentType;
        }

        /**
         * Same as the three-argument form, plus the starting visibility. Passing false makes bind
         * collapse the row until something calls setVisible(true).
         */
        public static ContentType genSwitchStyleContentType(int tag, String title, boolean isOpen, boolean isVisible) {
            ContentType contentType = new ContentType();
            contentType.mTag = tag;
            contentType.mStyleRightType = STYLE_RIGHT_TYPE_SWITCH;
            contentType.setTitle(title);
            contentType.setOpen(isOpen);
            contentType.setVisible(isVisible);
            return contentType;
        }

        /**
         * Built like a switch row, but the adapter shows a selectable icon whose tap changes only
         * isOpen.
         */
        public static ContentType genSelectableStyleContentType(int tag, String title, boolean isOpen) {
            ContentType contentType = new ContentType();
            contentType.mTag = tag;
            contentType.mStyleRightType = STYLE_RIGHT_TYPE_SELECTABLE;
            contentType.setTitle(title);
            contentType.setOpen(isOpen);
            return contentType;
        }

        public int getStyleRightType() {
            return mStyleRightType;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public boolean isOpen() {
            return mOpen;
        }

        public void setOpen(boolean open) {
            mOpen = open;
        }

        public int getTag() {
            return mTag;
        }
    }
}
