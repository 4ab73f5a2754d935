/*
 * Concrete view model with no members of its own; creating one still runs the base constructor.
 */
package com.talberix.core.base.vm;

public final class NoUsedViewModel extends BaseViewModel {
}
