package com.elnodor.presentation.settings;

import app.settings.LockTimeout;

public abstract class SecurityModes {
   /**
    * Built once, when the class loads, from every LockTimeout constant in declaration order.
    */
   public static final cc.b_2 entries = se.h_2.y(LockTimeout.values());
}
