package com.fendenor.applock.data.TimeLockInfoDao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in readEntity.
 */
public class TimeLockInfoDao$Properties {
   /**
    * True marks the primary key, mapped to the _id column.
    */
   public static final Property Id = new Property(0, Long.class, "id", true, "_id");
   public static final Property BeyondTimeManager = new Property(1, Integer.class, "beyondTimeManager", false, "BEYOND_TIME_MANAGER");
   public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
}
