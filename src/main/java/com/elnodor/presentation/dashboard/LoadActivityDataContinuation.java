/*
 * Resumable state for DashboardViewModel's suspending loadActivityData: invokeSuspend records the
 * resumed result, marks label and calls that method again with this object.
 */
package com.elnodor.presentation.dashboard;

import java.text.ParseException;

public final class LoadActivityDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public DashboardViewModel savedViewModel;

  public int label;

  public Object result;

  public final DashboardViewModel viewModel;

  public LoadActivityDataContinuation(DashboardViewModel viewModel,
      kotlin.coroutines.Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit leaves the lower 31 bits intact, so label 1 becomes 0x80000001.
    label |= Integer.MIN_VALUE;
    return viewModel.loadActivityData(this);
  }
}
