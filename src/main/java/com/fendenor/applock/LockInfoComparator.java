/*
 * Sorts CommLockInfo entries so locked apps come before unlocked ones. Entries in the same lock
 * state are ordered by label, normalized with TextNormalizer and compared without case.
 */
package com.fendenor.applock;

import com.fendenor.applock.image.TextNormalizer;
import com.fendenor.applock.data.CommLockInfo;

import java.util.Comparator;

/**
 * Orders locked apps first, then by normalized label.
 */
final class LockInfoComparator implements Comparator {
    LockInfoComparator() {
    }

    @Override
    public int compare(Object lockInfo1, Object lockInfo2) {
        // Any element that is not a CommLockInfo makes this cast throw ClassCastException.
        return compareByLabel((CommLockInfo) lockInfo1, (CommLockInfo) lockInfo2);
    }

    public int compareByLabel(CommLockInfo lockInfo1, CommLockInfo lockInfo2) {
        // When either entry lacks app info the pair compares equal. Labels are loaded through the
        // application's package manager on every comparison, and adding "" turns a null label into
        // the text "null".
        return lockInfo1.getIsLocked() == lockInfo2.getIsLocked() ? (lockInfo1.getAppInfo() != null && lockInfo2.getAppInfo() != null ? TextNormalizer.normalize(lockInfo1.getAppInfo().loadLabel(AppLockApplication.instance.getPackageManager()) + "").compareToIgnoreCase(TextNormalizer.normalize(lockInfo2.getAppInfo().loadLabel(AppLockApplication.instance.getPackageManager()) + "")) : 0) : (lockInfo1.getIsLocked() ? -1 : 1);
    }
}
