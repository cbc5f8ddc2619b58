/*
 * Declares an empty final class with no members or behavior.
 */
package com.fendenor.applock;

public final class AppLockHolder {
}
