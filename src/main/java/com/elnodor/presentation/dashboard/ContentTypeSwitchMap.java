/*
 * Builds, once when the class loads, a table that turns each ContentType constant into a fixed
 * case number from 1 to 14, indexed by the constant's ordinal, so a switch over ContentType
 * branches on these numbers rather than on the ordinals themselves.
 */
package com.elnodor.presentation.dashboard;

import com.elnodor.data.local.entity.ContentType;

public abstract class ContentTypeSwitchMap {
  public static final int[] $SwitchMap$com$elnodor$data$local$entity$ContentType;

  static {
    // The table is sized from the enum itself, so any constant not assigned below keeps the
    // default 0, which matches no case.
    int[] ordinals = new int[ContentType.values().length];
    try {
      // Each assignment is wrapped on its own, so a constant missing at run time throws
      // NoSuchFieldError for that slot only; the slot stays 0 and class initialization still
      // finishes.
      ordinals[ContentType.ARTICLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.IMAGE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.PODCAST.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.PDF.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.REPOSITORY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.SOCIAL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.SHOPPING.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.NEWSLETTER.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.MUSIC.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.RADIO.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.NEWS.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[ContentType.UNKNOWN.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$elnodor$data$local$entity$ContentType = ordinals;
  }
}
