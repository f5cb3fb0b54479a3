/*
 * Empty final class with no fields, methods or behavior.
 */
package com.elnodor;

public final class AppModuleStub {
}
