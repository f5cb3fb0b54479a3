/*
 * Resumable state for DashboardViewModel's suspending loadContentTypeStats: invokeSuspend stores
 * the resumed result, marks label and re-enters that method with this object.
 */
package com.elnodor.presentation.dashboard;

public final class LoadContentTypeStatsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DashboardViewModel savedViewModel;

  public int label;

  public Object result;

  public final DashboardViewModel viewModel;

  public LoadContentTypeStatsContinuation(DashboardViewModel viewModel,
      kotlin.coroutines.Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit set, lower bits kept: label 2 becomes 0x80000002.
    label |= Integer.MIN_VALUE;
    return viewModel.loadContentTypeStats(this);
  }
}
