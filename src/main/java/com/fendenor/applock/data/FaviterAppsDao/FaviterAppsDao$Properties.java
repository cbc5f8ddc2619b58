package com.fendenor.applock.data.FaviterAppsDao;

import a.a.a.g;

public class FaviterAppsDao$Properties {
    /**
     * Ordinals match cursor column positions; only Id is the primary key.
     */
    public static final g Id = new g(0, Long.class, "id", true, "_id");
    public static final g PackageName = new g(1, String.class, "packageName", false, "PACKAGE_NAME");
}
