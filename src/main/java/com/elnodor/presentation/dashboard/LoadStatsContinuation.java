/*
 * Resumable state for DashboardViewModel's suspending loadStats: invokeSuspend stores the resumed
 * result, marks label and re-enters that method with this object.
 */
package com.elnodor.presentation.dashboard;

public final class LoadStatsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DashboardViewModel savedViewModel;

  public int label;

  public Object result;

  public final DashboardViewModel viewModel;

  public LoadStatsContinuation(DashboardViewModel viewModel,
      kotlin.coroutines.Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit set, lower bits kept: label 1 becomes 0x80000001.
    label |= Integer.MIN_VALUE;
    return viewModel.loadStats(this);
  }
}
