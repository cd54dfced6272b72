package com.cyretor.news.event;

/**
 * The followed experts changed; the follow tab counts reload.
 */
public class SpecialistFollowTabCountNotifyEvent {
}
