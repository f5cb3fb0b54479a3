/*
 * Immutable holder for five dashboard counters, compared and hashed field by field, so two
 * instances with equal numbers are interchangeable as map keys or UI state.
 */
package com.elnodor.presentation.dashboard;

public final class DashboardStats {
  public final int averageReadingTimeMinutes;

  public final int linksThisMonth;

  public final int linksThisWeek;

  public final int totalLinks;

  public final int totalReadingTimeMinutes;

  /**
   * Stores the values as given with no range checks, so negative or mutually inconsistent counts
   * are accepted.
   */
  public DashboardStats(int totalLinks, int linksThisWeek, int linksThisMonth,
      int totalReadingTimeMinutes, int averageReadingTimeMinutes) {
    this.totalLinks = totalLinks;
    this.linksThisWeek = linksThisWeek;
    this.linksThisMonth = linksThisMonth;
    this.totalReadingTimeMinutes = totalReadingTimeMinutes;
    this.averageReadingTimeMinutes = averageReadingTimeMinutes;
  }

  @Override
  public final String toString() {
    return "DashboardStats(totalLinks=" + totalLinks + ", linksThisWeek=" + linksThisWeek + ", linksThisMonth=" + linksThisMonth + ", totalReadingTimeMinutes=" + totalReadingTimeMinutes + ", averageReadingTimeMinutes=" + averageReadingTimeMinutes + ')';
  }

  @Override
  public final int hashCode() {
    // Folds the five fields left to right with multiplier 31, wrapping silently on int overflow;
    // for example totalLinks 1 with the rest 0 gives 31 to the fourth power, 923521.
    return (((Integer.hashCode(totalLinks) * 31 + Integer.hashCode(linksThisWeek)) * 31 + Integer.hashCode(linksThisMonth)) * 31 + Integer.hashCode(totalReadingTimeMinutes)) * 31 + Integer.hashCode(averageReadingTimeMinutes);
  }

  @Override
  public final boolean equals(Object other) {
    // Fields are compared in declaration order and the first mismatch returns false; null or an
    // object of any other type is never equal.
    if (this == other) {
      return true;
    }
    if (!(other instanceof DashboardStats)) {
      return false;
    }
    DashboardStats that = (DashboardStats) other;
    if (totalLinks != that.totalLinks) {
      return false;
    }
    if (linksThisWeek != that.linksThisWeek) {
      return false;
    }
    if (linksThisMonth != that.linksThisMonth) {
      return false;
    }
    if (totalReadingTimeMinutes != that.totalReadingTimeMinutes) {
      return false;
    }
    return averageReadingTimeMinutes == that.averageReadingTimeMinutes;
  }
}
