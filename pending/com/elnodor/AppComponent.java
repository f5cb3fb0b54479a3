package com.elnodor;

import v9.BaseComponent;

/**
 * Declares no members of its own beyond those inherited from BaseComponent.
 */
public interface AppComponent extends BaseComponent {
}
