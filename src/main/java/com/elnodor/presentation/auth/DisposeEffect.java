package com.elnodor.presentation.auth;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import java.util.List;

/**
 * One disposal result serves several effects. Kind decides how subject and payload are cast, so a
 * mismatched pairing throws ClassCastException.
 */
public final class DisposeEffect implements DisposableEffectResult {
   public final int kind;
   public final Object subject;
   public final Object payload;

   public DisposeEffect(int kind, Object subject, Object payload) {
      this.kind = kind;
      this.subject = subject;
      this.payload = payload;
   }

   // kind 0 detaches an observer from a lifecycle owner, kind 1 from a back stack entry,
   // any other kind completes the transitions of all entries held in the state.
   @Override
   public final void dispose() {
      switch (kind) {
         case 0:
            ((FragmentActivity) subject).getLifecycle().removeObserver((BiometricLifecycleObserver) payload);
            return;
         case 1:
            ((NavBackStackEntry) subject).getLifecycle().removeObserver((LifecycleObserver) payload);
            return;
         default:
            // Reads the list as it stands at dispose time, not when the effect was created. An
            // empty list does nothing.
            for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) subject).getValue()) {
               ((ComposeNavigator) payload).onTransitionComplete(entry);
            }
            return;
      }
   }
}
