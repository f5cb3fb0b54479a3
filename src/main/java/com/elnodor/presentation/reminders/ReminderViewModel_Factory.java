/*
 * Supplies ReminderViewModel instances from providers of a ReminderDao, a LinkDao and a
 * ReminderScheduler: the constructor stores the providers, get draws one of each and passes them
 * through newInstance to the ViewModel constructor, and create is the static way to build the
 * factory.
 */
package com.elnodor.presentation.reminders;

import javax.inject.Provider;

import app.data.dao.LinkDao;
import app.data.dao.ReminderDao;
import worker.ReminderScheduler;

public final class ReminderViewModel_Factory implements Provider<ReminderViewModel> {
  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public ReminderViewModel_Factory(Provider<ReminderDao> reminderDaoProvider,
      Provider<LinkDao> linkDaoProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public ReminderViewModel get() {
    // All three providers are called on each get, so every call returns a new ReminderViewModel.
    return newInstance(reminderDaoProvider.get(), linkDaoProvider.get(), reminderSchedulerProvider.get());
  }

  public static ReminderViewModel_Factory create(Provider<ReminderDao> reminderDaoProvider,
      Provider<LinkDao> linkDaoProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new ReminderViewModel_Factory(reminderDaoProvider, linkDaoProvider, reminderSchedulerProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static ReminderViewModel newInstance(ReminderDao reminderDao, LinkDao linkDao,
      ReminderScheduler reminderScheduler) {
    return new ReminderViewModel(reminderDao, linkDao, reminderScheduler);
  }
}
