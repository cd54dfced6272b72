/*
 * An ArrayList of plain Objects; readers must check and cast each element.
 */
package com.cyretor.news.main.match.entity;

import java.util.ArrayList;

public class NewMatchItemArrayEntity extends ArrayList<Object> {
}
