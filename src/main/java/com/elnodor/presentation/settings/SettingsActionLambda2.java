/*
 * A two-argument suspend block that runs one of two settings actions on a SettingsViewModel,
 * chosen by the branch fixed at construction. invoke makes a fresh copy through create and runs
 * its invokeSuspend, which updates the view model's state holders and hands the work to
 * WorkManager or to the sync manager. Neither branch suspends, so the call returns Unit straight
 * away unless the resumed result is a failure.
 */
package com.elnodor.presentation.settings;

import com.elnodor.data.worker.LinkHealthCheckWorker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsActionLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
   // 0 starts the manual link health check, any other value starts a sync
   public final int branch;
   public final SettingsViewModel viewModel;

   /**
    * Arity 2 matches the scope and continuation that invoke receives.
    */
   public SettingsActionLambda2(SettingsViewModel viewModel, Continuation $completion, int branch) {
      super(2, $completion);
      this.branch = branch;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      switch(branch) {
      case 0:
         return new SettingsActionLambda2(viewModel, $completion, 0);
      default:
         return new SettingsActionLambda2(viewModel, $completion, 1);
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Both cases behave the same: every call runs on a new copy, so launching this lambda
      // several times never shares state between runs.
      int branch = this.branch;
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation continuation = (Continuation) p2;
      switch(branch) {
      case 0:
         return ((SettingsActionLambda2)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((SettingsActionLambda2)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      SettingsViewModel viewModel = this.viewModel;
      switch(branch) {
      case 0:
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the resumed result holds a failure.
         kotlin.ResultKt.throwOnFailure($result);
         viewModel.get_isHealthCheckRunning().setValue(Boolean.TRUE);
         // copy keeps the current isLoading and import result and replaces only the text argument,
         // so a pending import result survives the message change.
         viewModel.get_uiState().setValue(viewModel.get_uiState().getValue().copy(viewModel.get_uiState().getValue().isLoading(), "Vérification des liens en cours...", viewModel.get_uiState().getValue().getImportResult()));
         // A plain one-time request with no constraints or input set here; under KEEP, a second
         // call while an earlier manual check is still queued or running keeps the earlier one and
         // drops this request.
         androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(LinkHealthCheckWorker.class);
         androidx.work.OneTimeWorkRequest request = builder.build();
         // The request is enqueued under the unique name "health_check_manual" with the KEEP policy.
         viewModel.getWorkManager().enqueueUniqueWork("health_check_manual", androidx.work.ExistingWorkPolicy.KEEP, request);
         return unit;
      default:
         suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure($result);
         // Sets the status to OnlineStatus before the sync is scheduled, then writes the message
         // with the same copy pattern as branch 0.
         viewModel.get_syncStatus().setValue(OnlineStatus.INSTANCE);
         viewModel.getSyncManager().scheduleSyncWork();
         viewModel.get_uiState().setValue(viewModel.get_uiState().getValue().copy(viewModel.get_uiState().getValue().isLoading(), "Synchronisation lancée", viewModel.get_uiState().getValue().getImportResult()));
         return unit;
      }
   }
}
