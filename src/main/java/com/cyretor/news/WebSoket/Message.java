/*
 * Holds the text prefixes that mark live-data socket messages and are stripped from them.
 */
package com.cyretor.news.WebSoket;

public class Message {
    public static final String ODDS_LIVE = "ODDSLIVE::";
    public static final String BBODDS_LIVE = "BBODDSLIVE::";
    public static final String BBTIMESEC = "BBTIMESEC::";
}
